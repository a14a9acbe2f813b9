/*
 * Keeps three boolean flags in the app's default SharedPreferences, behind one lazily created
 * shared instance: cookies status, rate push and rate done. Each getter returns false until the
 * matching setter has run. Each setter writes at once with commit().
 */
package brirorio.freemusicalgreetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    /**
     * The instance is created on the first getInstance call and reused for the life of the
     * process.
     */
    protected static AppPreferences sInstance;

    protected SharedPreferences mSharedPreferences;

    private final String APP_COOKIES_STATUS = "app_cookies_status";
    private final String APP_RATE_PUSH = "app_rate_push";
    private final String APP_RATE_DONE = "app_rate_done";

    protected AppPreferences(Context context) {
        mSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    /**
     * Only the context from the first call is used; contexts passed to later calls are ignored
     * once sInstance is set.
     */
    public static AppPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppPreferences(context);
        }
        return sInstance;
    }

    public void setCookiesSeen() {
        // commit() writes on the calling thread and returns whether the write succeeded; that
        // result is dropped here, as it is in every setter.
        mSharedPreferences.edit().putBoolean(APP_COOKIES_STATUS, true).commit();
    }

    public boolean getCookiesSeen() {
        return mSharedPreferences.getBoolean(APP_COOKIES_STATUS, false);
    }

    public void setRatePush(boolean ratePush) {
        mSharedPreferences.edit().putBoolean(APP_RATE_PUSH, ratePush).commit();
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
