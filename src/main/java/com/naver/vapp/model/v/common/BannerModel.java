package com.naver.vapp.model.v.common;

import tv.vlive.model.ModelCompat;

/**
 * One event banner of a banner list: its sequence number and the app scheme its click opens.
 */
public class BannerModel extends ModelCompat {
    public int bannerSeq;
    public String scheme;

    public BannerModel() {
    }
}
