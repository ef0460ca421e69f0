package com.naver.vapp.ui.main.playlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager with page margin that adjusts page margin depending on how will it be displayed and
 * holds pager upon touch.
 */
public class MarginPageHoldViewPager extends PageHoldViewPager {

    public MarginPageHoldViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarginPageHoldViewPager(Context context) {
        super(context);
    }

    @Override
    public int getPageMargin() {
        // No adapter means no pages to space, so the margin is zero.
        if (getAdapter() == null) {
            return 0;
        }

        // With two or fewer pages there is no middle page to centre, so no margin is applied.
        if (getAdapter().getCount() <= 2) {
            return 0;
        }

        // The first and last pages keep a zero margin; only a page with neighbours on both sides
        // gets one.
        if (getCurrentItem() <= 0 || getCurrentItem() >= (getAdapter().getCount() - 1)) {
            return 0;
        }
        // The margin is half of the width minus the page width, which the adapter returns as a
        // fraction of the width, e.g. width 1080 and page width 0.8 give (1080 - 864) / 2 = 108.
        float pageWidth = getAdapter().getPageWidth(getCurrentItem());
        return (int) ((getWidth() - getWidth() * pageWidth) / 2.0f);
    }
}
