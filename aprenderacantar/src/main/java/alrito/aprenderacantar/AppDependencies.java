/*
 * Starts the crash-reporting, analytics and push-notification SDKs from the constructor, so
 * creating one instance with the Application does all the setup. Opened notifications are routed
 * to AppNotificationHandler.
 */
package alrito.aprenderacantar;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class AppDependencies {

    public AppDependencies(Application application){
        initializeSDKInApplication(application);
    }

    private void initializeSDKInApplication(Application application){
        Fabric.with(application, new Crashlytics());
        Fabric.with(application, new Answers());
        OneSignal.startInit(application).setNotificationOpenedHandler(new AppNotificationHandler(application)).init();
    }
}
