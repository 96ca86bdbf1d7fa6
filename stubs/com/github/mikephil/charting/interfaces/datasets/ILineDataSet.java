// Stand-in for the chart library: a line data set, drawn in its colour and width.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {

    int getColor();

    float getLineWidth();
}
