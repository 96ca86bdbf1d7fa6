// Stand-in for the chart library: the legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { LINE }

    /**
     * Null until set here; the library's default form is SQUARE.
     */
    LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
