// Stand-in for the chart library: a y axis, with the range the chart scales its values into.
package c.a.a.a.c;

public class i extends Component {

    public enum a_2 { LEFT }

    boolean drawGridLines = true;
    private float maximum = 100f;
    private float minimum;

    public void E(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void C(float maximum) {
        this.maximum = maximum;
    }

    public void D(float minimum) {
        this.minimum = minimum;
    }

    public float getMaximum() {
        return maximum;
    }

    public float getMinimum() {
        return minimum;
    }
}
