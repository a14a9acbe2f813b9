/*
 * Hosts the player screen: it places a VideoPlayerFragment in contentFrame, reusing one that
 * survived recreation, and builds a presenter for it from the Video JSON sent under the "video"
 * extra. Home and back both go to the fragment's backPressed, which leaves fullscreen before
 * closing.
 */
package zaldaro.makeupstepbystep.presentation.videoplayer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;

import zaldaro.makeupstepbystep.R;
import zaldaro.makeupstepbystep.domain.model.Video;
import zaldaro.makeupstepbystep.util.BaseActivity;
import zaldaro.makeupstepbystep.util.Injection;

public class VideoPlayerActivity extends BaseActivity {

    VideoPlayerFragment mVideoPlayerFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);
        initializeToolbar();

        mVideoPlayerFragment = (VideoPlayerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        // Reusing a restored fragment avoids adding a second one on top of it.
        if (mVideoPlayerFragment == null) {
            mVideoPlayerFragment = VideoPlayerFragment.newInstance();
            addFragmentToActivity(
                    getSupportFragmentManager(), mVideoPlayerFragment, R.id.contentFrame);
        }

        Gson gson = new Gson();
        // The presenter is not stored; its constructor registers it with the fragment through
        // setPresenter.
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
        // Returns true for every item, not just home.
        return true;
    }

    @Override
    public void onBackPressed() {
        mVideoPlayerFragment.backPressed();
    }

}
