/*
 * Stacks a horizontal row of equal-width text tabs above a one-dip line that starts hidden.
 * setViewPager rebuilds the tabs from the adapter's page titles, makes each tab's tap call
 * setCurrentItem, and registers this view as the page-change listener. onPageSelected then marks
 * only the current page's tab as selected. Switching to another pager first unregisters from the
 * previous one.
 */
package com.naver.vapp.vstore.common.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page of a pager, over a bottom line. Tapping a tab shows its page and the
 * tab of the shown page is selected.
 */
public class VStoreTabStripView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private LinearLayout tabLayout;
    private View lineView;
    private ViewPager viewPager;

    public VStoreTabStripView(Context context) {
        this(context, null);
    }

    public VStoreTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lineView = new View(context);
        lineView.setBackgroundColor(0x1a000000);
        // The line starts hidden; callers reach it through getLineView to show it.
        lineView.setVisibility(View.GONE);
        // One dip converted to pixels for the screen density, for example 3 pixels at density 3.
        int lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
    }

    public View getLineView() {
        return lineView;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Without this, the old pager would keep changing the selection of tabs built for the
            // new one.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        tabLayout.removeAllViews();

        // A pager without an adapter gets no tabs, but this view still listens to it.
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at tap time. That is always the pager these tabs were built
                    // for, because setViewPager rebuilds the tabs whenever the pager changes.
                    VStoreTabStripView.this.viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(this);
        // Marks the current page's tab right away, because the listener reports only later
        // changes.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A position outside the tab range leaves every tab deselected.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
