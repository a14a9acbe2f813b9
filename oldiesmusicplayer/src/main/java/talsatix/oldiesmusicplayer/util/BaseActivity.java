/*
 * Base activity for the app's screens. It sets up the toolbar as the action bar, shows the
 * toolbar's app bar, and adds a fragment into a container.
 */
package talsatix.oldiesmusicplayer.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import talsatix.oldiesmusicplayer.R;
import talsatix.oldiesmusicplayer.presentation.videolist.VideoListActivity;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

public class BaseActivity extends AppCompatActivity {

    protected void initializeToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            // The video list screen shows the launcher icon; every other screen shows an up arrow,
            // which sends android.R.id.home to onOptionsItemSelected.
            if (this instanceof VideoListActivity) {
                actionBar.setIcon(R.mipmap.ic_launcher);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

        }
    }

    public void showToolbar(){
        // A layout without appBarLayout makes findViewById return null; the exception is printed
        // and the call returns normally.
        try {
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
