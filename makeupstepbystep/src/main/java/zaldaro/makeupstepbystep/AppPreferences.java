/*
 * Lazily created singleton over the default SharedPreferences that stores three boolean flags:
 * cookies status, rate push and rate done. Each flag reads false until it is set, and each setter
 * writes with commit.
 */
package zaldaro.makeupstepbystep;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    protected static AppPreferences sInstance;
    protected SharedPreferences mSharedPreferences;
    private final String APP_COOKIES_STATUS = "app_cookies_status";
    private final String APP_RATE_PUSH = "app_rate_push";
    private final String APP_RATE_DONE = "app_rate_done";

    protected AppPreferences(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The context passed on the first call decides which preferences are used; later calls return
     * the same instance whatever context they pass.
     */
    public static AppPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppPreferences(context);
        }
        return sInstance;
    }

    public void setCookiesSeen() {
        // commit writes synchronously, so the flag is saved when the method returns.
        mSharedPreferences.edit().putBoolean(APP_COOKIES_STATUS, true).commit();
    }

    public boolean getCookiesSeen() {
        return mSharedPreferences.getBoolean(APP_COOKIES_STATUS, false);
    }

    public void setRatePush(boolean rateStatus) {
        mSharedPreferences.edit().putBoolean(APP_RATE_PUSH, rateStatus).commit();
    }

    public boolean getRatePush() {
        return mSharedPreferences.getBoolean(APP_RATE_PUSH, false);
    }

    public void setRateDone() {
        mSharedPreferences.edit().putBoolean(APP_RATE_DONE, true).commit();
    }

    public boolean getRateDone() {
        return mSharedPreferences.getBoolean(APP_RATE_DONE, false);
    }
}
