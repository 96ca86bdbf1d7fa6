// Stand-in for the chart library: the x axis.
package com.github.mikephil.charting.components;

/**
 * Keeps x axis grid and clipping flags.
 */
public class XAxis extends ComponentBase {

    boolean drawGridLines = true;
    boolean avoidFirstLastClipping;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAvoidFirstLastClipping(boolean avoidFirstLastClipping) {
        this.avoidFirstLastClipping = avoidFirstLastClipping;
    }
}
