// Stand-in for the Audience Network ad service: a full-screen ad, reported displayed when shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Always reports the ad as displayed; the real ad displays only once loaded.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
