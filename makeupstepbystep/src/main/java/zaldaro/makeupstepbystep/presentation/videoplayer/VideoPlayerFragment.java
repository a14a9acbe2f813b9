/*
 * Plays one video in an embedded YouTube player and lets the user share it. onCreateView puts a
 * YouTubePlayerSupportFragment in the layout and starts it only if the YouTube app is installed;
 * otherwise it shows a snackbar pointing to the store. The presenter is started once, on the first
 * resume, and is expected to call setVideo. The player callback then cues that video and reports a
 * view action back to the presenter. mIsFullScreenVideo, kept by the player's fullscreen listener
 * and by orientation changes, decides whether back leaves fullscreen or closes the activity.
 */
package zaldaro.makeupstepbystep.presentation.videoplayer;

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

import zaldaro.makeupstepbystep.R;
import zaldaro.makeupstepbystep.domain.model.Video;

public class VideoPlayerFragment extends Fragment implements VideoPlayerContract.View {

    private VideoPlayerContract.Presenter mPresenter;
    private Video mCurrentVideo;
    private Button mShareButton;
    private CoordinatorLayout mCoordinatorView;
    private TextView mVideoTitle;
    private boolean mIsFullScreenVideo = false;
    /**
     * Makes sure that onResume starts the presenter only once, so coming back from the background
     * does not start it again.
     */
    private boolean mIsFirstTime = true;

    protected YouTubePlayer mPlayer;

    YouTubePlayer.OnInitializedListener mOnInitializedListener = new YouTubePlayer.OnInitializedListener() {

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
            // On a restored player its state is kept and nothing is cued again; only a fresh
            // player is stored, gets the fullscreen listener and is cued.
            if (!wasRestored) {
                mPlayer = youTubePlayer;
                mPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean isFullscreen) {
                        mIsFullScreenVideo = isFullscreen;
                    }
                });
                // Does nothing if setVideo has not run yet, because playVideo requires
                // mCurrentVideo.
                playVideo();
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
            showErrorUi();
        }
    };

    public static VideoPlayerFragment newInstance(){
        return new VideoPlayerFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirstTime) {
            // setPresenter must have run before this first resume. onCreateView has already run by
            // now, so the presenter may call setVideo, which needs mVideoTitle.
            mPresenter.start();
            mIsFirstTime = false;
        }
    }

    @Override
    public void setPresenter(@NonNull VideoPlayerContract.Presenter presenter) {
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_player_fragment, container, false);
        // The player fragment goes into frame_youtube_player through the activity's fragment
        // manager, not a child manager.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        YouTubePlayerSupportFragment youTubeFragment = new YouTubePlayerSupportFragment();
        transaction.replace(R.id.frame_youtube_player, youTubeFragment);
        transaction.commit();
        
        mVideoTitle = root.findViewById(R.id.text_video_title);
        mCoordinatorView = root.findViewById(R.id.layout_coordinator);
        mShareButton = root.findViewById(R.id.button_share);
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo();
            }
        });

        // Checking for the app first avoids starting a player that cannot run; the snackbar
        // instead offers to install YouTube.
        if (canInitializeYoutube()) {
            youTubeFragment.initialize(getString(R.string.id_youtube_api_key), mOnInitializedListener);
        } else {
            showErrorUi();
        }

        return root;
    }

    @Override
    public void setVideo(Video video) {
        mCurrentVideo = video;
        mVideoTitle.setText(video.getVideoTitle());
    }

    @Override
    public void playVideo() {
        // The isAdded and activity checks stop getString from running on a detached fragment when
        // the player callback arrives late.
        if (mCurrentVideo != null && getActivity() != null && isAdded()) {
            String link = mCurrentVideo.getVideoLink();
            // Keeps the text after "?v=", so "watch?v=abc" gives "abc". If "?v=" is absent,
            // indexOf gives -1 and the substring starts at index 2.
            String videoId = link.substring(link.indexOf("?v=") + "?v=".length());

            // cueVideo loads the video without starting playback, so the user presses play.
            mPlayer.cueVideo(videoId);
            mPresenter.updateVideo(getString(R.string.action_view));
        }
    }

    @Override
    public void backPressed() {
        // The first back press only leaves fullscreen, and the next one closes the activity.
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

        // Returning to portrait clears the flag, so the next back press closes the screen instead
        // of calling setFullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsFullScreenVideo = false;
        }
    }

    @Override
    public void showErrorUi() {
        // The snackbar stays until dismissed, and its action opens the store page through
        // showGooglePlayApp.
        Snackbar.make(mCoordinatorView, R.string.youtube_alert, Snackbar.LENGTH_INDEFINITE).setDuration(Snackbar.LENGTH_INDEFINITE).setAction(R.string.youtube_alert_download, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGooglePlayApp();
            }
        }).setActionTextColor(getResources().getColor(R.color.snackbar_button)).show();
    }

    @Override
    public void shareVideo() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getShareText());
        share.setType("text/plain");
        // The intent is started with no chooser, and the text it carries comes from getShareText.
        startActivity(share);
    }

    @Override
    public void showGooglePlayApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube")));
    }

    @Override
    public void showVideoListUi() {
        getActivity().finish();
    }

    private String getShareText() {
        StringBuilder shareText = new StringBuilder();
        shareText.append(getActivity().getString(R.string.app_name));
        shareText.append(" - ");
        // share_url is a format string whose argument is this app's package name.
        shareText.append(getActivity().getString(R.string.share_url, getActivity().getPackageName()));
        shareText.append("\n");
        // mCurrentVideo must already be set by setVideo. The result has the form "App - share
        // URL", a newline, then "title - link".
        shareText.append(mCurrentVideo.getVideoTitle());
        shareText.append(" - ");
        shareText.append(mCurrentVideo.getVideoLink());

        return shareText.toString();
    }

    private boolean canInitializeYoutube() {
        try {
            // getApplicationInfo throws NameNotFoundException when the YouTube package is not
            // installed, so reaching the return below means it is present.
            getActivity().getPackageManager().getApplicationInfo("com.google.android.youtube", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
