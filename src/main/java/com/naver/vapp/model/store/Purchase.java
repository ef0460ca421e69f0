package com.naver.vapp.model.store;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class Purchase {
	public long paymentNo;
	public String paymentUserType;
	public String paymentUserId;
	public String serviceId;
	public String paymentPrice;
	public String paymentType;
	public String billingCpId;
	public long billingPaymentSeq;
	public String pgCd;
	public String pgName;
	public String paymentStatus;
	public String paymentPriceCurrency;
	public String paymentCountry;
	public String paymentPlatformType;

	public List<PurchaseProduct> purchaseProducts;

	/**
	 * @return true : 결제 완료건
	 */
	@JsonIgnore
	public boolean isComplete() {
		// Exact, case-sensitive match. paymentStatus must be non-null before this is called.
		return paymentStatus.equals("COMPLETE");
	}
}
