// Stand-in for the Audience Network ad service: no ad servers here; its ads are local placeholders.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
