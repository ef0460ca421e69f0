package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.adapter.BannerPagerAdapter;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.home.VStoreHomeBannerModel;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;

import java.util.List;

public class VStoreHomeBannerView extends InflatedLayoutView {
    private VStoreHomeBannerViewPager viewPager;
    private VStoreHomeBannerCircularDotView dotView;
    private BannerPagerAdapter adapter;
    private BannerPageListener pageListener;

    public VStoreHomeBannerView(Context context) {
        super(context);
    }

    public VStoreHomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VStoreHomeBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_home_banner_view;
    }

    @Override
    protected void onBindViews() {
        super.onBindViews();

        viewPager = (VStoreHomeBannerViewPager) rootView.findViewById(R.id.view_pager);
        dotView = (VStoreHomeBannerCircularDotView) rootView.findViewById(R.id.dot_view);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // The listener holds the pager, so it is created only after onBindViews has found it.
        pageListener = new BannerPageListener(viewPager);
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Does nothing until setModel has created an adapter.
     */
    public void moveToTab(VStoreTabCode tabCode) {
        if (adapter != null) {
            int index = adapter.getPositionOf(tabCode);
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * For a middle page, the overridden getCurrentItem returns the raw index plus one, so this
     * moves ahead a page. It is skipped with a single item.
     */
    public void refreshCurrentPage() {
        if (adapter != null) {
            if (adapter.getItems().size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem());
            }
        }
    }

    public void setModel(List<VStoreHomeBannerModel> models) {
        adapter = new BannerPagerAdapter(models);
        viewPager.setAdapter(adapter);
        // The adapter must be set before the dot view reads its page count.
        dotView.setViewPager(viewPager);

        if (adapter.getItems().size() > 1) {
            dotView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot row's space, so the layout height does not change with one
            // banner.
            dotView.setVisibility(View.INVISIBLE);
        }

        if (models.size() == 1) {
            viewPager.setCurrentItem(0);
        } else {
            // With several banners, page 0 is the leading wrap-around copy, so start on the first
            // real page.
            viewPager.setCurrentItem(1);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

}
