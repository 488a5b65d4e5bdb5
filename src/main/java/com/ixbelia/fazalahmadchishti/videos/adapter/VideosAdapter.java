/*
 * Lists Video items as rows with a title, a publish time and a thumbnail. On a tap it opens
 * PlayActivity with the video's fields and then shows a StartApp ad. onCreateViewHolder inflates
 * the rows, each holder binds its views and click listener once, and onBindViewHolder fills them
 * per position. onClick reads the item at the holder's current position. The constructor takes the
 * list first and the context second, unlike the other adapters.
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
import com.ixbelia.fazalahmadchishti.videos.R;
import com.ixbelia.fazalahmadchishti.videos.activities.PlayActivity;
import com.ixbelia.fazalahmadchishti.videos.model.Video;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {

    private Context context;
    private List<Video> mList;


    /**
     * Leaves mList and context null, while every other method reads at least one of them.
     */
    public VideosAdapter() {
    }

    public VideosAdapter(List<Video> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.videos_list_row,parent,false);

        return new VideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosViewHolder holder, int position) {

        Video video = mList.get(position);

        holder.mTitle.setText(video.getTitle());
        holder.mPublishTime.setText(video.getPublishAt());

        // Unlike the favourite and category rows, the thumbnail here is loaded without rounded
        // corners.
        Glide.with(context).
                load(video.getThumbnail()).into(holder.mThumbnail);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class VideosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mThumbnail;
        TextView mTitle;
        TextView mPublishTime;

        View view;


        VideosViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;

            mThumbnail = view.findViewById(R.id.video_thumbnail);
            mTitle = view.findViewById(R.id.video_title);
            mPublishTime = view.findViewById(R.id.video_publishTime);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or is waiting for layout, so nothing is
            // opened.
            if (position == RecyclerView.NO_POSITION)
                return;
            Video video = mList.get(position);

            Intent intent = new Intent(context, PlayActivity.class);
            intent.putExtra("id",video.getId());
            intent.putExtra("title",video.getTitle());
            intent.putExtra("description",video.getDescription());
            intent.putExtra("time",video.getPublishAt());
            intent.putExtra("thumbnail",video.getThumbnail());

            context.startActivity(intent);

            // The ad call follows startActivity, so it runs on every tap that opens a video.
            StartAppAd.showAd(context);
        }
    }
}
