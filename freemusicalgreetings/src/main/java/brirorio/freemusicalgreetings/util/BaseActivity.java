/*
 * Shared base for activities. It installs the layout's toolbar as the action bar, can reveal the
 * app bar, and adds fragments to a container. Subclasses call initializeToolbar after
 * setContentView, because it looks up views in the inflated layout.
 */
package brirorio.freemusicalgreetings.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.internal.$Gson$Preconditions;

import brirorio.freemusicalgreetings.R;
import brirorio.freemusicalgreetings.presentation.videolist.VideoListActivity;

public class BaseActivity extends AppCompatActivity {

    protected void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        // The support action bar can be null, so all setup is skipped in that case.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            // The list screen shows the launcher icon. Every other screen shows an up arrow, whose
            // clicks arrive in onOptionsItemSelected as android.R.id.home.
            if(this instanceof VideoListActivity) {
                actionBar.setIcon(R.mipmap.ic_launcher);
            }
            else {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public void showToolbar() {
        // findViewById returns null when the layout has no appBarLayout; the resulting exception
        // is caught and logged, so the call does nothing.
        try {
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
        transaction.add(contentId,fragment);
        transaction.commit();
    }
}
