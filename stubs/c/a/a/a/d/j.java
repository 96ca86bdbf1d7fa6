// Stand-in for the chart library: the data of a line chart.
package c.a.a.a.d;

import c.a.a.a.g.b.e;

public class j extends g<e> {
}
