// Stand-in for the chart library's line chart: draws the first data set as a line over the
// visible x range, scaled between the left axis' minimum and maximum, in the set's colour and width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {

    private final ComponentBase description = new ComponentBase();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;
    /**
     * Kept but never read: this view handles no touches, whereas the real chart selects values,
     * drags and zooms by these settings.
     */
    OnChartValueSelectedListener valueSelectedListener;
    boolean touchEnabled = true;
    boolean dragEnabled = true;
    boolean scaleEnabled = true;
    boolean drawGridBackground = true;
    boolean pinchZoom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Data changed: draws again. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float visibleXRangeMaximum) {
        this.visibleXRangeMaximum = visibleXRangeMaximum;
        invalidate();
    }

    /** Moves the view so that it starts at that x, as far as the entries reach. */
    public void moveViewToX(float x) {
        lowestVisibleX = x;
        invalidate();
    }

    public ComponentBase getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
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

    /**
     * Draws only the first data set's line, with no axes, grid, legend, description or value
     * circles, all of which the real chart draws when enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float xMin = set.getEntryForIndex(0).getX();
        float xMax = set.getEntryForIndex(set.getEntryCount() - 1).getX();
        float range = Math.max(Math.min(visibleXRangeMaximum, xMax - xMin), 1f);
        float left = Math.max(xMin, Math.min(lowestVisibleX, xMax - range));
        float yMin = axisLeft.getAxisMinimum();
        float ySpan = axisLeft.getAxisMaximum() - yMin;
        path.reset();
        boolean first = true;
        for (int index = 0; index < set.getEntryCount(); index++) {
            Entry entry = set.getEntryForIndex(index);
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
