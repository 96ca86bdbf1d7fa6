// Stand-in for the Audience Network ad service: an ad that is loaded with a listener. The load answers
// on the main thread, with the ad itself, once the service is initialised.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class LoadableAd<L extends AdListener> implements Ad {

    L listener;

    public class LoadAdConfig {

        public LoadAdConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Answers on the next main-loop turn with no request made; the real SDK fetches ads remotely.
     */
    public void loadAd(LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AudienceNetworkAds.initialized) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("Audience Network SDK is not initialized"));
            }
        });
    }
}
