package com.naver.vapp.model.store;

public class CoinPurchase {

	public int purchaseNo;

	public String purchaseYmdt;

	public String pgName;

	public CoinProduct coinProduct;


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The label reads purchaseSeq while the field is purchaseNo, so log output names it
		// differently from the field.
		builder.append("{ purchaseSeq: ").append(String.valueOf(purchaseNo));
		builder.append(", purchaseYmdt: ").append(purchaseYmdt);
		builder.append(", pgName: ").append(pgName);
		// Relies on CoinProduct's own toString, and prints "null" when no product is set.
		builder.append(", coinProduct: ").append(coinProduct);
		builder.append(" }");
		return builder.toString();
	}
}
