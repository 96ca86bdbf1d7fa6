// Stand-in for the Audience Network ad service: a native banner ad whose texts say that it is a
// placeholder. The views registered for interaction report their clicks to the listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd extends LoadableAd<NativeAdListener> {

    private List<View> clickableViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public String getAdvertiserName() {
        return "Placeholder ad";
    }

    public String getAdSocialContext() {
        return "No ad service is reached";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public boolean hasCallToAction() {
        return true;
    }

    /**
     * Only the listed views get click handlers, and adView and iconView are ignored, whereas the
     * real ad also logs impressions on adView.
     */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> views) {
        unregisterView();
        clickableViews = views;
        for (View view : views) {
            view.setOnClickListener(clicked -> listener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews = new ArrayList<>();
    }
}
