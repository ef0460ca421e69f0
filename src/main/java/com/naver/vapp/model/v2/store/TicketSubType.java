package com.naver.vapp.model.v2.store;

public enum TicketSubType {

    INAPP, // 앱내결제
    NORMAL, // 에피소드
    EVENT, // 이벤트 꾸러미
    COIN_TRANS,
    COIN_EXPIRED;

    /**
     * Returns null for a null argument rather than the string "null".
     */
    public static String toString(TicketSubType ticketSubType) {
        if (ticketSubType == null) {
            return null;
        }
        return ticketSubType.toString();
    }
}
