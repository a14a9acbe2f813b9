/*
 * Feeds a list of Video items to a RecyclerView: each row shows the title and a thumbnail that
 * Picasso loads asynchronously, and a tap forwards the Video to the fragment's VideoItemListener.
 * ViewHolder caches the row's views, so binding only sets content.
 */
package brirorio.freemusicalgreetings.presentation.videolist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.domain.model.Video;

import java.util.List;

/**
 * Adapter of all the greetings of the application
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
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Video video = mVideos.get(position);

        holder.videoTitle.setText(video.getVideoTitle());

        // Every occurrence of "1.jpg" in the URL is replaced, so a/1.jpg loads as a/0.jpg; URLs
        // without it load unchanged.
        Picasso.with(mContext)
                .load(video.getVideoThumbnail().replace("1.jpg", "0.jpg"))
                .into(holder.videoThumbnail, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // When the load fails, for example on a bad URL or with no network, the
                        // row falls back to the bundled default_thumb drawable.
                        holder.videoThumbnail.setImageDrawable(mContext.getResources()
                                .getDrawable(R.drawable.default_thumb));
                    }
                });

        // A fresh listener is set on every bind, so a recycled row reports the video now bound to
        // it, not the one it showed before.
        holder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoItemListener.onVideoClick(video);
            }
        });
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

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
