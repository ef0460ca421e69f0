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
                getContext().startActivity(new Intent(getContext(), VStoreSearchActivity.class));
            }

            @Override
            public void onPurchaseClick() {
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
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        headerView = new VStoreHomeHeaderView(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(context);
        viewPager = new VStoreHomeViewPager(context);
        viewPager.setId(View.generateViewId());
        body.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(GONE);
            if (listener != null) {
                listener.onReloadRequested();
            }
        });
        body.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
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
        errorView.setVisibility(GONE);
        viewPager.setVisibility(VISIBLE);
        tabs.clear();
        if (homeModel.tabs != null) {
            tabs.addAll(homeModel.tabs);
        }
        viewPager.setAdapter(new HomePagerAdapter());
        headerView.bindData(viewPager, homeModel.banners, channelListModel.vstores);
        setTabCode(tabCode);
    }

    public void setTabCode(VStoreTabCode tabCode) {
        headerView.setTabCode(tabCode);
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
        viewPager.setVisibility(GONE);
        errorView.setText(resId);
        errorView.setVisibility(VISIBLE);
    }

    private class HomePagerAdapter extends PagerAdapter {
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
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setText(tabs.get(position).name);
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
