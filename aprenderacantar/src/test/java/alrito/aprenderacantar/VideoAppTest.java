/*
 * Checks how the application is wired up and how OneSignal notification opens are handled. It
 * covers the manifest's application and launcher activity, the rate push that opens the store and
 * makes the next list launch finish at once, and opens that must have no effect. Each test drives
 * the app through OneSignal.notificationOpened with a hand-built result.
 */
package alrito.aprenderacantar;

import android.content.Intent;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;

import alrito.aprenderacantar.presentation.videolist.VideoListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoAppTest extends AppTestBase {

    /**
     * Builds an open result whose action carries only the given action ID, so a test can vary that
     * one field, including null.
     */
    private static void openNotification(String actionId) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.action = new OSNotificationAction();
        result.action.actionID = actionId;
        OneSignal.notificationOpened(result);
    }

    @Test
    public void startsFromTheManifestWithTheListAsLauncher() {
        assertTrue(app instanceof VideoApplication);
        assertEquals(app, VideoApplication.getContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(VideoListActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void ratePushOpensTheStoreAndTheNextLaunchClosesAtOnce() {
        // The test expects "id0" to set the rate-push flag and to open the app's store page with
        // FLAG_ACTIVITY_NEW_TASK. The flag stays set until the next list launch clears it.
        openNotification("id0");

        assertTrue(AppPreferences.getInstance(app).getRatePush());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Launching the list after the push must finish it straight away and clear the flag, so
        // the push takes effect once.
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.getInstance(app).getRatePush());
    }

    @Test
    public void otherNotificationOpensDoNothing() {
        openNotification("id1");
        openNotification(null);
        // A result with no action at all must also be ignored.
        OneSignal.notificationOpened(new OSNotificationOpenResult());

        assertFalse(AppPreferences.getInstance(app).getRatePush());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
