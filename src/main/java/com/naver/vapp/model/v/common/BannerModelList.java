package com.naver.vapp.model.v.common;

import java.util.List;

import tv.vlive.model.ModelCompat;

/**
 * The banners shown together in one banner row.
 */
public class BannerModelList extends ModelCompat {
    public List<BannerModel> bannerList;

    public BannerModelList() {
    }
}
