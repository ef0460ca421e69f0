package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListItemModel;
import com.naver.vapp.vstore.common.model.home.VStoreHomeBannerModel;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;
import com.naver.vapp.vstore.common.ui.VStoreTabStripView;

import java.util.List;

/**
 * Header holding the banner, the channel row and the tab strip. It reports banner drags and size
 * changes to a HeaderListener.
 */
public class VStoreHomeHeaderView extends InflatedLayoutView implements ViewPager.OnPageChangeListener {
    public interface HeaderListener {
        void onScrollStarted();

        void onHeightChanged(int height);
    }

    private class HeaderNoOpListener implements HeaderListener {
        @Override
        public void onScrollStarted() {
        }

        @Override
        public void onHeightChanged(int height) {
        }
    }

    private LinearLayout flexibleArea;
    private LinearLayout fixedArea;
    private RelativeLayout refreshHeader;
    private VStoreHomeBannerView bannerView;
    private VStoreHomeChannelView channelView;
    private VStoreTabStripView tabStripView;
    private HeaderListener listener;
    /**
     * Recorded in the adjusted coordinates used by dispatchTouchEvent.
     */
    private float downX, downY;
    private int collapseThreshold;

    public VStoreHomeHeaderView(Context context) {
        super(context);
    }

    public VStoreHomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VStoreHomeHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_home_header_view;
    }

    @Override
    protected void onBindViews() {
        super.onBindViews();

        flexibleArea = (LinearLayout) rootView.findViewById(R.id.flexable_area);
        fixedArea = (LinearLayout) rootView.findViewById(R.id.fixed_area);
        refreshHeader = (RelativeLayout) rootView.findViewById(R.id.pull_to_refresh_header);
        bannerView = (VStoreHomeBannerView) rootView.findViewById(R.id.banner_view);
        channelView = (VStoreHomeChannelView) rootView.findViewById(R.id.channel_view);
        tabStripView = (VStoreTabStripView) rootView.findViewById(R.id.tab_strip_view);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // A no-op default keeps callbacks from failing before setListener is called.
        listener = new HeaderNoOpListener();
        bannerView.getViewPager().addOnPageChangeListener(this);
        tabStripView.getLineView().setVisibility(View.VISIBLE);
        // 50 dp converted to pixels for the current display density.
        collapseThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The header may be translated. The offset is removed so children receive touches in their
        // own layout coordinates. This changes the event passed in.
        float y = ev.getY() - getTranslationY();
        float x = ev.getX();

        ev.setLocation(x, y);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fires on every height change, including when the banner or channel row is hidden in
        // bindData.
        listener.onHeightChanged(h);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a user drag of the banner counts as a scroll start.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            listener.onScrollStarted();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public void refreshBanner() {
        bannerView.refreshCurrentPage();
    }

    public void refreshChannels() {
        channelView.refresh();
    }

    public void bindData(VStoreHomeViewPager viewPager, List<VStoreHomeBannerModel> banners, List<VStoreChannelListItemModel> channels) {
        tabStripView.setViewPager(viewPager);

        // Null or empty data hides the section with GONE so it takes no space, and requestLayout
        // makes the header measure again.
        if (banners != null && banners.size() > 0) {
            bannerView.setModel(banners);
        } else {
            bannerView.setVisibility(View.GONE);
            requestLayout();
        }

        if (channels != null && channels.size() > 0) {
            channelView.setModel(channels);
        } else {
            channelView.setVisibility(View.GONE);
            requestLayout();
        }
    }

    public void setTabCode(VStoreTabCode tabCode) {
        // The channel row needs the tab code for navigation on click. The banner pager jumps to
        // the banner for that tab.
        channelView.setTabCode(tabCode);
        bannerView.moveToTab(tabCode);
    }

    /**
     * Must not be null. Callbacks call the listener without a check.
     */
    public void setListener(HeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 until the fixed area has been measured.
     */
    public int getFixedHeight() {
        return fixedArea.getMeasuredHeight();
    }

    public RelativeLayout getRefreshView() {
        return refreshHeader;
    }

    public VStoreTabStripView getTabStripView() {
        return tabStripView;
    }
}
