/*
 * Plays one video in an embedded YouTube player and shows its title, a share button and an error
 * snackbar. onCreateView adds the YouTube fragment and starts its initialization only when the
 * YouTube app is installed; otherwise it shows the error. On the first onResume the presenter's
 * start hands over the video through setVideo. When initialization succeeds the player is stored
 * and playVideo cues the video and reports a view action back to the presenter. playVideo needs
 * both mCurrentVideo and mPlayer, so it does nothing until setVideo has run.
 */
package talsatix.oldiesmusicplayer.presentation.videoplayer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import talsatix.oldiesmusicplayer.R;
import talsatix.oldiesmusicplayer.domain.model.Video;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

public class VideoPlayerFragment extends Fragment implements VideoPlayerContract.View {

    private CoordinatorLayout mCoordinatorView;
    private Button mShareButton;
    private TextView mVideoTitle;
    private Video mCurrentVideo;
    private VideoPlayerContract.Presenter mPresenter;
    protected YouTubePlayer mPlayer;
    /**
     * Set by the player's fullscreen listener so that back leaves fullscreen before it leaves the
     * screen.
     */
    private boolean mIsFullScreenVideo = false;
    /**
     * Makes sure start is called on the presenter only on the first resume, not on every return to
     * the fragment.
     */
    private boolean mIsFirstTime = true;

    YouTubePlayer.OnInitializedListener mOnInitializedListener = new YouTubePlayer.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
            // For a restored player, mPlayer is not reassigned and no video is cued.
            if (!wasRestored) {
                mPlayer = player;
                mPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean isFullscreen) {
                        mIsFullScreenVideo = isFullscreen;
                    }
                });
                playVideo();
            }

        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            showErrorUi();
        }
    };

    public static VideoPlayerFragment newInstance() {
        return new VideoPlayerFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirstTime) {
            mPresenter.start();
            mIsFirstTime = false;
        }
    }

    @Override
    public void setPresenter(@NonNull VideoPlayerContract.Presenter presenter) {
        // Called from the presenter's constructor, so mPresenter is set before the first onResume
        // uses it.
        mPresenter = checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_player_fragment, container, false);

        // Create an instance of YouTube fragment
        YouTubePlayerSupportFragment youtubeFragment = new YouTubePlayerSupportFragment();
        // The YouTube fragment goes through the activity's fragment manager into
        // frame_youtube_player, with a fresh instance in place of any earlier one each time the view
        // is created.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_youtube_player, youtubeFragment);
        transaction.commit();

        mVideoTitle = view.findViewById(R.id.text_video_title);
        mCoordinatorView = view.findViewById(R.id.layout_coordinator);
        mShareButton = view.findViewById(R.id.button_share);
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareVideo();
            }
        });

        // Without the YouTube app, initialize is never called, so mPlayer stays null and only the
        // snackbar is shown.
        if(canInitializeYoutube()) {
            youtubeFragment.initialize(getString(R.string.id_youtube_api_key), mOnInitializedListener);
        } else{
            showErrorUi();
        }

        return view;
    }

    @Override
    public void setVideo(Video video) {
        mCurrentVideo = video;
        mVideoTitle.setText(video.getVideoTitle());
    }

    @Override
    public void playVideo() {
        // Skips playback when there is no video yet or the fragment is detached, since getString
        // and the presenter call need an attached activity.
        if (mCurrentVideo != null && getActivity() != null && isAdded()) {
            String videoLink = mCurrentVideo.getVideoLink();
            // The id is everything after the first "?v=": "watch?v=abc123" gives "abc123".
            // Anything after the id, such as "&t=10", is kept. When the marker is absent, indexOf
            // gives -1, so the id starts at index 2.
            String videoId = videoLink.substring(videoLink.indexOf("?v=") + "?v=".length());

            // cueVideo loads the video but does not start it; the user starts playback.
            mPlayer.cueVideo(videoId);
            mPresenter.updateVideo(getString(R.string.action_view));
        }
    }

    @Override
    public void backPressed() {
        // Back first leaves fullscreen. Only a press that arrives when not in fullscreen closes
        // the screen.
        if (mIsFullScreenVideo) {
            mPlayer.setFullscreen(false);
            mIsFullScreenVideo = false;
        } else {
            showVideoListUi();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning back to portrait is treated as leaving fullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            mIsFullScreenVideo = false;
    }

    @Override
    public void showErrorUi() {
        // The snackbar stays until dismissed, and its action opens the store page for the YouTube
        // app.
        Snackbar
                .make(mCoordinatorView, R.string.youtube_alert, Snackbar.LENGTH_INDEFINITE)
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.youtube_alert_download, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showGooglePlayApp();
                    }
                })
                .setActionTextColor(getResources().getColor(R.color.snackbar_button))
                .show();

    }

    @Override
    public void shareVideo() {
        // Sends a plain-text share built by getShareText, letting the user pick the receiving app.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getShareText());

        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    @Override
    public void showGooglePlayApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.youtube"));
        startActivity(intent);
    }

    @Override
    public void showVideoListUi() {
        // Finishing the host activity returns to whatever screen started it.
        getActivity().finish();
    }

    private String getShareText(){
        // The text is "app name - share_url (filled with this package name)" on the first line and
        // "video title - video link" on the second. It needs mCurrentVideo to be set.
        return getActivity().getString(R.string.app_name) +
               " - " +
               getActivity().getString(R.string.share_url, getActivity().getPackageName()) +
               "\n" +
               mCurrentVideo.getVideoTitle() +
               " - " +
               mCurrentVideo.getVideoLink();
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the YouTube app is not installed,
     * leaving the result false.
     */
    private boolean canInitializeYoutube(){
        boolean canInitialize = false;
        try{
            getActivity().getPackageManager().getApplicationInfo("com.google.android.youtube", 0);
            canInitialize = true;
        }catch (PackageManager.NameNotFoundException ignored){}

        return canInitialize;
    }

}
