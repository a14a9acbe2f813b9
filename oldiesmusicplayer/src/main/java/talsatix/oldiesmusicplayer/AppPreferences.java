package talsatix.oldiesmusicplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Class that handles app preferences
 */
public class AppPreferences {

    /**
     * Singleton instance to use
     */
    protected static AppPreferences sInstance;

    /**
     * Stores references to {@link SharedPreferences} attribute
     */
    protected SharedPreferences mSharedPreferences;

    /**
     * Key names in the default shared preferences; renaming one drops the value already saved
     * under it.
     */
    private final String APP_COOKIES_STATUS = "app_cookies_status";
    private final String APP_RATE_PUSH = "app_rate_push";
    private final String APP_RATE_DONE = "app_rate_done";

    /**
     * Creates an instance of {@link AppPreferences} and gets the default {@link SharedPreferences}
     *
     * @param context context used to get the default shared preferences
     */
    protected AppPreferences(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * @param context current context
     * @return instance of {@link AppPreferences} with all saved preferences
     */
    public static AppPreferences getInstance(Context context) {
        // Lazy and not synchronized, so it assumes calls on one thread; only the first caller's
        // context is used.
        if (sInstance == null) {
            sInstance = new AppPreferences(context);
        }
        return sInstance;
    }

    public void setCookiesSeen() {
        // commit() writes synchronously and blocks the calling thread until the write is done.
        mSharedPreferences.edit().putBoolean(APP_COOKIES_STATUS, true).commit();
    }

    public boolean getCookiesSeen() {
        // Reads false until setCookiesSeen has been called once; nothing here resets it.
        return mSharedPreferences.getBoolean(APP_COOKIES_STATUS, false);
    }

    public void setRatePush(boolean status) {
        mSharedPreferences.edit().putBoolean(APP_RATE_PUSH, status).commit();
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
