/*
 * Runs the video player screen: it reuses the fragment already in the content frame or adds a new
 * one, then builds a presenter around it for the video passed in as JSON. The presenter's
 * constructor registers itself with the fragment, so no reference to it is kept here. Back and
 * toolbar-home presses both go to the fragment's backPressed.
 */
package talsatix.oldiesmusicplayer.presentation.videoplayer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;

import talsatix.oldiesmusicplayer.R;
import talsatix.oldiesmusicplayer.domain.model.Video;
import talsatix.oldiesmusicplayer.util.BaseActivity;
import talsatix.oldiesmusicplayer.util.Injection;

public class VideoPlayerActivity extends BaseActivity {

    VideoPlayerFragment mVideoPlayerFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);
        initializeToolbar();

        // Set up the video player fragment.
        mVideoPlayerFragment = (VideoPlayerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so a second one is only added when none is found.
        if (mVideoPlayerFragment == null) {
            // Create the fragment
            mVideoPlayerFragment = VideoPlayerFragment.newInstance();
            addFragmentToActivity(
                    getSupportFragmentManager(), mVideoPlayerFragment, R.id.contentFrame);
        }

        // Presenter
        Gson gson = new Gson();
        // A missing "video" extra makes Gson return null, and the presenter's checkNotNull then
        // throws during onCreate.
        new VideoPlayerPresenter(
                Injection.provideUseCaseHandler(),
                mVideoPlayerFragment,
                Injection.provideUpdateVideo(getApplicationContext()),
                gson.fromJson(getIntent().getStringExtra("video"), Video.class));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mVideoPlayerFragment.backPressed();
        }
        // Every menu item is reported as handled, including items other than home.
        return true;
    }

    @Override
    public void onBackPressed() {
        mVideoPlayerFragment.backPressed();
    }

}
