// Stand-in for the chart library: a y axis, with the range the chart scales its values into.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    public enum AxisDependency { LEFT }

    boolean drawGridLines = true;
    /**
     * Defaults to 100 here; the library computes the range from the data unless a maximum is set.
     */
    private float maximum = 100f;
    private float minimum;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
    }

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public float getAxisMinimum() {
        return minimum;
    }
}
