package com.naver.vapp.ui.globaltab.more.purchased.listener;

import com.naver.vapp.model.store.TicketInventory;

/**
 * Receives ticket selection and ticket download requests.
 */
public interface OnVliveTicketListener {
    void onTicketSelected(TicketInventory ticketInventory);
    void onTicketDownloadRequested(TicketInventory ticketInventory);
}
