// Stand-in for the chart library: its colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** A light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
