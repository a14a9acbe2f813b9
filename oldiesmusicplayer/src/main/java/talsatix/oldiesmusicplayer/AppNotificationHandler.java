/*
 * Reacts when a OneSignal notification is opened: if the tapped action button has ID "id0", it
 * sets the rate-push flag in AppPreferences and opens the rate URL for this package in a new task.
 */
package talsatix.oldiesmusicplayer;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class AppNotificationHandler implements OneSignal.NotificationOpenedHandler {
    private final Application application;

    public AppNotificationHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // A missing action or action ID throws NullPointerException, which is caught and logged,
        // so opens without that button are ignored.
        try {
            if (result.action.actionID.equals("id0")) {
                AppPreferences appPreferences = AppPreferences.getInstance(application);
                appPreferences.setRatePush(true);
                // The rate_url string resource is a format pattern whose placeholder is filled
                // with the package name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(application.getString(R.string.rate_url),application.getPackageName())));
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on an
                // Application context, not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
