/*
 * Builds the fanship purchase titles by paging through all active inventories, then all expired
 * ones, and merging both into one list for the base list view. The expired fetch starts inside the
 * flatMap of the active one, so the two status lists are fetched one after the other rather than
 * in parallel. Inventories without a ticket or a ticket title are left out.
 */
package com.naver.vapp.ui.common.purchased;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.shared.api.managers.ApiManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The user's fanship subscriptions: active ones first, then expired ones marked as such.
 */
public class PurchasedFanshipView extends PurchasedListView {
    private static final int PAGE_SIZE = 20;
    private static final String STATUS_ACTIVE = "NORMAL,WAIT";
    private static final String STATUS_EXPIRED = "EXPIRE";

    public PurchasedFanshipView(Context context) {
        super(context);
    }

    @Override
    protected Observable<List<String>> fetchPurchaseTitles() {
        RxStore rxStore = new RxStore(getContext(), ApiManager.from(getContext()).getContentService());
        String expired = getContext().getString(R.string.purchases_expired);
        return fetchInventories(rxStore, STATUS_ACTIVE, 0)
                .flatMap(active -> fetchInventories(rxStore, STATUS_EXPIRED, 0).map(ended -> {
                    List<String> titles = new ArrayList<>();
                    for (TicketInventory inventory : active) {
                        if (inventory.ticket != null && inventory.ticket.getTitle() != null) {
                            titles.add(inventory.ticket.getTitle());
                        }
                    }
                    for (TicketInventory inventory : ended) {
                        if (inventory.ticket != null && inventory.ticket.getTitle() != null) {
                            titles.add(inventory.ticket.getTitle() + " (" + expired + ")");
                        }
                    }
                    return titles;
                }));
    }

    /**
     * Pages through the inventories of the given status until a page comes back short.
     */
    private Observable<List<TicketInventory>> fetchInventories(RxStore rxStore, String status, int offset) {
        return rxStore.fetchFanshipInventories(offset, PAGE_SIZE, status)
                .flatMap(page -> {
                    // A short page ends the recursion. With 45 active inventories, requests go to
                    // offsets 0, 20 and 40, and the 5-item page stops it. When the total is an
                    // exact multiple, such as 40, one more request at offset 40 returns an empty
                    // page, which stops it. A null page counts as empty.
                    if (page == null || page.size() < PAGE_SIZE) {
                        return Observable.just(page != null ? page : new ArrayList<TicketInventory>());
                    }
                    return fetchInventories(rxStore, status, offset + PAGE_SIZE).map(rest -> {
                        // Copies the page so that the earlier page comes before the later ones and
                        // the list from the response is left unchanged.
                        List<TicketInventory> all = new ArrayList<>(page);
                        all.addAll(rest);
                        return all;
                    });
                });
    }

    @Override
    protected String getEmptyMessage() {
        return getContext().getString(R.string.my_buylist_chplus_empty) + "\n"
                + getContext().getString(R.string.buylist_empty_description_fanship);
    }
}
