/*
 * Handles a tapped OneSignal notification: when the tapped action has id "id0", it records the
 * rate push flag and opens the rate_url page formatted with this package name.
 */
package zaldaro.makeupstepbystep;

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
        try {
            // A missing action or action id throws NullPointerException, which is caught below, so
            // the tap is ignored.
            if (result.action.actionID.equals("id0")) {
                AppPreferences.getInstance(application).setRatePush(true);

                Intent openRate = new Intent(Intent.ACTION_VIEW, Uri.parse(String
                        .format(application.getString(R.string.rate_url), application.getPackageName())));
                // NEW_TASK is needed because the activity is started from the Application context,
                // not from an Activity.
                openRate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(openRate);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
