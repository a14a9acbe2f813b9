/*
 * Stand-in for AdMob's interstitial, which no registry serves; no ad is fetched or drawn. loadAd
 * answers later on the main thread with onAdLoaded, or, while the device has no connection, a
 * second later with onAdFailedToLoad and a network error. show() of a loaded ad answers later with
 * onAdClosed, as if the person closed it at once, and does nothing for an ad that isn't loaded; a
 * shown ad must be loaded again before it shows again. Each answer goes to the listener set then.
 * getShownAds is the device's part: how many interstitials a person has seen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private static int sShownAds = 0;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener = new AdListener();
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            mMainHandler.postDelayed(() -> mAdListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR), 1000);
            return;
        }
        mMainHandler.post(() -> {
            mLoaded = true;
            mAdListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public static int getShownAds() {
        return sShownAds;
    }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            sShownAds++;
            mMainHandler.post(() -> mAdListener.onAdClosed());
        }
    }
}
