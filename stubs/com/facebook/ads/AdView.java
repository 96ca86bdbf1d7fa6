// Stand-in for the Audience Network ad service: a banner ad as tall as its size, which shows a
// placeholder text once loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(adSize.getHeight() * density)));
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows a fixed placeholder; the real banner requests its ad from the network.
     */
    public void loadAd() {
        post(() -> {
            setBackgroundColor(Color.rgb(66, 66, 66));
            setTextColor(Color.WHITE);
            setText("Placeholder banner ad");
        });
    }
}
