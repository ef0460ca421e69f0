package com.naver.vapp.model.v2.store;

/**
 * Coupon details as received; the give dates stay raw strings.
 */
public class Coupon {

    /**
     * Status of the coupon as sent by the server.
     */
    public enum Status {
        OK, STOP
    }

    int couponNo;
    String title;
    String description;
    Status couponStatus;
    String discountType;
    long discountValue;
    Currency discountCurrency;
    String giveStartYmdt;
    String giveEndYmdt;

    /**
     * Prints every field, with title and description last.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Coupon { couponNo: ");
        b.append(couponNo);

        b.append(", ");
        b.append("couponStatus: ");
        b.append(couponStatus);

        b.append(", ");
        b.append("discountType: ");
        b.append(discountType);

        b.append(", ");
        b.append("discountValue: ");
        b.append(discountValue);

        b.append(", ");
        b.append("discountCurrency: ");
        b.append(discountCurrency);

        b.append(", ");
        b.append("giveStartYmdt: ");
        b.append(giveStartYmdt);

        b.append(", ");
        b.append("giveEndYmdt: ");
        b.append(giveEndYmdt);

        b.append(", ");
        b.append("title: ");
        b.append(title);

        b.append(", ");
        b.append("description: ");
        b.append(description);

        b.append("}");
        return b.toString();
    }
}
