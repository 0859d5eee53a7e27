/*
 * Lays out a vertical cell: a top border, then a row holding the left border, the content frame
 * and the right border, then a bottom border. initUI sets the cell's margins and then calls the
 * findViews hook.
 */
package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;

/**
 * A widget cell: its content framed by four borders. Subclasses inflate their layout into
 * mContent and find their views in findViews, which initUI calls.
 */
public class WidgetCommonCell extends LinearLayout {

    /**
     * The frame that subclasses fill. It takes the row's width left over by the side borders.
     */
    protected ViewGroup mContent;
    protected View mLeftBorder;
    protected View mTopBorder;
    protected View mRightBorder;
    protected View mBottomBorder;

    public WidgetCommonCell(Context context) {
        this(context, null);
    }

    public WidgetCommonCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetCommonCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        // Border thickness is 1 dp rounded to pixels; for example, a density of 2.75 gives 3 px.
        int border = Math.round(getResources().getDisplayMetrics().density);
        mTopBorder = addBorder(this, LayoutParams.MATCH_PARENT, border);
        LinearLayout row = new LinearLayout(context);
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mLeftBorder = addBorder(row, border, LayoutParams.MATCH_PARENT);
        mContent = new FrameLayout(context);
        // A width of 0 with weight 1 lets the content take all the width the two side borders
        // leave.
        row.addView(mContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightBorder = addBorder(row, border, LayoutParams.MATCH_PARENT);
        // Added last so it sits below the row.
        mBottomBorder = addBorder(this, LayoutParams.MATCH_PARENT, border);
    }

    private View addBorder(ViewGroup parent, int width, int height) {
        View border = new View(getContext());
        parent.addView(border, width, height);
        return border;
    }

    /**
     * Empty by default; subclasses override it to look up their views.
     */
    protected void findViews() {
    }

    /** Applies the common parameters (the margins), then finds the subclass's views. */
    public void initUI(WidgetCommonBaseUIParameters uiParams) {
        // setMargins takes pixels, so the parameters' top and bottom margins are applied as pixel
        // values. The layout params already set on the cell are replaced.
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, uiParams.mMarginTop, 0, uiParams.mMarginBottom);
        setLayoutParams(params);
        // Called after the margins are set, so a subclass finds its views in an already configured
        // cell.
        findViews();
    }
}
