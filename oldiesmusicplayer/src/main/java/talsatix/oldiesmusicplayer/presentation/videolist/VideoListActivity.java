/*
 * Hosts the video list screen. It reuses or adds the list fragment in the content frame and builds
 * the presenter that ties that fragment to the configuration and video-list use cases. A stored
 * rate-push flag short-circuits all of this: the flag is cleared and the activity closes without
 * setting anything up.
 */
package talsatix.oldiesmusicplayer.presentation.videolist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import talsatix.oldiesmusicplayer.AppPreferences;
import talsatix.oldiesmusicplayer.R;
import talsatix.oldiesmusicplayer.util.BaseActivity;
import talsatix.oldiesmusicplayer.util.Injection;

public class VideoListActivity extends BaseActivity {

    VideoListFragment mVideoListFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize the proper layout of the view
        setContentView(R.layout.video_list_activity);

        // Because the flag is reset before finishing, only this launch ends early and the next one
        // builds the screen normally.
        if(AppPreferences.getInstance(this).getRatePush()) {

            AppPreferences.getInstance(this).setRatePush(false);
            finish();

        } else {

            initializeToolbar();

            // Initialize the Mobile Ads SDK
            MobileAds.initialize(this, getString(R.string.id_admob_app));

            // After a configuration change the fragment manager may already hold the fragment, so
            // a new one is added only when none is found.
            mVideoListFragment = (VideoListFragment) getSupportFragmentManager().
                    findFragmentById(R.id.contentFrame);

            if (mVideoListFragment == null) {

                //Initialize a new instance of the view
                mVideoListFragment = VideoListFragment.newInstance();

                //Add the view to the Activity to be shown
                addFragmentToActivity(getSupportFragmentManager(), mVideoListFragment, R.id.contentFrame);

            }

            //Create the presenter
            new VideoListPresenter(
                    Injection.provideUseCaseHandler(),
                    mVideoListFragment,
                    Injection.provideGetConfiguration(getApplicationContext()),
                    Injection.provideGetVideoList(getApplicationContext()),
                    getString(R.string.api_app_number),
                    getString(R.string.oldiesmusicplayer));
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment stays null on the rate-push path, so the default back handling applies
        // there.
        if (mVideoListFragment != null) {
            mVideoListFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

}
