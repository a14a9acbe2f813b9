/*
 * Hosts the video player screen. It sets up the layout and toolbar, reuses the player fragment
 * already in the content frame or adds a new one, and then builds the presenter from the video
 * passed as JSON in the "video" intent extra. The presenter constructor registers itself with the
 * fragment, so it must run here in onCreate, before the fragment's first onResume calls start.
 * Both the toolbar home button and the system back button are routed to the fragment's
 * backPressed.
 */
package brirorio.freemusicalgreetings.presentation.videoplayer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;

import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.domain.model.Video;
import brirorio.freemusicalgreetings.util.BaseActivity;
import brirorio.freemusicalgreetings.util.Injection;

public class VideoPlayerActivity extends BaseActivity {

    VideoPlayerFragment mVideoPlayerFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);

        initializeToolbar();
        // After the activity is recreated, the fragment manager may already hold the fragment in
        // this frame, so it is looked up first and a second copy is not added.
        mVideoPlayerFragment = (VideoPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if(mVideoPlayerFragment == null) {
            mVideoPlayerFragment = VideoPlayerFragment.newInstance();
            addFragmentToActivity(
                    getSupportFragmentManager(),mVideoPlayerFragment,R.id.contentFrame);
        }

        Gson parser = new Gson();
        // If the "video" extra is missing, Gson returns null and the presenter's null check
        // throws, so callers must always send a serialized Video.
        new VideoPlayerPresenter(
                Injection.provideUseCaseHandler(),mVideoPlayerFragment,Injection.provideUpdateVideo(getApplicationContext()),
                parser.fromJson(getIntent().getStringExtra("video"),Video.class));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // We handle the "Home" of our Activity on Back-Press
            mVideoPlayerFragment.backPressed();
            return true;
        }
        // Every other item is also reported as handled, without calling super.
        return true;
    }

    /**
     * super is never called, so the default finish does not run here; the fragment decides whether
     * to leave full screen or finish the activity.
     */
    @Override
    public void onBackPressed() {
        // Delegate back press event to the fragment
        mVideoPlayerFragment.backPressed();
    }

}
