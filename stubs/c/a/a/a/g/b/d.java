// Stand-in for the chart library: a data set's entries.
package c.a.a.a.g.b;

import c.a.a.a.d.i;

public interface d {

    /** The data set's entry count. */
    int D();

    void addEntry(i entry);

    i getEntryForIndex(int index);
}
