package com.obvizo.v2.core.widgets;

/**
 * The parameters common to every widget cell, generated from the widget's settings.
 */
public class WidgetCommonBaseUIParameters {

    public int mCellBackgroundColor;
    public int mBorderColor;
    public int mMarginTop;
    public int mMarginBottom;

    /**
     * Returns itself unchanged. The base fields stay 0 unless a subclass sets them.
     */
    public WidgetCommonBaseUIParameters generateWidgetParameters(String key, String settings) {
        return this;
    }
}
