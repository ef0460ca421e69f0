/*
 * Builds the store home as a vertical stack of title, header and a body where the tab pager and an
 * error text overlap. Title clicks either open the search screen or go to the listener. setData
 * copies the home's tabs into the shared tabs list, gives the pager a new adapter over that list,
 * binds the header to the pager and then selects a tab. Errors replace the pager with a message,
 * and touching the message hides it and asks the listener to reload.
 */
package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListModel;
import com.naver.vapp.vstore.common.model.common.VStoreTabModel;
import com.naver.vapp.vstore.common.model.home.VStoreHomeModel;
import com.naver.vapp.vstore.home.VStoreHomeLoader;
import com.naver.vapp.vstore.search.VStoreSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole V Store home: title bar, header (banners, channel row, tab strip), one page per tab, and an
 * error state that asks for a reload when touched.
 */
public class VStoreHomeView extends LinearLayout {
    private final VStoreHomeTitleView titleView;
    private final VStoreHomeHeaderView headerView;
    private final VStoreHomeViewPager viewPager;
    private final TextView errorView;
    /**
     * The same list object is handed to each TabPagerAdapter, so an index here is a page index in
     * the pager.
     */
    private final List<VStoreTabModel> tabs = new ArrayList<>();
    private VStoreHomeLoader loader;
    private VStoreHomeViewListener listener;

    public interface VStoreHomeViewListener {
        void onSideMenuOpened();
        void onLoginRequested();
        void onVliveTabRequested();
        void onReloadRequested();
        void onHeaderAction();
        void onRetry();
    }

    public VStoreHomeView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        titleView = new VStoreHomeTitleView(context);
        titleView.setListener(new VStoreHomeTitleView.TitleListener() {
            @Override
            public void onSearchClick() {
                // Starts the search screen directly from this view's context, not through the
                // listener.
                getContext().startActivity(new Intent(getContext(), VStoreSearchActivity.class));
            }

            @Override
            public void onPurchaseClick() {
                // The listener may be unset; clicks before setListener are dropped.
                if (listener != null) {
                    listener.onVliveTabRequested();
                }
            }

            @Override
            public void onDrawerClick() {
                if (listener != null) {
                    listener.onSideMenuOpened();
                }
            }
        });
        headerView = new VStoreHomeHeaderView(context);
        viewPager = new VStoreHomeViewPager(context);
        // The body is built by addViews; its click callback reads listener only when it runs, so a
        // listener set later still receives reloads.
        errorView = addViews(this, titleView, headerView, viewPager, () -> {
            if (listener != null) {
                listener.onReloadRequested();
            }
        });
    }

    /**
     * Adds the title and header rows and a body holding the pager and an error view; touching the
     * error view hides it and runs onErrorClick. Returns the error view.
     */
    public static TextView addViews(LinearLayout parent, View titleView, View headerView, View viewPager, Runnable onErrorClick) {
        Context context = parent.getContext();
        parent.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parent.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(context);
        // A generated id lets Android save and restore the pager's state, which it does only for
        // views that have an id.
        viewPager.setId(View.generateViewId());
        body.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        // The error view hides itself before calling back, while the pager stays hidden until
        // setData shows it again.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(GONE);
            onErrorClick.run();
        });
        body.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 lets the body take all the height left under the title and
        // header.
        parent.addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return errorView;
    }

    public void setLoader(VStoreHomeLoader loader) {
        this.loader = loader;
    }

    public void setListener(VStoreHomeViewListener listener) {
        this.listener = listener;
    }

    public void disableDrawer() {
        titleView.hideDrawerButton();
    }

    public void refresh() {
        headerView.refreshBanner();
        headerView.refreshChannels();
    }

    public void setData(VStoreTabCode tabCode, VStoreChannelListModel channelListModel, VStoreHomeModel homeModel) {
        // Reverses showError so the pager is back in view.
        errorView.setVisibility(GONE);
        viewPager.setVisibility(VISIBLE);
        tabs.clear();
        // A home without tabs leaves the list empty and the pager with no pages.
        if (homeModel.tabs != null) {
            tabs.addAll(homeModel.tabs);
        }
        viewPager.setAdapter(new TabPagerAdapter(tabs));
        // setTabCode runs last so the page it selects already exists in the adapter.
        headerView.bindData(viewPager, homeModel.banners, channelListModel.vstores);
        setTabCode(tabCode);
    }

    public void setTabCode(VStoreTabCode tabCode) {
        headerView.setTabCode(tabCode);
        // Picks the first tab whose code matches, without animation; with tabs All, A, B and code
        // B the pager moves to page 2. No match leaves the page unchanged, though the header still
        // gets the code.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).code == tabCode) {
                viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    public void showTemporaryError() {
        showError(R.string.error_temporary);
    }

    public void showNetworkError() {
        showError(R.string.no_network_connection);
    }

    private void showError(int resId) {
        // Only the pager is hidden; title and header stay on screen.
        viewPager.setVisibility(GONE);
        errorView.setText(resId);
        errorView.setVisibility(VISIBLE);
    }

    /**
     * One TextView page per tab, titled with the tab's name; the page shows getPageText.
     */
    public static class TabPagerAdapter extends PagerAdapter {
        private final List<VStoreTabModel> tabs;

        public TabPagerAdapter(List<VStoreTabModel> tabs) {
            this.tabs = tabs;
        }

        /**
         * Page body text; by default the tab name, the same text getPageTitle returns.
         */
        protected CharSequence getPageText(int position) {
            return tabs.get(position).name;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).name;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new centered TextView added to the container and itself used as the
            // page key, which isViewFromObject and destroyItem rely on.
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setText(getPageText(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
