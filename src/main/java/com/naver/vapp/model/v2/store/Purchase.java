package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * Payment record, with status kept as raw text.
 */
public class Purchase {
    public String serviceId;
    public long paymentNo;
    public long billingPaymentSeq;
    public String paymentCountry;
    public String paymentUserType;
    public String paymentUserId;
    public String paymentStatus;
    public String paymentPlatformType;
    public String paymentPriceCurrency;
    public String paymentPrice;
    public List<PurchaseProduct> purchaseProducts;
    public String paymentType;
    public String billingCpId;
    public String pgCd;
    public String pgName;


    @JsonIgnore
    public boolean isComplete() {
        // Throws when paymentStatus is null; a case mismatch counts as not complete.
        return paymentStatus.equals("COMPLETE");
    }
}
