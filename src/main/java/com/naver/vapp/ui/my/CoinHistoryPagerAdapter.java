/*
 * Builds one history page per tab type, in tab order, choosing the page class by type. Each page
 * starts loading with a cleared list as soon as it is created, so a page the pager destroyed loads
 * again when it is rebuilt. Page titles come from each tab type's getName.
 */
package com.naver.vapp.ui.my;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.naver.vapp.ui.main.base.BaseTabView;

/**
 * One history page per tab: the charge history for CHARGE_HISTORY, the usage history for any
 * other tab. Each page loads when it is created.
 */
public class CoinHistoryPagerAdapter extends PagerAdapter {
    private final BaseTabView.TabType[] tabTypes;
    private final ChargeHistoryView.OnGiftClickListener giftClickListener;

    public CoinHistoryPagerAdapter(BaseTabView.TabType[] tabTypes, ChargeHistoryView.OnGiftClickListener giftClickListener) {
        this.tabTypes = tabTypes;
        this.giftClickListener = giftClickListener;
    }

    @Override
    public int getCount() {
        return tabTypes.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HistoryView view;
        // Only the charge page receives the gift click listener.
        if (tabTypes[position] == BaseTabView.TabType.CHARGE_HISTORY) {
            view = new ChargeHistoryView(container.getContext(), giftClickListener);
        } else {
            view = new HistoryView(container.getContext());
        }
        container.addView(view);
        // Starts the load after the page is in the container, and clears any rows first.
        view.refresh(true);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page detaches it, and HistoryView's onDetachedFromWindow then disposes any
        // request still running.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTypes[position].getName();
    }
}
