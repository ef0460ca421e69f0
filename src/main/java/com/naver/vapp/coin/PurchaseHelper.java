package com.naver.vapp.coin;

import android.text.TextUtils;

import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.PurchaseProduct;
import com.naver.vapp.model.v2.store.Ticket;

import java.util.List;

/**
 * Copies the rights of a completed purchase (as the store answered it) into the models on screen.
 */
public final class PurchaseHelper {

    private PurchaseHelper() {
    }

    /**
     * Gives the product, and the same product among the ticket's related products, the rights
     * the store returned for it.
     */
    public static void applyProductPurchase(Product product, Ticket ticket, List<PurchaseProduct> purchaseProducts) {
        if (purchaseProducts == null) {
            return;
        }
        for (PurchaseProduct purchased : purchaseProducts) {
            applyRights(product, purchased);
            if (ticket != null && ticket.relatedProducts != null) {
                for (Product related : ticket.relatedProducts) {
                    applyRights(related, purchased);
                }
            }
        }
    }

    /**
     * Marks the bought ticket, and the screen's ticket when it is the same one, as purchased and
     * gives their related products the rights the store returned.
     */
    public static void applyTicketPurchase(Ticket purchasedTicket, Ticket ticket, List<PurchaseProduct> purchaseProducts) {
        if (purchasedTicket != null) {
            purchasedTicket.purchased = true;
        }
        if (ticket != null && purchasedTicket != null && TextUtils.equals(ticket.ticketId, purchasedTicket.ticketId)) {
            ticket.purchased = true;
        }
        if (purchaseProducts == null) {
            return;
        }
        for (PurchaseProduct purchased : purchaseProducts) {
            if (purchasedTicket != null && purchasedTicket.relatedProducts != null) {
                for (Product related : purchasedTicket.relatedProducts) {
                    applyRights(related, purchased);
                }
            }
            if (ticket != null && ticket != purchasedTicket && ticket.relatedProducts != null) {
                for (Product related : ticket.relatedProducts) {
                    applyRights(related, purchased);
                }
            }
        }
    }

    private static void applyRights(Product product, PurchaseProduct purchased) {
        if (product != null && purchased != null && purchased.rights != null
                && TextUtils.equals(product.productId, purchased.productId)) {
            product.rights = purchased.rights;
        }
    }
}
