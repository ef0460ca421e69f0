package com.naver.vapp.model.store;

public class SubsReceipt {
	public String paymentNo;
	public String subscriptionEndYmdt;

	@Override
	public String toString() {
		// Only paymentNo is printed; subscriptionEndYmdt stays out of this text.
		return "{ paymentNo: " + this.paymentNo + " }";
	}
}
