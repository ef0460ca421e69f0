package com.naver.vapp.model.store;

/**
 * A gift wraps a coin product with a start and end time, both kept as raw strings.
 */
public class GiftCoinProduct {

	public long giftSeq;

	public String giftStartYmdt;

	public String giftEndYmdt;

	public CoinProduct coinProduct;


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// giftSeq is a primitive long, so it prints 0 rather than null when absent.
		builder.append("{ giftSeq: ").append(giftSeq);
		builder.append(", giftStartYmdt: ").append(giftStartYmdt);
		builder.append(", giftEndYmdt: ").append(giftEndYmdt);
		builder.append(", coinProduct: ").append(coinProduct);
		builder.append(" }");
		return builder.toString();
	}
}
