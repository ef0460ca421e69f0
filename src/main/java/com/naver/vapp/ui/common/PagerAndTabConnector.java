package com.naver.vapp.ui.common;

import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.ui.main.base.BaseTabView;

/**
 * Keeps a ViewPager and a BaseTabView in step: a tab change moves the pager, and pager scrolls and
 * page changes move the tab highlight and selection.
 */
public class PagerAndTabConnector implements BaseTabView.OnTabChangedListener, ViewPager.OnPageChangeListener {

    private final ViewPager pager;
    private final BaseTabView tabView;

    public PagerAndTabConnector(ViewPager pager, BaseTabView tabView) {
        this.pager = pager;
        this.tabView = tabView;
        pager.addOnPageChangeListener(this);
        tabView.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(int position) {
        if (pager.getCurrentItem() != position) {
            pager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabView.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        tabView.setSelectedTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
