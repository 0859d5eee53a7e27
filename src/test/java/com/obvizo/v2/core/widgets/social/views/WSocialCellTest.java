/*
 * Tests that WSocialCell takes its colours and margins from a widget settings string, and that
 * UiUtils.addOpacity swaps a colour's alpha for a percentage.
 */
package com.obvizo.v2.core.widgets.social.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.common.utils.ui.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WSocialCellTest {

    /**
     * The cast throws if the background is any drawable other than a ColorDrawable.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void cellIsBuiltFromTheWidgetSettings() {
        String settings = "{backgroundColor:'#336699',backgroundOpacity:50,borderColor:'#E65100',marginTop:8,marginBottom:12}";
        WSocialCell cell = new WSocialCell(RuntimeEnvironment.getApplication());
        cell.initUI(new WSocialCell.WSocialUIParameters().generateWidgetParameters("social", settings));

        assertNotNull(cell.getContainer());
        // 50 percent opacity becomes alpha 0x80 (128, half of 255 rounded up) on #336699, set on
        // the container's parent rather than the container.
        assertEquals(0x80336699, color((View) cell.getContainer().getParent()));
        // The border colour, given no opacity, is fully opaque on the cell's first child.
        assertEquals(0xFFE65100, color(cell.getChildAt(0)));
        float density = Resources.getSystem().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cell.getLayoutParams();
        // Margins are given in dp and expected in pixels, rounded after scaling by system density;
        // at density 1 they stay 8 and 12.
        assertEquals(Math.round(8 * density), params.topMargin);
        assertEquals(Math.round(12 * density), params.bottomMargin);
    }

    @Test
    public void opacityReplacesTheAlpha() {
        // Whatever the old alpha, it is dropped: 0 gives a transparent colour, 100 an opaque one,
        // with RGB kept.
        assertEquals(0x00336699, UiUtils.addOpacity(0xFF336699, 0));
        assertEquals(0xFF336699, UiUtils.addOpacity(0x00336699, 100));
    }
}
