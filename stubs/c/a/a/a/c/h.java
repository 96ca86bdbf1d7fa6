// Stand-in for the chart library: the x axis.
package c.a.a.a.c;

public class h extends Component {

    boolean drawGridLines = true;
    boolean avoidFirstLastClipping;

    public void E(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void K(boolean avoidFirstLastClipping) {
        this.avoidFirstLastClipping = avoidFirstLastClipping;
    }
}
