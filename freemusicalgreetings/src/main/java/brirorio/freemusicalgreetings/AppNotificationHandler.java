/*
 * Reacts when the user opens a OneSignal push notification. If the chosen action id is "id0", it
 * saves the rate-push flag in AppPreferences and opens the rate_url string, filled with this app's
 * package name, in a new task. Any other action does nothing.
 */
package brirorio.freemusicalgreetings;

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
			// If the result has no action or the action id is null, this line throws a
			// NullPointerException, which the catch below prints and ignores.
			if (result.action.actionID.equals("id0")) {// Rate Action
				AppPreferences.getInstance(application).setRatePush(true);

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
						.parse(String.format(application.getString(R.string.rate_url),
								application.getPackageName())));
				// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
				// Application context rather than an Activity.
				goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(goToMarket);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

}
