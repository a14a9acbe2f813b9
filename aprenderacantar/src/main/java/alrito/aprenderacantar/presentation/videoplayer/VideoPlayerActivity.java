/*
 * Screen that plays one video. It reuses or adds the player fragment in the content frame, then
 * builds a presenter for the video read from the "video" intent extra as JSON. Both the toolbar
 * home button and back go to the fragment.
 */
package alrito.aprenderacantar.presentation.videoplayer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;

import alrito.aprenderacantar.R;
import alrito.aprenderacantar.domain.model.Video;
import alrito.aprenderacantar.util.BaseActivity;
import alrito.aprenderacantar.util.Injection;

public class VideoPlayerActivity extends BaseActivity {

    VideoPlayerFragment mVideoPlayerFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);

        initializeToolbar();
        // After a recreation the fragment manager still holds the earlier fragment, so it is
        // looked up first; otherwise a second one would be added on top.
        mVideoPlayerFragment = (VideoPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if(mVideoPlayerFragment == null) {
            mVideoPlayerFragment = VideoPlayerFragment.newInstance();
            addFragmentToActivity(
                    getSupportFragmentManager(),mVideoPlayerFragment,R.id.contentFrame);
        }

        Gson parser = new Gson();
        // The presenter is not kept in a field; its constructor calls setPresenter on the
        // fragment, which has to happen before the fragment's first onResume starts it. A new
        // presenter is built on every onCreate, recreation included.
        new VideoPlayerPresenter(
                Injection.provideUseCaseHandler(),mVideoPlayerFragment,Injection.provideUpdateVideo(getApplicationContext()),
                parser.fromJson(getIntent().getStringExtra("video"),Video.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mVideoPlayerFragment.backPressed();
            return true;
        }
        // Every item, not just home, is reported as handled.
        return true;
    }

    /**
     * super is never called, so the default finish does not run here; the fragment decides whether
     * to leave full screen or finish the activity.
     */
    @Override
    public void onBackPressed() {
        mVideoPlayerFragment.backPressed();
    }

}
