package com.peldatia.vfan.entity;

/**
 * Ticket kinds; parse never returns null.
 */
public enum TicketType {
    NORMAL, INAPP;

    /**
     * Case-insensitive match that defaults to NORMAL for null or unrecognised input.
     */
    public static TicketType parse(final String type) {
        for (TicketType e : TicketType.values()) {
            if (e.name().equalsIgnoreCase(type)) {
                return e;
            }
        }
        return TicketType.NORMAL;
    }
}
