/*
 * Hosts the video list screen. It reuses or adds the VideoListFragment in contentFrame, starts the
 * ads SDK, and builds a VideoListPresenter that ties the fragment to the configuration and
 * video-list use cases, with the app number and category taken from string resources. When the
 * rate-push preference is set, it clears the flag and closes at once instead of showing anything.
 */
package alrito.aprenderacantar.presentation.videolist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import alrito.aprenderacantar.AppPreferences;
import alrito.aprenderacantar.R;
import alrito.aprenderacantar.util.BaseActivity;
import alrito.aprenderacantar.util.Injection;

/**
 * Activity that hosts the list of videos
 */

public class VideoListActivity extends BaseActivity {

    VideoListFragment mVideoListFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_activity);

        // The flag is cleared before finishing, so the next launch takes the normal path and shows
        // the list.
        if (AppPreferences.getInstance(this).getRatePush()) {
            AppPreferences.getInstance(this).setRatePush(false);
            finish();
        }
        else {
            initializeToolbar();

            MobileAds.initialize(this, getString(R.string.id_admob_app));

            mVideoListFragment =
                    (VideoListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

            // After recreation, the fragment manager already holds the fragment, so a new one is
            // added only the first time. A presenter is built on every onCreate either way.
            if (mVideoListFragment == null) {
                mVideoListFragment = VideoListFragment.newInstance();
                addFragmentToActivity(getSupportFragmentManager(), mVideoListFragment, R.id.contentFrame);
            }

            new VideoListPresenter(
                    Injection.provideUseCaseHandler(),
                    mVideoListFragment,
                    Injection.provideGetConfiguration(getApplicationContext()),
                    Injection.provideGetVideoList(getApplicationContext()),
                    getString(R.string.api_app_number),
                    getString(R.string.api_category));
        }
    }

    @Override
    public void onBackPressed() {
        // In the rate-push path no fragment was looked up, so the field stays null and the default
        // back handling applies.
        if (mVideoListFragment != null) {
            mVideoListFragment.onBackPressed();
        }
        else {
            super.onBackPressed();
        }
    }
}
