// Stand-in for the chart library: a data set's entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    int getEntryCount();

    /**
     * Returns void here; the library's addEntry returns a boolean.
     */
    void addEntry(Entry entry);

    Entry getEntryForIndex(int index);
}
