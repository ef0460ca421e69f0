package com.naver.vapp.model.store;

@Deprecated
public enum TicketPriceCurrency {
	/**
	 * VCOIN and Unknown have empty symbols, and IDR uses its currency code instead of a sign.
	 */
	VCOIN(""),
	KRW("₩"),
	USD("$"),
	IDR("IDR"),
	Unknown("");

	public String symbol;

	TicketPriceCurrency(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}
}
