package com.naver.vapp.model.v2.store;

/**
 * VCOIN and Unknown share an empty symbol, so the symbol alone cannot tell them apart.
 */
@Deprecated
public enum TicketPriceCurrency {
    VCOIN(""),
    KRW("₩"),
    USD("$"),
    IDR("IDR"),
    Unknown("");

    String symbol;

    TicketPriceCurrency(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
