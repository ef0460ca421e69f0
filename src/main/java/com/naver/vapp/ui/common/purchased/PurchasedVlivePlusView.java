/*
 * Lists the titles bought through VLIVE+ orders. It pages through every order 100 at a time, then
 * flattens each order into its ticket titles followed by its product titles. Unlike the other
 * purchase pages, it also reloads on refresh(), which calls load directly and so ignores whether
 * the page has loaded before.
 */
package com.naver.vapp.ui.common.purchased;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.model.store.ItemPurchase;
import com.naver.vapp.model.store.ProductInventory;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import tv.vlive.feature.playback.AntiSingletonCompat;

/**
 * The user's VLIVE+ orders: each ticket bought and each video product bought.
 */
public class PurchasedVlivePlusView extends PurchasedListView implements TabRefreshable {
    private static final int PAGE_SIZE = 100;

    public PurchasedVlivePlusView(Context context) {
        super(context);
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    protected Observable<List<String>> fetchPurchaseTitles() {
        return fetchPurchases(0).map(purchases -> {
            List<String> titles = new ArrayList<>();
            // One order can yield several titles or none; orders with null inventories or untitled
            // items add nothing.
            for (ItemPurchase purchase : purchases) {
                if (purchase.ticketInventory != null) {
                    for (TicketInventory inventory : purchase.ticketInventory) {
                        if (inventory.ticket != null && inventory.ticket.getTitle() != null) {
                            titles.add(inventory.ticket.getTitle());
                        }
                    }
                }
                if (purchase.productInventory != null) {
                    for (ProductInventory inventory : purchase.productInventory) {
                        if (inventory.product != null && inventory.product.getTitle() != null) {
                            titles.add(inventory.product.getTitle());
                        }
                    }
                }
            }
            return titles;
        });
    }

    /**
     * Pages through the orders until a page comes back short.
     */
    private Observable<List<ItemPurchase>> fetchPurchases(int offset) {
        Context context = getContext();
        RxContent contentService = ApiManager.from(context).getContentService();
        // Each page request passes the playback region and gcc read from the context, and leaves
        // the last three arguments null.
        return contentService.itemPurchase(offset, PAGE_SIZE, AntiSingletonCompat.getPlaybackRegion(context),
                AntiSingletonCompat.getGcc(context), null, null, null)
                .flatMap(response -> {
                    // A response with null results is treated as an empty page, which ends the
                    // paging.
                    List<ItemPurchase> page = response.results != null ? response.results : new ArrayList<>();
                    // Example: 250 orders take requests at offsets 0, 100 and 200. The last page
                    // has 50 items, so it is returned and the pages are joined in order.
                    if (page.size() < PAGE_SIZE) {
                        return Observable.just(page);
                    }
                    return fetchPurchases(offset + PAGE_SIZE).map(rest -> {
                        // Copies this page, then appends the later pages, keeping the order of the
                        // responses.
                        List<ItemPurchase> all = new ArrayList<>(page);
                        all.addAll(rest);
                        return all;
                    });
                });
    }

    @Override
    protected String getEmptyMessage() {
        return getContext().getString(R.string.my_buylist_empty) + "\n"
                + getContext().getString(R.string.buylist_empty_description_premium);
    }
}
