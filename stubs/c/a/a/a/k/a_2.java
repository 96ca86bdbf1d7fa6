// Stand-in for the chart library: its colours.
package c.a.a.a.k;

import android.graphics.Color;

public class a_2 {

    /** A light blue. */
    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
