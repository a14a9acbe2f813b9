/*
 * Handles a user opening a push notification. When the tapped action's id is "id0", it records
 * that the rate request came from a push and opens the rating page built from the rate_url string
 * and this package name.
 */
package alrito.aprenderacantar;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class AppNotificationHandler implements OneSignal.NotificationOpenedHandler {

    private final Application application;

    public AppNotificationHandler(Application application){
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // If action or actionID is null, the equals call throws; the catch below logs that and
        // opens nothing.
        try {
            if (result.action.actionID.equals("id0")) {
                AppPreferences.getInstance(application).setRatePush(true);
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(String.format(application.getString(R.string.rate_url), application.getPackageName())));
                // This flag is needed because startActivity is called on an Application context,
                // not on an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

    }
}
