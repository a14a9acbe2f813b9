package alrito.aprenderacantar;

import android.app.Application;
import android.content.Context;

/**
 * The application that the manifest names: it keeps its context for the classes that have none,
 * such as RequestorClient, and starts the SDKs once, when the process starts.
 */
public class VideoApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        new AppDependencies(this);
    }

    public static Context getContext() {
        return sContext;
    }
}
