/*
 * Stand-in for Fabric, which no registry serves: with() keeps the kits it is given and sends
 * nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static final List<Kit> sKits = new ArrayList<>();

    public static void with(Context context, Kit... kits) {
        sKits.addAll(Arrays.asList(kits));
    }
}
