package com.naver.vapp.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.vapp.model.v.common.BannerModel;

/**
 * One banner: the given layout over the default banner image. A tap reports the bound banner.
 */
public class BannerView extends FrameLayout {

    public interface OnBannerListener {
        void onBannerClicked(BannerModel banner);

        void onBannerBound(BannerModel bannerModel, View convertView);
    }

    private final View content;
    private final OnBannerListener listener;
    private BannerModel banner;

    public BannerView(Context context, int layoutResId, int defaultImageResId, OnBannerListener listener) {
        super(context);
        this.listener = listener;
        content = LayoutInflater.from(context).inflate(layoutResId, this, false);
        // BannerModel carries no image url, so the default image is what shows.
        content.setBackgroundResource(defaultImageResId);
        addView(content);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BannerView.this.listener != null) {
                    BannerView.this.listener.onBannerClicked(banner);
                }
            }
        });
    }

    public void setBanner(BannerModel banner) {
        this.banner = banner;
        if (listener != null) {
            listener.onBannerBound(banner, content);
        }
    }
}
