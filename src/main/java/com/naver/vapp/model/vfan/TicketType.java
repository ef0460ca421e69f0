package com.naver.vapp.model.vfan;

public enum TicketType {
    NORMAL, INAPP;

    /**
     * The match ignores case; null or unknown values fall back to NORMAL instead of throwing.
     */
    public static TicketType parse(String value) {
        for (TicketType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return TicketType.NORMAL;
    }
}
