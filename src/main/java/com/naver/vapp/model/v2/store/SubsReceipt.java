package com.naver.vapp.model.v2.store;

/**
 * Subscription receipt.
 */
public class SubsReceipt {
    public String paymentNo;
    public String subscriptionEndYmdt;

    public SubsReceipt() {
    }

    @Override
    public String toString() {
        // Only paymentNo is printed; the end date is omitted.
        StringBuilder sb = new StringBuilder();
        sb.append("{ ").append("paymentNo: ").append(this.paymentNo).append(" }");
        return sb.toString();
    }
}
