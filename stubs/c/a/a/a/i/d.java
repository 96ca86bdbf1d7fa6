// Stand-in for the chart library: the listener of value selection.
package c.a.a.a.i;

import c.a.a.a.d.i;
import c.a.a.a.f.c_2;

public interface d {

    void e(i entry, c_2 highlight);

    void i();
}
