/*
 * Creates one purchase page for each entry of the given tab type array, in array order, and adds
 * it to the pager container. The page view itself serves as the pager's key object.
 */
package com.naver.vapp.ui.common.purchased;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.naver.vapp.ui.main.base.BaseTabView;

/**
 * One purchase list page per tab type; each page is tagged with its position.
 */
public class PurchasedPagerAdapter extends PagerAdapter {
    private final BaseTabView.TabType[] tabTypes;

    public PurchasedPagerAdapter(BaseTabView.TabType[] tabTypes) {
        this.tabTypes = tabTypes;
    }

    @Override
    public int getCount() {
        return tabTypes.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = createPage(container.getContext(), tabTypes[position]);
        // Puts the boxed position in the tag, so getTag() on the page returns its index as an
        // Integer.
        page.setTag(Integer.valueOf(position));
        container.addView(page);
        return page;
    }

    private View createPage(Context context, BaseTabView.TabType tabType) {
        switch (tabType) {
            case VLIVE_PLUS:
                return new PurchasedVlivePlusView(context);
            case STICKER:
                return new PurchasedStickerView(context);
            case FANSHIP:
                return new PurchasedFanshipView(context);
            // Tab types other than these three have no page, so an array that holds one fails when
            // that page is created.
            default:
                throw new IllegalArgumentException("no purchases page for " + tabType);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself.
        return view == object;
    }
}
