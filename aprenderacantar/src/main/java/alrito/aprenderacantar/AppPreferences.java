/*
 * A lazily created singleton over the default SharedPreferences that stores three boolean flags:
 * whether the cookies notice was seen, whether a rate request came from a push, and whether rating
 * was done. Each getter returns false until its setter has run, and each setter writes
 * synchronously with commit.
 */
package alrito.aprenderacantar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    /**
     * Holds the first instance built, so later getInstance calls ignore their context argument.
     */
    protected  static AppPreferences sInstance;
    protected SharedPreferences mSharedPreferences;
    
    private final String APP_COOKIES_STATUS = "app_cookies_status";
    private final String APP_RATE_PUSH = "app_rate_push";
    private final String APP_RATE_DONE = "app_rate_done";

    protected AppPreferences(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppPreferences(context);
        }
        return sInstance;
    }

    public void setCookiesSeen(){
        mSharedPreferences.edit().putBoolean(APP_COOKIES_STATUS, true).commit();
    }

    public boolean getCookiesSeen(){
        return mSharedPreferences.getBoolean(APP_COOKIES_STATUS, false);
    }

    /**
     * Unlike the other two setters, this one can also clear its flag.
     */
    public void setRatePush(boolean ratePush) {
        mSharedPreferences.edit().putBoolean(APP_RATE_PUSH, ratePush).commit();
    }

    public boolean getRatePush(){
        return mSharedPreferences.getBoolean(APP_RATE_PUSH, false);
    }
    public void setRateDone() {
        mSharedPreferences.edit().putBoolean(APP_RATE_DONE, true).commit();
    }

    public boolean getRateDone(){
        return mSharedPreferences.getBoolean(APP_RATE_DONE, false);
    }
}
