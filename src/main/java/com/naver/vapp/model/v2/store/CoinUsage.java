package com.naver.vapp.model.v2.store;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.util.gson.Exclude;
import tv.vlive.util.gson.StoreDateSerializer;

/**
 * One line of coin history; the price, title and time used depend on whether the payment was
 * refunded.
 */
public class CoinUsage {
    private static final String TITLE_FORMAT = "[%s] %s";

    public enum PaymentStatus {
        COMPLETE,
        REFUNDMENT
    }

    private String usageName;
    private int usedPrice;

    /**
     * Gson reads the date through StoreDateSerializer, while Jackson goes through the string
     * setters below.
     */
    @Exclude(deserialize = false)
    @JsonAdapter(StoreDateSerializer.class)
    private Date usedYmdt;

    private PaymentStatus paymentStatus;

    private int refundmentPrice;

    @Exclude(deserialize = false)
    @JsonAdapter(StoreDateSerializer.class)
    private Date refundmentYmdt;

    /**
     * A refunded entry shows the refund amount; any other status, null included, shows the used
     * amount.
     */
    public int getPrice() {
        return paymentStatus == PaymentStatus.REFUNDMENT ? refundmentPrice : usedPrice;
    }

    @JsonIgnore
    public Date getUsageTime() {
        return usedYmdt;
    }

    @JsonIgnore
    public Date getRefundmentTime() {
        return refundmentYmdt;
    }

    /**
     * Refunded entries are prefixed with the localized refund label, as in "[label] name".
     */
    public String getTitle(Context context) {
        String title;
        if (paymentStatus == PaymentStatus.REFUNDMENT) {
            title = String.format(TITLE_FORMAT, context.getString(R.string.mycoin_refund), usageName);
        } else {
            title = usageName;
        }
        return title;
    }

    @JsonSetter("usedYmdt")
    public void setUsedYmdt(String date) {
        // An empty or null date keeps the previous value instead of becoming the current time.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // Text that does not parse falls back to the current time, not null.
        usedYmdt = TimeUtils.parseIsoDateOrNow(date);
    }

    @JsonSetter("refundmentYmdt")
    public void setRefundmentYmdt(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        refundmentYmdt = TimeUtils.parseIsoDateOrNow(date);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("{ usageName: ");
        b.append(usageName);

        b.append(", ");
        b.append("usedPrice: ");
        b.append(usedPrice);

        b.append(", ");
        b.append("usedYmdt: ");
        b.append(usedYmdt);

        b.append(", ");
        b.append("paymentStatus: ");
        b.append(paymentStatus);

        b.append(", ");
        b.append("refundmentPrice: ");
        b.append(refundmentPrice);

        b.append(", ");
        b.append("refundmentYmdt: ");
        b.append(refundmentYmdt);
        b.append(" }");
        return b.toString();
    }
}
