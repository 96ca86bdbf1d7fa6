// Stand-in for the chart library: what the chart's parts (axes, legend, description) share, whether
// they are enabled and their text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {

    boolean enabled = true;
    int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
