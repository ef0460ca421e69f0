package com.naver.vapp.ui.globaltab.more.purchased.model;

import com.naver.vapp.model.store.TicketInventory;

/**
 * Pairs a ticket with its selection state; the constructor sets both fields.
 */
public class FanshipInventory {
    public TicketInventory ticket;
    public boolean selected = false;

    public FanshipInventory(TicketInventory ticket, boolean selected) {
        this.ticket = ticket;
        this.selected = selected;
    }
}
