/*
 * RecyclerView adapter that binds each Video to a row holding its title and a thumbnail loaded by
 * Picasso, and passes taps to the fragment's VideoItemListener. Rows are inflated from
 * video_list_item, and ViewHolder keeps their views so binding needs no lookups. The list is read
 * at every bind, so rows show whatever the shared list holds at that moment.
 */
package alrito.aprenderacantar.presentation.videolist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import alrito.aprenderacantar.R;
import alrito.aprenderacantar.domain.model.Video;

import java.util.List;

/**
 * Adapter of all the videos of the application
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private final VideoListFragment.VideoItemListener mVideoItemListener;
    /**
     * Held by reference and may be null; getItemCount then reports zero, so onBindViewHolder is
     * never called on a null list.
     */
    private List<Video> mVideos;
    private Context mContext;

    public VideoListAdapter(Context context, VideoListFragment.VideoItemListener itemListener, List<Video> videos) {
        mVideoItemListener = itemListener;
        mVideos = videos;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mVideos != null ? mVideos.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position is always below getItemCount, so the list is non-null and the index is in range
        // here.
        final Video video = mVideos.get(position);

        holder.videoTitle.setText(video.getVideoTitle());

        // String.replace swaps every "1.jpg" in the thumbnail URL for "0.jpg", so ".../1.jpg"
        // loads as ".../0.jpg". A URL without that text loads unchanged.
        Picasso.with(mContext)
                .load(video.getVideoThumbnail().replace("1.jpg", "0.jpg"))
                .into(holder.videoThumbnail, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // If the image fails to load, the bundled default_thumb is shown so the
                        // row still has a picture.
                        holder.videoThumbnail.setImageDrawable(mContext.getResources()
                                .getDrawable(R.drawable.default_thumb));
                    }
                });

        // A new listener is set at each bind and holds this row's video, so a recycled row reports
        // the video it now shows, not the one it showed before.
        holder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoItemListener.onVideoClick(video);
            }
        });
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole inflated item view, which takes the tap for the row.
         */
        public View videoLayout;
        public ImageView videoThumbnail;
        public TextView videoTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            videoLayout = itemView;
            videoThumbnail = itemView.findViewById(R.id.image_video_thumbnail);
            videoTitle = itemView.findViewById(R.id.text_video_title);
        }
    }

}
