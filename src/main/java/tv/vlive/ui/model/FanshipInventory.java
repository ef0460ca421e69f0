package tv.vlive.ui.model;

import com.naver.vapp.model.v2.store.TicketInventory;

/**
 * Pairs a TicketInventory with an available flag.
 */
public class FanshipInventory {
    public TicketInventory inventory;
    public boolean available;

    public FanshipInventory(TicketInventory inventory, boolean available) {
        this.inventory = inventory;
        this.available = available;
    }
}
