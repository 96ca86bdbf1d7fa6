// Stand-in for the chart library: a line data set, drawn in its colour and width.
package c.a.a.a.g.b;

public interface e extends d {

    int getColor();

    float getLineWidth();
}
