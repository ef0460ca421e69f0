/*
 * Keeps its own copy of the banner list, and the pager's adapter reads that copy for its page
 * count and for the banner of each page. setBannerList replaces the copy and notifies the adapter.
 * Each page is a new BannerView, built from the layout, default image and listener given to the
 * constructor and bound to its banner as it is created.
 */
package com.naver.vapp.ui.main.imageflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.support.v4.view.PagerAdapter;

import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.v.common.BannerModel;
import com.naver.vapp.ui.main.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable row of banners on an ImageFlowViewPager, one BannerView per page, at the height of the
 * given dimen.
 */
public class ImageFlowView extends FrameLayout {
    private final int layoutResId;
    private final int defaultImageResId;
    private final BannerView.OnBannerListener listener;
    private final ImageFlowViewPager pager;
    /**
     * The elements are copied in by setBannerList, so a caller changing its own list afterwards
     * does not change what the pager shows until setBannerList is called again.
     */
    private final List<BannerModel> banners = new ArrayList<>();

    public ImageFlowView(Context context, int layoutResId, int heightDimenResId, int defaultImageResId,
                         ImageUtil.ImageType imageType, BannerView.OnBannerListener listener) {
        super(context);
        this.layoutResId = layoutResId;
        this.defaultImageResId = defaultImageResId;
        this.listener = listener;
        pager = new ImageFlowViewPager(context, null);
        // The width fills the parent, and the height is the dimen resolved to whole pixels.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(heightDimenResId)));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BannerView view = new BannerView(getContext(), ImageFlowView.this.layoutResId,
                        ImageFlowView.this.defaultImageResId, ImageFlowView.this.listener);
                view.setBanner(banners.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged treat every page as gone, so the pager
                // destroys each page and builds it again from the new list. Otherwise existing
                // BannerViews would stay bound to the banners they were created with.
                return POSITION_NONE;
            }
        });
    }

    public void setBannerList(List<BannerModel> bannerList) {
        banners.clear();
        // A null list leaves the copy empty, so the count is 0 and the pager shows no pages.
        if (bannerList != null) {
            banners.addAll(bannerList);
        }
        pager.getAdapter().notifyDataSetChanged();
    }
}
