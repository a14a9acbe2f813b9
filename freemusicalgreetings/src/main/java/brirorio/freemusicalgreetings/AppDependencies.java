/*
 * Sets up the crash reporting and analytics kits through Fabric when constructed, then starts
 * OneSignal with an AppNotificationHandler so that opened push notifications reach this app's
 * handler.
 */
package brirorio.freemusicalgreetings;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class AppDependencies {

	public AppDependencies(Application application) {
		initializeSDKInApplication(application);
	}

	private void initializeSDKInApplication(Application application) {
		Fabric.with(application, new Crashlytics());
		Fabric.with(application, new Answers());

		// OneSignal keeps the handler passed here, which holds the Application for the rest of the
		// process.
		OneSignal.startInit(application)
				.setNotificationOpenedHandler(new AppNotificationHandler(application))
				.init();
	}
}
