// Stand-in for MPAndroidChart (not served): the settings both axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;

    /**
     * Ignored: no labels are drawn.
     */
    public void setLabelCount(int count, boolean force) {
    }

    /**
     * Ignored: no grid lines are drawn.
     */
    public void setDrawGridLines(boolean enabled) {
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /**
     * A maximum not above the minimum means "not set": the chart then fits the data.
     */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
