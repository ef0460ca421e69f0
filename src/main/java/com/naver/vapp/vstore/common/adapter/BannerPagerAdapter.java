package com.naver.vapp.vstore.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.home.VStoreHomeBannerModel;

import java.util.List;

/**
 * Banner pages. With more than one banner, a copy of the last banner comes first and a copy of
 * the first banner comes last, so the pager can loop.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final List<VStoreHomeBannerModel> items;

    public BannerPagerAdapter(List<VStoreHomeBannerModel> items) {
        this.items = items;
    }

    public List<VStoreHomeBannerModel> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size() > 1 ? items.size() + 2 : items.size();
    }

    private VStoreHomeBannerModel getItem(int position) {
        if (items.size() > 1) {
            return items.get((position - 1 + items.size()) % items.size());
        }
        return items.get(position);
    }

    /**
     * Pager position of the first banner of the tab, or of the first banner when none is.
     */
    public int getPositionOf(VStoreTabCode tabCode) {
        int offset = items.size() > 1 ? 1 : 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == tabCode) {
                return i + offset;
            }
        }
        return offset;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String image = getItem(position).image;
        if (image != null) {
            ImageUtil.loadImage(image, imageView, R.drawable.starhome_starinfo_noimg, R.drawable.starhome_starinfo_noimg, ImageUtil.ImageType.VSTORE_HOME_BANNER);
        } else {
            imageView.setImageResource(R.drawable.starhome_starinfo_noimg);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
