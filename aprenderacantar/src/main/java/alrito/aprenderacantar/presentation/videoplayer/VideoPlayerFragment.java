/*
 * Shows one video in an embedded YouTube player, with its title and a share button, acting as the
 * view for a presenter. onCreateView inserts the player fragment and starts its initialization,
 * whose result comes back later through mOnInitializedListener. The presenter is started only on
 * the first onResume. playVideo needs both a video given through setVideo and an initialized
 * player; it runs when initialization succeeds and then reports a view action to the presenter. A
 * back press first leaves fullscreen and otherwise finishes the activity.
 */
package alrito.aprenderacantar.presentation.videoplayer;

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

import alrito.aprenderacantar.R;
import alrito.aprenderacantar.domain.model.Video;

public class VideoPlayerFragment extends Fragment implements VideoPlayerContract.View {

    protected YouTubePlayer mPlayer;
    private TextView mVideoTitle;
    private Button mShareButton;
    private CoordinatorLayout mCoordinatorView;
    private VideoPlayerContract.Presenter mPresenter;
    private Video mCurrentVideo;
    /**
     * Set by the player's fullscreen listener, and cleared when backPressed leaves fullscreen or
     * when the orientation turns to portrait.
     */
    private boolean mIsFullScreenVideo = false;
    /**
     * Makes onResume start the presenter once per fragment instance, not on every return to the
     * foreground.
     */
    private boolean mIsFirstTime = true;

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
        // Rejects a null presenter at once, so later calls on mPresenter can count on it being
        // set.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_player_fragment, container, false);
        // Uses the activity's fragment manager, so the player fragment belongs to the activity;
        // replace puts a fresh player fragment into frame_youtube_player each time this view is
        // created.
        FragmentTransaction youtubePlayerFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        YouTubePlayerSupportFragment youtubePlayerFragment = new YouTubePlayerSupportFragment();
        youtubePlayerFragmentTransaction.replace(R.id.frame_youtube_player, youtubePlayerFragment);
        youtubePlayerFragmentTransaction.commit();

        mVideoTitle = rootView.findViewById(R.id.text_video_title);
        mCoordinatorView = rootView.findViewById(R.id.layout_coordinator);
        mShareButton = rootView.findViewById(R.id.button_share);
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo();
            }
        });
        // Without the YouTube app the error snackbar is shown instead, initialize is never called
        // and mPlayer stays null.
        if (canInitializeYoutube()) {
            youtubePlayerFragment.initialize(getString(R.string.id_youtube_api_key), mOnInitializedListener);
        } else {
            showErrorUi();
        }
        return rootView;
    }

    @Override
    public void setVideo(Video video) {
        mCurrentVideo = video;
        mVideoTitle.setText(video.getVideoTitle());
    }

    @Override
    public void playVideo() {
        // Does nothing while no video has been set or the fragment is detached, since getString
        // and getActivity need an attached fragment.
        if (mCurrentVideo != null && getActivity() != null && isAdded()) {
            String videoUrl = mCurrentVideo.getVideoLink();
            // The id is everything after the first "?v=": a link ending in "watch?v=abc123" gives
            // "abc123". Without "?v=", indexOf gives -1, so beginIndex is 2 and the id is the link
            // minus its first two characters.
            int beginIndex = videoUrl.indexOf("?v=") + "?v=".length();
            String videoId = videoUrl.substring(beginIndex);
            mPlayer.cueVideo(videoId);
            // Reports the view to the presenter, with the action_view string as the action name.
            mPresenter.updateVideo(getString(R.string.action_view));
        }
    }

    @Override
    public void backPressed() {
        // In fullscreen, a back press only leaves fullscreen; the next one closes the screen.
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
        // A switch to portrait counts as leaving fullscreen, so the next back press closes the
        // screen instead of calling setFullscreen(false).
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsFullScreenVideo = false;
        }
    }

    @Override
    public void showErrorUi() {
        // The snackbar stays until acted on; its action opens the store page of the YouTube app.
        Snackbar youtubeSnackbar = Snackbar.make(mCoordinatorView, R.string.youtube_alert, Snackbar.LENGTH_INDEFINITE);
        youtubeSnackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.youtube_alert_download, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        startActivity(share);
    }

    @Override
    public void showGooglePlayApp() {
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube"));
        startActivity(playStoreIntent);
    }

    @Override
    public void showVideoListUi() {
        // Going back to the list is done by finishing the hosting activity.
        getActivity().finish();
    }

    /**
     * Get the text to share.
     */
    private String getShareText() {
        // Builds two lines: the app name and share_url formatted with this package name, then the
        // current video's title and link. mCurrentVideo is dereferenced, so setVideo must have run
        // first.
        return getActivity().getString(R.string.app_name) + " - " + getActivity().getString(R.string.share_url,
                getActivity().getPackageName()) + "\n" + mCurrentVideo.getVideoTitle() + " - " + mCurrentVideo.getVideoLink();
    }

    /**
     * Verify if the YouTube app is installed to init the video player.
     */
    private boolean canInitializeYoutube() {
        // getApplicationInfo throws NameNotFoundException when the package is not installed, and
        // that is turned into false.
        try {
            // Check if it is installed.
            getActivity().getPackageManager().getApplicationInfo("com.google.android.youtube", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    YouTubePlayer.OnInitializedListener mOnInitializedListener = new YouTubePlayer.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                            YouTubePlayer youTubePlayer, boolean wasRestored) {
            // Only a fresh initialization, not one restored from saved state, stores the player,
            // hooks fullscreen tracking and cues the video.
            if (!wasRestored) {
                mPlayer = youTubePlayer;
                mPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean isFullscreen) {
                        // Keeps the fragment's flag in step with the player's own fullscreen
                        // changes.
                        mIsFullScreenVideo = isFullscreen;
                    }
                });
                playVideo();

            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider,
                                            YouTubeInitializationResult youTubeInitializationResult) {
            // A failed initialization gets the same snackbar as a missing YouTube app.
            showErrorUi();
        }
    };

}
