package com.naver.vapp.vstore.home.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Moves the banner pager from a wrap-around copy page to the real page it copies once scrolling
 * stops, so the banners loop.
 */
public class BannerPageListener implements ViewPager.OnPageChangeListener {
    private final ViewPager viewPager;
    private int position;

    public BannerPageListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (state != ViewPager.SCROLL_STATE_IDLE || adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int count = adapter.getCount();
        if (position == 0) {
            viewPager.setCurrentItem(count - 2, false);
        } else if (position == count - 1) {
            viewPager.setCurrentItem(1, false);
        }
    }
}
