/*
 * Merges the rights from a purchase response into in-memory products and tickets, so a screen can
 * mark them bought without reloading. Both entry points first handle the item bought directly,
 * then walk every ticket's related products; apply does the actual per-product merge by productId.
 * Null lists, null entries and a null purchase list are skipped at each level.
 */
package com.naver.vapp.purchase;

import android.text.TextUtils;

import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.PurchaseProduct;
import com.naver.vapp.model.v2.store.RightType;
import com.naver.vapp.model.v2.store.Ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the products a completed purchase returned (with the rights it granted) to the products and tickets
 * a screen shows, so they show as bought without reloading.
 */
public class PurchaseManager {

    public static void applyPurchases(Product product, List<Ticket> tickets, List<PurchaseProduct> purchased) {
        apply(product, purchased);
        applyToTickets(tickets, purchased);
    }

    /**
     * A bought ticket is flagged, and so is every list entry with the same ticketId, since the
     * list may hold another instance of that ticket.
     */
    public static void applyPurchases(Ticket ticket, List<Ticket> tickets, List<PurchaseProduct> purchased) {
        if (ticket != null) {
            ticket.purchased = true;
            applyToProducts(ticket.relatedProducts, purchased);
            if (tickets != null) {
                for (Ticket item : tickets) {
                    if (item != null && TextUtils.equals(item.ticketId, ticket.ticketId)) {
                        item.purchased = true;
                    }
                }
            }
        }
        // Runs even when ticket is null, so related products in the list still get their rights.
        applyToTickets(tickets, purchased);
    }

    private static void applyToTickets(List<Ticket> tickets, List<PurchaseProduct> purchased) {
        if (tickets != null) {
            for (Ticket ticket : tickets) {
                if (ticket != null) {
                    applyToProducts(ticket.relatedProducts, purchased);
                }
            }
        }
    }

    private static void applyToProducts(List<Product> products, List<PurchaseProduct> purchased) {
        if (products != null) {
            for (Product product : products) {
                apply(product, purchased);
            }
        }
    }

    private static void apply(Product product, List<PurchaseProduct> purchased) {
        // Nothing to merge when either side is null.
        if (product == null || purchased == null) {
            return;
        }
        for (PurchaseProduct item : purchased) {
            // Entries without rights or for another productId are passed over; several matching
            // entries are merged one after another.
            if (item == null || item.rights == null || !TextUtils.equals(item.productId, product.productId)) {
                continue;
            }
            // Copies instead of adding to product.rights in place, keeping order and appending new
            // rights. Example: rights [A] and a purchase with [A, B] give [A, B].
            List<RightType> rights = product.rights == null ? new ArrayList<RightType>() : new ArrayList<>(product.rights);
            for (RightType right : item.rights) {
                if (!rights.contains(right)) {
                    rights.add(right);
                }
            }
            // The product gets the new list, so any other holder of the old list keeps the old
            // rights.
            product.rights = rights;
        }
    }
}
