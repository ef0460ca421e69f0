package tv.vlive.ui.presenter.uke;

import java.util.List;

import tv.vlive.model.MyFanship;

/**
 * Model of the My Fanship coupon carousel: the product's coupons and, in title, the couponSeq of
 * the coupon in view (kept across rebinds by FanshipCouponSlotPresenter).
 */
public class CouponPager {
    public List<MyFanship.Coupon> coupons;
    public String title = "";

    public CouponPager(List<MyFanship.Coupon> coupons) {
        this.coupons = coupons;
    }
}
