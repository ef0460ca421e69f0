package com.naver.vapp.ui.globaltab.more.store.search;

import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener;

/**
 * Store search callbacks on top of the shared store item click handling.
 */
public interface StoreSearchEventListener extends OnStoreItemClickListener {
    void onSearchSubmit(String query);

    void onSearchCleared();

    /**
     * Position is an index into the search history list shown to the user.
     */
    void onHistoryItemRemove(int position);
}
