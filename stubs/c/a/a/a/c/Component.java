// Stand-in for the chart library: what the chart's parts (axes, legend, description) share, whether
// they are enabled and their text colour.
package c.a.a.a.c;

import android.graphics.Color;

public class Component {

    boolean enabled = true;
    int textColor = Color.BLACK;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int textColor) {
        this.textColor = textColor;
    }
}
