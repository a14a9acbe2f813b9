/*
 * Shows the YouTube player for one video, together with its title and a share button. onCreateView
 * nests a YouTubePlayerSupportFragment and initializes it with the API key when the YouTube app is
 * installed; otherwise it shows a snackbar that links to the store. On the first resume,
 * presenter.start delivers the video through setVideo. When the player initializes, playVideo cues
 * the video and asks the presenter to record a view. A full-screen flag, set by the player's
 * listener and cleared on portrait orientation, decides whether back leaves full screen or
 * finishes the activity.
 */
package brirorio.freemusicalgreetings.presentation.videoplayer;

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
import com.google.gson.internal.$Gson$Preconditions;

import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.domain.model.Video;

public class VideoPlayerFragment extends Fragment
        implements VideoPlayerContract.View{

    private CoordinatorLayout mCoordinatorView;

    private TextView mVideoTitle;
    private Button mShareButton;

    protected YouTubePlayer mPlayer;

    private Video mCurrentVideo;
    private boolean mIsFullScreenVideo = false;
    /**
     * Makes start run only once per fragment instance, so later resumes do not deliver the video
     * again.
     */
    private boolean mIsFirstTime = true;
    private VideoPlayerContract.Presenter mPresenter;

    public static VideoPlayerFragment newInstance() {
        return new VideoPlayerFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mIsFirstTime) {
            mPresenter.start();
            mIsFirstTime = false;
        }
    }

    @Override
    public void setPresenter(@NonNull VideoPlayerContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_player_fragment, container, false);

        // The player fragment goes through the activity's fragment manager into
        // frame_youtube_player, which sits inside the view returned below. commit is asynchronous,
        // so it runs after this view is attached.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();

        YouTubePlayerSupportFragment youtubePlayerFragment = new YouTubePlayerSupportFragment();
        transaction.replace(R.id.frame_youtube_player, youtubePlayerFragment);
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

        // The player is only initialized when the YouTube app is present; otherwise mPlayer stays
        // null.
        if(canInitializeYoutube()) {
            youtubePlayerFragment.initialize(getString(R.string.id_youtube_api_key), mOnInitializedListener);
        } else {
            showErrorUi();
        }

        return view;
    }

    /**
     * Check for the availability of YouTube App in Android Device
     * @return true if YouTube App exists else false
     */
    private boolean canInitializeYoutube() {
        try {
            // Throws NameNotFoundException when the package is not installed; flag 0 requests no
            // extra metadata.
            getActivity().getPackageManager().getApplicationInfo("com.google.android.youtube", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void setVideo(Video currentVideo) {
        mCurrentVideo = currentVideo;
        // mVideoTitle exists only after onCreateView, so this relies on start being called from
        // onResume.
        mVideoTitle.setText(currentVideo.getVideoTitle());
    }

    @Override
    public void playVideo() {
        // Returns silently when the video has not been delivered yet or the fragment is detached.
        if(mCurrentVideo != null && getActivity() != null && isAdded()) {
            String videoLink = mCurrentVideo.getVideoLink();
            // Extract the videoId from the VideoLink
            String videoId = videoLink.substring(videoLink.indexOf("?v=") + "?v=".length());
            // cueVideo loads the video without starting playback.
            mPlayer.cueVideo(videoId);
            // A view is recorded each time the video is cued, not when the user presses play.
            mPresenter.updateVideo(getString(R.string.action_view));
        }
    }

    @Override
    public void backPressed() {
        if (mIsFullScreenVideo) {
            // mPlayer is non-null here, because the flag only becomes true through the listener
            // registered on that player.
            mPlayer.setFullscreen(false);
            mIsFullScreenVideo = false;
        } else {
            showVideoListUi();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Back in portrait means the player has left full screen
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsFullScreenVideo = false;
        }
    }

    YouTubePlayer.OnInitializedListener mOnInitializedListener = new YouTubePlayer.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
            // Only a freshly created player is stored, given a listener and cued.
            if (!wasRestored) {
                mPlayer = player;
                mPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean isFullscreen) {
                        // Keeps the flag in sync when the user toggles full screen from the
                        // player's own controls.
                        mIsFullScreenVideo = isFullscreen;
                    }
                });

                playVideo();
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
            showErrorUi();
        }
    };

    @Override
    public void showErrorUi() {
        // We need to tell the user that the YoutubeApp is not installed on the Device,
        // so offer to download it
        Snackbar.make(mCoordinatorView,R.string.youtube_alert,Snackbar.LENGTH_INDEFINITE)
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
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
        // The plain-text MIME type lets any app that accepts shared text receive the message.
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    private String getShareText() {
        // Produces "<app name> - <store link for this package>" then a newline, then "<title> -
        // <video link>". It needs mCurrentVideo to have been set by setVideo.
        return getActivity().getString(R.string.app_name) + " - "
                + getActivity().getString(R.string.share_url,getActivity().getPackageName()) + "\n"
                + mCurrentVideo.getVideoTitle() + " - " + mCurrentVideo.getVideoLink();
    }


    @Override
    public void showGooglePlayApp() {
        // The market scheme opens the store listing of the YouTube app package.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + "com.google.android.youtube")));
    }

    @Override
    public void showVideoListUi() {
        // Finishing returns to whichever activity started the player.
        getActivity().finish();
    }

}
