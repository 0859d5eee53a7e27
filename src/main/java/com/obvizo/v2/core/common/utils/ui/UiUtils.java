package com.obvizo.v2.core.common.utils.ui;

public class UiUtils {

    /**
     * The colour with its alpha replaced by the opacity, a percentage from 0 (transparent) to 100.
     */
    public static int addOpacity(int color, int opacity) {
        // For example, opacity 50 gives round(12750 / 100f) = round(127.5) = 128, which is alpha
        // 0x80.
        return (color & 0x00FFFFFF) | (Math.round(opacity * 255 / 100f) << 24);
    }
}
