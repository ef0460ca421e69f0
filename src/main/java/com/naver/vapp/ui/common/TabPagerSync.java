/*
 * Tab and pager syncing is inherited; this class only remembers the last selected page, so each
 * selection is reported after the tab has moved.
 */
package com.naver.vapp.ui.common;

import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.ui.main.base.BaseTabView;

/**
 * PagerAndTabConnector that also reports each page change with the page it left.
 */
public class TabPagerSync extends PagerAndTabConnector {

    public interface PageSyncListener {
        void onPageChanged(int newPage, int oldPage);
    }

    private final PageSyncListener listener;
    private int currentPage;

    public TabPagerSync(ViewPager pager, BaseTabView tabView, PageSyncListener listener) {
        super(pager, tabView);
        this.listener = listener;
        // Starting from the pager's current item makes the first change report the real previous
        // page.
        currentPage = pager.getCurrentItem();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Moving from page 0 to 2 calls onPageChanged(2, 0); a null listener just skips the
        // report.
        int oldPage = currentPage;
        currentPage = position;
        if (listener != null) {
            listener.onPageChanged(position, oldPage);
        }
    }
}
