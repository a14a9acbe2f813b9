/*
 * Starts Crashlytics and Answers through Fabric, and OneSignal push notifications with a handler
 * for opened notifications. All of this runs from the constructor, so creating one instance with
 * the Application does the whole setup.
 */
package zaldaro.makeupstepbystep;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

/**
 * Class responsible for initialize dependencies libraries only once.
 */
public class AppDependencies {

    public AppDependencies(Application application) {
        initializeSDKInApplication(application);
    }

    /**
     * Init third-party libraries called in Application class.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void initializeSDKInApplication(Application application) {
        Fabric.with(application, new Crashlytics());
        Fabric.with(application, new Answers());
        // OneSignal passes each opened notification to AppNotificationHandler.
        OneSignal.startInit(application)
                .setNotificationOpenedHandler(new AppNotificationHandler(application))
                .init();
    }
}
