/*
 * A bordered widget cell that inflates the social-link layout into the content area it inherits
 * and exposes the link container so callers can add views to it. WSocialUIParameters turns a
 * settings string into colors and margins, and initUI then uses it to paint the cell background
 * and its four borders.
 */
package com.obvizo.v2.core.widgets.social.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obvizo.misterlo.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;

public class WSocialCell extends WidgetCommonCell {

    // *********************************************************************************************
    // *********************************************************************************************
    // *** Attributes

    // Views
    private LinearLayout mContainer;

    // *********************************************************************************************
    // *********************************************************************************************
    // *** Constructor

    public WSocialCell(Context context) {
        // All three constructors inflate the same layout with attachToRoot true, so it becomes a
        // child of the inherited mContent view rather than of this cell itself.
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_social_layout, mContent, true);
    }

    public WSocialCell(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_social_layout, mContent, true);
    }

    public WSocialCell(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_social_layout, mContent, true);
    }

    // *********************************************************************************************
    // *********************************************************************************************
    // *** BaseView lifecycle

    @Override
    protected void findViews() {
        // mContainer stays null until this runs, so getContainer returns null if it is called
        // before the parent triggers findViews.
        mContainer = findViewById(R.id.wsocial_link_container);
    }

    // *********************************************************************************************
    // *********************************************************************************************
    // *** BaseWidgetView

    @Override
    public void initUI(WidgetCommonBaseUIParameters uiParams) {
        super.initUI(uiParams);
        // Callers must pass a WSocialUIParameters instance; any other subclass of
        // WidgetCommonBaseUIParameters throws ClassCastException at this cast.
        WSocialUIParameters wUiParams = (WSocialUIParameters) uiParams;
        mContent.setBackgroundColor(wUiParams.mCellBackgroundColor);
        // All four borders share the single border color read from the settings.
        mLeftBorder.setBackgroundColor(wUiParams.mBorderColor);
        mTopBorder.setBackgroundColor(wUiParams.mBorderColor);
        mRightBorder.setBackgroundColor(wUiParams.mBorderColor);
        mBottomBorder.setBackgroundColor(wUiParams.mBorderColor);
    }

    public LinearLayout getContainer() {
        return mContainer;
    }

    // *********************************************************************************************
    // *********************************************************************************************
    // *** WSocialUIParameters

    public static class WSocialUIParameters extends WidgetCommonBaseUIParameters {

        @Override
        public WSocialUIParameters generateWidgetParameters(String key, String settings) {

            // The parent handles its part of the settings first, so the assignments below win for
            // any field it also sets.
            super.generateWidgetParameters(key, settings);

            // The background color and a separate opacity setting are merged into one color, which
            // initUI applies to mContent.
            mCellBackgroundColor = UiUtils.addOpacity(WidgetsSettings.getGbsettingsWidgetsWidgetbackgroundcolor(settings),
                    WidgetsSettings.getGbsettingsWidgetsWidgetbackgroundopacity(settings));

            mBorderColor = WidgetsSettings.getGbsettingsWidgetsBordercolor(settings);

            mMarginTop = WidgetsSettings.getGbsettingsWidgetsMarginTop(settings, true);

            mMarginBottom = WidgetsSettings.getGbsettingsWidgetsMarginBottom(settings, true);

            // Returning this lets a new instance be built and handed to initUI in one expression.
            return this;
        }

    }

}
