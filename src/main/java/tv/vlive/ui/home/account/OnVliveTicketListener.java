package tv.vlive.ui.home.account;

import com.naver.vapp.model.v2.store.TicketInventory;

/**
 * Selection and purchase events for a ticket.
 */
public interface OnVliveTicketListener {
	void onTicketSelected(TicketInventory ticket);
	void onTicketPurchased(TicketInventory ticket);
}
