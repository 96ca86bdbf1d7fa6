// Stand-in for the chart library: a chart's data, a list of data sets.
package c.a.a.a.d;

import c.a.a.a.g.b.d;

import java.util.ArrayList;
import java.util.List;

public class g<T extends d> {

    private final List<T> dataSets = new ArrayList<>();
    int valueTextColor;

    /** The data set at that index, or null where there is none. */
    public T g(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void a(T dataSet) {
        dataSets.add(dataSet);
    }

    /** Adds the entry to the data set at that index, if there is one. */
    public void b(i entry, int index) {
        T dataSet = g(index);
        if (dataSet != null) {
            dataSet.addEntry(entry);
        }
    }

    /** Data changed: nothing is cached here, so nothing is recalculated. */
    public void t() {
    }

    /** The entry count of all data sets. */
    public int j() {
        int count = 0;
        for (T dataSet : dataSets) {
            count += dataSet.D();
        }
        return count;
    }

    public void u(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }
}
