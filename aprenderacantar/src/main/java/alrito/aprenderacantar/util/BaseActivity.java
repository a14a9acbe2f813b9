/*
 * Base for the app's activities, with three helpers. One turns the layout's toolbar into the
 * action bar, one reveals the app bar, and one adds a fragment to a container. On
 * VideoListActivity the toolbar shows the launcher icon; on every other activity it gets an up
 * arrow, whose press arrives as android.R.id.home.
 */
package alrito.aprenderacantar.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.internal.$Gson$Preconditions;

import alrito.aprenderacantar.R;
import alrito.aprenderacantar.presentation.videolist.VideoListActivity;

public class BaseActivity extends AppCompatActivity {

    protected void initializeToolbar() {
        // Needs a layout with R.id.toolbar, so it must be called after setContentView.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            // The branch is chosen by the runtime class, so a subclass of VideoListActivity also
            // gets the icon and no up arrow.
            if(this instanceof VideoListActivity) {
                actionBar.setIcon(R.mipmap.ic_launcher);
            }
            else {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public void showToolbar() {
        try {
            // On a layout without appBarLayout, findViewById returns null; the resulting
            // NullPointerException is caught and printed, so the call does nothing there.
            findViewById(R.id.appBarLayout).setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment is added rather than replaced, so callers first check that the container is
     * empty, as VideoPlayerActivity does.
     */
    protected void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int contentId) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit only schedules the transaction, so the fragment is not attached yet when this
        // method returns.
        transaction.add(contentId,fragment);
        transaction.commit();
    }
}
