/*
 * Shared base for the app's activities, covering toolbar setup, revealing the app bar and adding a
 * fragment to a container. VideoListFragment casts its host to this type to call showToolbar.
 * VideoPlayerActivity uses initializeToolbar and addFragmentToActivity.
 */
package zaldaro.makeupstepbystep.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import zaldaro.makeupstepbystep.R;
import zaldaro.makeupstepbystep.presentation.videolist.VideoListActivity;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

public class BaseActivity extends AppCompatActivity {

    protected void initializeToolbar(){
        // The content view must be set first, since the toolbar is looked up in it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            // The list screen shows the launcher icon; any other screen gets the up arrow, which
            // arrives as android.R.id.home.
            if (this instanceof VideoListActivity) {
                actionBar.setIcon(R.mipmap.ic_launcher);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

        }
    }

    public void showToolbar(){
        try {
            // Without an appBarLayout view the lookup returns null, and the resulting exception is
            // only logged.
            findViewById(R.id.appBarLayout).setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragment to frameId in a single committed transaction; both arguments must be
     * non-null or checkNotNull throws.
     */
    protected void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                       @NonNull Fragment fragment, int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

}
