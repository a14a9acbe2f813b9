/*
 * Binds a list of videos to grid cells. Each cell shows the title and a thumbnail loaded by
 * Picasso, and a tap reports that video to the listener supplied by the fragment. The list is held
 * by reference, not copied.
 */
package talsatix.oldiesmusicplayer.presentation.videolist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import talsatix.oldiesmusicplayer.R;
import talsatix.oldiesmusicplayer.domain.model.Video;

import java.util.List;

/**
 * Display a grid of {@link Video} to the user.
 */

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private List<Video> mVideos;

    private final VideoListFragment.VideoItemListener mVideoItemListener;

    private Context mContext;

    public VideoListAdapter(Context context, VideoListFragment.VideoItemListener videoItemListener, List<Video> videos) {

        mVideoItemListener = videoItemListener;
        mVideos = videos;
        mContext = context;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called in that case.
        return mVideos != null ? mVideos.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Video video = mVideos.get(position);

        //Set the data to the view
        holder.videoTitle.setText(video.getVideoTitle());

        //Use thumbnail 0 instead of thumbnail 1
        final String videoThumb = video.getVideoThumbnail().replace("1.jpg","0.jpg");

        Picasso.with(mContext).load(videoThumb).into(holder.videoThumbnail, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

                // When the image fails to load, the cell shows the bundled default thumbnail.
                holder.videoThumbnail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_thumb));

            }
        });

        holder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the video bound at this position, so a recycled cell
                // reports its newly bound video.
                mVideoItemListener.onVideoClick(video);
            }
        });

    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView videoThumbnail;
        public TextView videoTitle;
        public View videoLayout;

        /**
         * Looks up the child views once per cell, so later binds reuse these references instead of
         * searching the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            videoLayout = itemView;
            videoThumbnail = itemView.findViewById(R.id.image_video_thumbnail);
            videoTitle = itemView.findViewById(R.id.text_video_title);

        }

    }
}
