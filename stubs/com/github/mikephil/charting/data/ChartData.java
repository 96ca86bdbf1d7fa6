// Stand-in for the chart library: a chart's data, a list of data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet> {

    private final List<T> dataSets = new ArrayList<>();
    int valueTextColor;

    /** The data set at that index, or null where there is none. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    /** Adds the entry to the data set at that index, if there is one. */
    public void addEntry(Entry entry, int index) {
        // Unlike the library, adding an entry here updates no minimum or maximum.
        T dataSet = getDataSetByIndex(index);
        if (dataSet != null) {
            dataSet.addEntry(entry);
        }
    }

    /** Data changed: nothing is cached here, so nothing is recalculated. */
    public void notifyDataChanged() {
    }

    /** The entry count of all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T dataSet : dataSets) {
            count += dataSet.getEntryCount();
        }
        return count;
    }

    public void setValueTextColor(int valueTextColor) {
        // Only stored here; the library sets this colour on every data set it holds.
        this.valueTextColor = valueTextColor;
    }
}
