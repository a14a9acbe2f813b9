/*
 * Initializes third-party SDKs as soon as an instance is built: Fabric with the Crashlytics and
 * Answers kits, then OneSignal push, whose opened notifications are routed to
 * AppNotificationHandler.
 */
package talsatix.oldiesmusicplayer;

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
        // The handler keeps the Application so it can later read preferences and start activities
        // from outside any Activity.
        OneSignal.startInit(application).setNotificationOpenedHandler(new AppNotificationHandler(application)).init();
    }
}
