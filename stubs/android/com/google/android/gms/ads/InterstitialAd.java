/*
 * Stand-in for AdMob's interstitial, which no registry serves; no ad is fetched or drawn. loadAd
 * answers later on the main thread with onAdLoaded. show() of a loaded ad answers later with
 * onAdClosed, as if the person closed it at once, and does nothing for an ad that isn't loaded; a
 * shown ad must be loaded again before it shows again. Each answer goes to the listener set then.
 * getShownAds is the device's part: how many interstitials a person has seen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static int sShownAds = 0;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener = new AdListener();
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mMainHandler.post(() -> {
            mLoaded = true;
            mAdListener.onAdLoaded();
        });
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
