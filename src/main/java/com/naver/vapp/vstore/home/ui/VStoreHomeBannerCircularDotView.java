package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;

import java.util.ArrayList;

/**
 * Page indicator for the banner pager. It shows one dot per real banner and ignores the
 * wrap-around copy page at each end.
 */
public class VStoreHomeBannerCircularDotView extends InflatedLayoutView implements ViewPager.OnPageChangeListener {
    private LinearLayout dotLayout;
    private ArrayList<View> dots;
    private ViewPager viewPager;
    private int currentPosition;

    public VStoreHomeBannerCircularDotView(Context context) {
        super(context);
        dots = new ArrayList<View>();
    }

    public VStoreHomeBannerCircularDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new ArrayList<View>();
    }

    public VStoreHomeBannerCircularDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dots = new ArrayList<View>();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_home_pager_dot_view;
    }

    @Override
    protected void onBindViews() {
        super.onBindViews();

        dotLayout = (LinearLayout) rootView.findViewById(R.id.dot_layout);
    }


    public void setViewPager(VStoreHomeBannerViewPager viewPager) {
        LayoutInflater viewInflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PagerAdapter adapter = viewPager.getAdapter();

        dotLayout.removeAllViews();
        dots.clear();

        // Example: an adapter count of 5 gives 3 dots. A count of 0 or 1 is used unchanged.
        int count = adapter.getCount();
        if (count > 1) {
            // the two outer pages are wrap-around copies and get no dot
            count -= 2;
        }
        for (int i = 0; i < count; i++) {
            View dotView = viewInflater.inflate(R.layout.vstore_home_pager_dot, dotLayout, false);
            dotLayout.addView(dotView);
            dots.add(dotView);
        }

        // The index comes from the banner pager's overridden getCurrentItem. If no dot matches it,
        // the last dot, if there is one, is selected instead.
        try {
            dots.get(viewPager.getCurrentItem()).setSelected(true);
        } catch (Exception e) {
            if (!dots.isEmpty()) {
                dots.get(dots.size() - 1).setSelected(true);
            }
        }

        // Detach from the previous pager so a repeated call never leaves two listeners firing.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Selects only the dot at position. A position outside the dot range clears every dot.
     */
    public void setPosition(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;

        refreshSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state)  {
        // Selection is applied again once scrolling settles, after the pager may have jumped
        // between a wrap-around copy and its real page.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            refreshSelection();
        }
    }

    /**
     * Needs setViewPager to have run first, because viewPager is read here. Maps pager pages to
     * dot indexes. With 5 pages: 0 gives 2, 4 gives 0, 2 gives 1.
     */
    public void refreshSelection() {
        int maxCount = viewPager.getAdapter().getCount();
        int position;
        if (currentPosition == 0) {
            position = maxCount - 3;
            setPosition(position);
        } else if (currentPosition == maxCount - 1) {
            position = 0;
            setPosition(position);
        } else {
            setPosition(currentPosition - 1);
        }
    }
}
