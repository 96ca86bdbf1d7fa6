// Stand-in for the chart library's line chart: draws the first data set as a line over the
// visible x range, scaled between the left axis' minimum and maximum, in the set's colour and width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import c.a.a.a.c.Component;
import c.a.a.a.c.e;
import c.a.a.a.c.h;
import c.a.a.a.d.g;
import c.a.a.a.i.d;

public class LineChart extends View {

    private final Component description = new Component();
    private final e legend = new e();
    private final h xAxis = new h();
    private final c.a.a.a.c.i axisLeft = new c.a.a.a.c.i();
    private final c.a.a.a.c.i axisRight = new c.a.a.a.c.i();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private g<c.a.a.a.g.b.e> data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;
    d valueSelectedListener;
    boolean touchEnabled = true;
    boolean dragEnabled = true;
    boolean scaleEnabled = true;
    boolean drawGridBackground = true;
    boolean pinchZoom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(g<c.a.a.a.g.b.e> data) {
        this.data = data;
        invalidate();
    }

    public g<c.a.a.a.g.b.e> getData() {
        return data;
    }

    /** Data changed: draws again. */
    public void t() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float visibleXRangeMaximum) {
        this.visibleXRangeMaximum = visibleXRangeMaximum;
        invalidate();
    }

    /** Moves the view so that it starts at that x, as far as the entries reach. */
    public void P(float x) {
        lowestVisibleX = x;
        invalidate();
    }

    public Component getDescription() {
        return description;
    }

    public e getLegend() {
        return legend;
    }

    public h getXAxis() {
        return xAxis;
    }

    public c.a.a.a.c.i getAxisLeft() {
        return axisLeft;
    }

    public c.a.a.a.c.i getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(d listener) {
        valueSelectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        c.a.a.a.g.b.e set = data == null ? null : data.g(0);
        if (set == null || set.D() == 0) {
            return;
        }
        float xMin = set.getEntryForIndex(0).getX();
        float xMax = set.getEntryForIndex(set.D() - 1).getX();
        float range = Math.max(Math.min(visibleXRangeMaximum, xMax - xMin), 1f);
        float left = Math.max(xMin, Math.min(lowestVisibleX, xMax - range));
        float yMin = axisLeft.getMinimum();
        float ySpan = axisLeft.getMaximum() - yMin;
        path.reset();
        boolean first = true;
        for (int index = 0; index < set.D(); index++) {
            c.a.a.a.d.i entry = set.getEntryForIndex(index);
            if (entry.getX() < left || entry.getX() > left + range) {
                continue;
            }
            float x = (entry.getX() - left) / range * getWidth();
            float y = getHeight() - (entry.getY() - yMin) / ySpan * getHeight();
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
