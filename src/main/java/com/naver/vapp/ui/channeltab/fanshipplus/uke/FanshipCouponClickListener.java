package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import com.naver.vapp.model.store.fanshipplus.FanshipPlusCoupon;

public interface FanshipCouponClickListener {
    void onCouponClick(FanshipPlusCoupon coupon);
}
