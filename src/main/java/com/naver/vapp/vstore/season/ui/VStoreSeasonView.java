/*
 * Lays out the season screen as a vertical stack of title bar, tab strip, pager and error text
 * built by VStoreHomeView.addViews, and routes share taps and the error view's callback to one
 * listener. showSeason copies the result's tabs into a list kept by this view, installs a new
 * TabPagerAdapter over that list, binds the strip and then selects the requested tab. setTabCode
 * and getCurrentTabCode index the same list, so pager positions and list indexes stay in step. The
 * error methods swap the pager for the error text, and release drops the adapter and listener.
 */
package com.naver.vapp.vstore.season.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.common.VStoreTabModel;
import com.naver.vapp.vstore.common.model.season.VStoreSeasonResultModel;
import com.naver.vapp.vstore.common.ui.VStoreTabStripView;
import com.naver.vapp.vstore.common.ui.custom.CustomViewPager;
import com.naver.vapp.vstore.home.ui.VStoreHomeView;
import com.naver.vapp.vstore.season.SeasonLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole season screen: title bar, tab strip with one page per tab, and an error state that reloads
 * when touched.
 */
public class VStoreSeasonView extends LinearLayout {
    private final VStoreSeasonTitleView titleView;
    private final VStoreTabStripView tabStripView;
    private final CustomViewPager viewPager;
    private final TextView errorView;
    /**
     * The adapter is built over this same list instance, so it must only be refilled by showSeason
     * right before a new adapter is set.
     */
    private final List<VStoreTabModel> tabs = new ArrayList<>();
    /**
     * Null before setListener and after release; every callback checks it at call time.
     */
    private VStoreSeasonViewListener listener;
    private VStoreSeasonResultModel seasonResultModel;

    public interface VStoreSeasonViewListener {
        void showShareDialog();
        void onLoadFailed();
    }

    public VStoreSeasonView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        titleView = new VStoreSeasonTitleView(context);
        titleView.hideStoreImage();
        titleView.setListener(new VStoreSeasonTitleView.TitleListener() {
            @Override
            public void onTitleClicked() {
            }

            @Override
            public void onShareClicked() {
                if (listener != null) {
                    listener.showShareDialog();
                }
            }

            @Override
            public void onStoreClicked() {
            }
        });
        tabStripView = new VStoreTabStripView(context);
        viewPager = new CustomViewPager(context);
        // The lambda runs later, so it reads the listener field current at that moment rather than
        // the one present during construction.
        errorView = VStoreHomeView.addViews(this, titleView, tabStripView, viewPager, () -> {
            if (listener != null) {
                listener.onLoadFailed();
            }
        });
    }

    public void setListener(VStoreSeasonViewListener listener) {
        this.listener = listener;
    }

    public void setSeasonInfo(String name, String image) {
        titleView.setTitleText(name);
        titleView.setIconImageUrl(image);
    }

    /**
     * If seasonResultModel.tabs is null the list stays empty: the pager gets no pages and the
     * following setTabCode matches nothing.
     */
    public void showSeason(VStoreTabCode tabCode, VStoreSeasonResultModel seasonResultModel, SeasonLoader seasonLoader, int seasonSeq) {
        this.seasonResultModel = seasonResultModel;
        errorView.setVisibility(GONE);
        viewPager.setVisibility(VISIBLE);
        tabs.clear();
        if (seasonResultModel.tabs != null) {
            tabs.addAll(seasonResultModel.tabs);
        }
        viewPager.setAdapter(new VStoreHomeView.TabPagerAdapter(tabs) {
            @Override
            protected CharSequence getPageText(int position) {
                // Every page gets the season's name rather than its tab's name, or null when the
                // result has no season.
                return seasonResultModel != null && seasonResultModel.season != null ? seasonResultModel.season.name : null;
            }
        });
        tabStripView.setViewPager(viewPager);
        // Runs after the strip is bound, so the selection is made on the pager the strip now
        // follows.
        setTabCode(tabCode);
    }

    /**
     * Picks the first tab with an equal code and jumps without animation; with no match the
     * current page is kept.
     */
    public void setTabCode(VStoreTabCode tabCode) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).code == tabCode) {
                viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    /**
     * The range check covers a pager with fewer pages than expected. For example, position 2 with
     * two tabs, or any position with no tabs, gives All.
     */
    public VStoreTabCode getCurrentTabCode() {
        int position = viewPager.getCurrentItem();
        if (position < 0 || position >= tabs.size()) {
            return VStoreTabCode.All;
        }
        return tabs.get(position).code;
    }

    public void showTemporaryError() {
        showError(R.string.error_temporary);
    }

    public void showNetworkError() {
        showError(R.string.no_network_connection);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * After this, callbacks from the title or error view do nothing until setListener is called
     * again.
     */
    public void release() {
        viewPager.setAdapter(null);
        listener = null;
    }

    private void showError(int resId) {
        // Only the pager is hidden; the title bar and tab strip stay on screen above the error
        // text.
        viewPager.setVisibility(GONE);
        errorView.setText(resId);
        errorView.setVisibility(VISIBLE);
    }
}
