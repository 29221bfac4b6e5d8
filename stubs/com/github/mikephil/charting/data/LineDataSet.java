// Stand-in for MPAndroidChart (not served): a line's entries and look. The entries live in the
// list it is given, so adding and removing here changes that list.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private List<Entry> values;
    private Mode mode = Mode.LINEAR;
    private int color = Color.BLUE;
    private DefaultFillFormatter fillFormatter = new DefaultFillFormatter();

    public LineDataSet(List<Entry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values != null ? values : new ArrayList<>();
    }

    public boolean addEntry(Entry entry) {
        return entry != null && values.add(entry);
    }

    /**
     * Drops the oldest entry; false when there is none.
     */
    public boolean removeFirst() {
        if (values.isEmpty()) {
            return false;
        }
        values.remove(0);
        return true;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Ignored, as are the two below: the chart draws the plain line only.
     */
    public void setDrawFilled(boolean enabled) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    public DefaultFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(DefaultFillFormatter formatter) {
        fillFormatter = formatter != null ? formatter : new DefaultFillFormatter();
    }
}
