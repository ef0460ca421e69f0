package tv.vlive.model.vstore;

/**
 * Coupon linked to a panel item.
 */
public class RelatedCoupon {
    public int couponNo;
    public boolean hasRedeemCode;
}
