// Stand-in for the chart library: a line data set, its entries and its style.
package c.a.a.a.d;

import android.graphics.Color;

import c.a.a.a.g.b.e;

import java.util.ArrayList;
import java.util.List;

public class k implements e {

    private final List<i> entries;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    c.a.a.a.c.i.a_2 axisDependency;
    boolean drawCircles = true;
    int fillAlpha;
    int fillColor;
    int highlightColor;
    int valueTextColor;
    float valueTextSize;
    boolean drawValues = true;

    public k(List<i> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    @Override
    public int D() {
        return entries.size();
    }

    @Override
    public void addEntry(i entry) {
        entries.add(entry);
    }

    @Override
    public i getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void n0(c.a.a.a.c.i.a_2 axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void o0(int color) {
        this.color = color;
    }

    public void B0(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void C0(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void z0(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void A0(int fillColor) {
        this.fillColor = fillColor;
    }

    public void y0(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void w(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void q0(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void p0(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
