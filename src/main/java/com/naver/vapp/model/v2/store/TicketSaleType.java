package com.naver.vapp.model.v2.store;

public enum TicketSaleType {
    NORMAL,
    COIN,
    SEASON,
    SUBSCRIBE_PERIOD_PAYNOW,
    SUBSCRIBE_PERIOD_PREPAY,
    SUBSCRIBE_NONPERIOD_PAYNOW;

    /**
     * Returns null for a null argument rather than the string "null".
     */
    public static String toString(TicketSaleType ticketSaleType) {
        if (ticketSaleType == null) {
            return null;
        }
        return ticketSaleType.toString();
    }
}
