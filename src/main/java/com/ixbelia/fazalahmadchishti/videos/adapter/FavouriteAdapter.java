/*
 * Lists saved favourite videos as rows with a title, a publish time and a rounded thumbnail, and
 * opens PlayActivity for a tapped row. Rows are inflated in onCreateViewHolder, and each holder
 * finds its views once and listens for clicks. onBindViewHolder copies one Favourite into those
 * views, and onClick looks the item up again at the holder's current position. The list and
 * context come from the two-argument constructor.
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
import com.ixbelia.fazalahmadchishti.videos.activities.PlayActivity;
import com.ixbelia.fazalahmadchishti.videos.model.Favourite;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

    private Context context;
    private List<Favourite> mList;

    /**
     * Leaves context and mList null, while inflating, binding and getItemCount all read them.
     */
    public FavouriteAdapter() {
    }

    public FavouriteAdapter(Context context, List<Favourite> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.favorite_list_row,parent,false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {

        Favourite favourite = mList.get(position);

        holder.mTitle.setText(favourite.getTitle());
        // The publish time is shown as stored, with no date formatting.
        holder.mPublishTime.setText(favourite.getPublishAt());

        // Thumbnails get corners rounded with a 20 pixel radius, the same as category images.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(20));

        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()).
                load(favourite.getThumbnail()).apply(requestOptions).into(holder.mThumbnail);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView mThumbnail;
        private TextView mTitle;
        private TextView mPublishTime;

        View view;

        private FavouriteViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;

            mThumbnail = view.findViewById(R.id.fav_thumbnail);
            mTitle = view.findViewById(R.id.fav_title);
            mPublishTime = view.findViewById(R.id.fav_publishTime);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A row that is being removed or is not yet laid out reports NO_POSITION, and the
            // click is then ignored instead of reading index -1.
            if (position == RecyclerView.NO_POSITION)
                return;
            Favourite favourite = mList.get(position);

            Intent intent = new Intent(context, PlayActivity.class);
            // These five extras use the same keys that VideosAdapter sends, so PlayActivity
            // receives a favourite in the same form as a listed video.
            intent.putExtra("id",favourite.getId());
            intent.putExtra("title",favourite.getTitle());
            intent.putExtra("description",favourite.getDescription());
            intent.putExtra("time",favourite.getPublishAt());
            intent.putExtra("thumbnail",favourite.getThumbnail());

            context.startActivity(intent);
        }
    }
}
