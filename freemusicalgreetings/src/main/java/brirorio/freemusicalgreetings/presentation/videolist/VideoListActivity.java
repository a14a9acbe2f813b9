/*
 * Hosts the video list screen: it shows the toolbar, initialises AdMob, attaches or reuses the
 * list fragment, and wires a presenter to it with the use cases and API identifiers from
 * resources. When the rate-push preference is set, the activity clears the flag and closes at once
 * without building any of this.
 */
package brirorio.freemusicalgreetings.presentation.videolist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import brirorio.freemusicalgreetings.AppPreferences;
import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.util.BaseActivity;
import brirorio.freemusicalgreetings.util.Injection;

/**
 * Activity that hosts the list of videos
 */

public class VideoListActivity extends BaseActivity {

    VideoListFragment mVideoListFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_activity);

        // The flag is reset before finishing, so the next launch builds the list normally.
        if (AppPreferences.getInstance(this).getRatePush()) {
            AppPreferences.getInstance(this).setRatePush(false);
            finish();
        }
        else {
            initializeToolbar();

            // Initialize the AdMob with the App Id
            MobileAds.initialize(this, getString(R.string.id_admob_app));

            mVideoListFragment =
                    (VideoListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

            // After a configuration change the fragment manager restores the existing fragment, so
            // a new one is created only when none is attached to contentFrame, which avoids
            // duplicates.
            if (mVideoListFragment == null) {
                // Create the fragment
                mVideoListFragment = VideoListFragment.newInstance();
                addFragmentToActivity(getSupportFragmentManager(), mVideoListFragment, R.id.contentFrame);
            }

            // Create the presenter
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
        // The field stays null when the activity finished early because of the rate flag, so Back
        // then falls through to the default handling.
        if (mVideoListFragment != null) {
            mVideoListFragment.onBackPressed();
        }
        else {
            super.onBackPressed();
        }
    }
}
