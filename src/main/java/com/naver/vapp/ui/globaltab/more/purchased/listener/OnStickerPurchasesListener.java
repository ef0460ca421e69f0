package com.naver.vapp.ui.globaltab.more.purchased.listener;

import com.naver.vapp.model.store.sticker.StickerList;

/**
 * loadMore tells whether the loaded list is a further page.
 */
public interface OnStickerPurchasesListener {
    void onStickerListLoaded(boolean loadMore, StickerList stickerList);
}
