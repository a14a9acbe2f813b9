/*
 * Stand-in for the AdMob SDK's entry point, which no registry serves: no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
