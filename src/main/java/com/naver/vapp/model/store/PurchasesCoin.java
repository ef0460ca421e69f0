package com.naver.vapp.model.store;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PurchasesCoin {
	public int purchaseNo; // 구매 번호
	public String purchaseYmdt;
	public String pgName;
	public Coin coinProduct;
	public String platformType;
	public boolean includeRefund;
	public float purchasePrice;
	public float refundmentPrice;
	public String refundmentYmdt;

	@JsonIgnore
	public String getDate() {
		// A row counts as refunded only when refundmentPrice is above zero; the includeRefund flag
		// is not consulted. Example: refundmentPrice 0.0 returns purchaseYmdt.
		return hasRefund() ? refundmentYmdt : purchaseYmdt;
	}

	public Boolean hasPlatformType() {
		// Refunded rows always report false, even when platformType is set.
		return !TextUtils.isEmpty(platformType) && !hasRefund();
	}

	public Boolean hasRefund() {
		return refundmentPrice > 0.0f;
	}

	@Override
	public String toString() {
		return "{ purchaseSeq: "  + this.purchaseNo +
				", purchaseYmdt: " + this.purchaseYmdt +
				", pgName: " + this.pgName +
				", coinProduct: "  + this.coinProduct +
				", platformType: " + this.platformType +
				", includeRefund: " + this.includeRefund +
				", purchasePrice: " + this.purchasePrice +
				", refundmentPrice: " + this.refundmentPrice +
				", refundmentYmdt" + this.refundmentYmdt +" }";
	}
}
