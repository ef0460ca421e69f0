package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import com.naver.vapp.model.store.fanshipplus.FanshipPlusCoupon;

import java.util.List;

/**
 * Paging state starts empty: blank cursor, page 0.
 */
public class CouponPager {
    public List<FanshipPlusCoupon> coupons;
    public String cursor = "";
    public int page = 0;

    public CouponPager(List<FanshipPlusCoupon> coupons) {
        this.coupons = coupons;
    }
}
