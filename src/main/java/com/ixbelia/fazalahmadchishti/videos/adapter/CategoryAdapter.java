/*
 * Shows a list of Category items as rows, each with a rounded image and a name, and opens
 * ListActivity for a tapped row. onCreateViewHolder inflates a row and the holder finds its views
 * and registers itself as the click listener. onBindViewHolder fills those views for one position,
 * and onClick reads the same list again at the holder's current position. The list is used as
 * passed in, so its size and order decide the rows.
 */
package com.ixbelia.fazalahmadchishti.videos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixbelia.fazalahmadchishti.videos.R;
import com.ixbelia.fazalahmadchishti.videos.activities.ListActivity;
import com.ixbelia.fazalahmadchishti.videos.model.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<Category> list;
    /**
     * Both bind and click write to this field, so it holds only the last category bound or tapped.
     */
    private Category category;

    public CategoryAdapter(Context context, List<Category> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.category_list_row,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        category = list.get(position);

        // Glide rounds the loaded bitmap's corners with a radius of 20 pixels.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(20));
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()).load(category.getImage())
                .apply(requestOptions).into(holder.mImages);

        holder.mName.setText(category.getName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mImages;
        public TextView mName;

        View view;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;

            mImages = view.findViewById(R.id.cat_images);
            mName = view.findViewById(R.id.cat_name);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The position is NO_POSITION while the row is being removed or a layout is pending,
            // so the tap is dropped rather than reading the list at -1.
            if (position == RecyclerView.NO_POSITION)
                return;
            category = list.get(position);

            Intent intent = new Intent(context, ListActivity.class);
            // ListActivity receives only the category name, under the key "name".
            intent.putExtra("name",category.getName());
            context.startActivity(intent);
        }
    }
}
