package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.naver.vapp.vstore.common.ui.custom.CustomViewPager;

/**
 * Pager whose getCurrentItem works on the wrap-around page layout.
 */
public class VStoreHomeBannerViewPager extends CustomViewPager {

    public VStoreHomeBannerViewPager(Context context) {
        super(context);
    }

    public VStoreHomeBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCurrentItem() {
        int current = 0;
        PagerAdapter adapter = getAdapter();
        // With no adapter or a single page, the raw index is returned.
        if (adapter == null || adapter.getCount() == 1) {
            current = super.getCurrentItem();
        } else {
            current = super.getCurrentItem();

            int maxCount = getAdapter().getCount();

            // Example with 5 pages: 0 gives 2, 4 gives 0, and a middle page 2 gives 3.
            if (current == 0) {

                return (maxCount - 3);

            } else if (current == maxCount - 1) {

                return 0;
            } else {

                return current + 1;
            }
        }

        return current;

    }
}
