package tv.vlive.model;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.vapp.R;

/**
 * One coin purchase record, with optional refund information.
 */
public class PurchasesCoin {

    public int purchaseNo;
    public Coin coinProduct;
    public String purchaseYmdt;
    public float purchasePrice;
    public float refundmentPrice;
    public String refundmentYmdt;
    public String pgName;
    public String platformType;
    public boolean includeRefund;

    private String getLabel(Context context, boolean fullRefund) {
        return context.getString(fullRefund ? R.string.my_coin_refunded:R.string.my_coin_partial_refund);
    }

    @JsonIgnore
    public String getDate() {
        // Once any refund exists, the refund time is shown instead of the purchase time.
        return hasRefund() ? refundmentYmdt : purchaseYmdt;
    }

    /**
     * @return 환불이력이 있으면 타이틀 앞에 "환불완료" or "부분환불" 을 붙인다.
     * 전체환불/부분환불 판단 \- (구매금액- 환불금액) <= 0 이면 전체 환불.
     */
    public String getTitleWithRefundLabel(Context context) {
        String title = coinProduct.title;
        if (this.refundmentPrice <= 0f) {
            return title;
        }

        // For example, a price of 3.0 with a refund of 3.0 gives 0, which counts as a full refund,
        // while a refund of 1.0 counts as partial.
        boolean fullRefund = (purchasePrice - refundmentPrice) <= 0f;

        return String.format("%s %s", getLabel(context, fullRefund), title);
    }

    /**
     * The platform type is reported only for purchases that have not been refunded.
     */
    public Boolean hasPlatformType() {
        return !TextUtils.isEmpty(this.platformType) && !hasRefund();
    }

    /**
     * Any positive refund amount counts, partial or full.
     */
    public Boolean hasRefund() {
        return refundmentPrice > 0f;
    }

    @Override
    public String toString() {
        return "{ purchaseSeq: " + purchaseNo
                + ", purchaseYmdt: " + purchaseYmdt
                + ", pgName: " + pgName
                + ", coinProduct: " + coinProduct
                + ", platformType: " + platformType
                + ", includeRefund: " + includeRefund
                + ", purchasePrice: " + purchasePrice
                + ", refundmentPrice: " + refundmentPrice
                + ", refundmentYmdt" + refundmentYmdt
                +" }";
    }
}
