package com.naver.vapp.ui.globaltab.more.store.search.v2

import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.ui.error.SearchNoResultException
import io.reactivex.functions.Consumer

/**
 * Fails the stream with SearchNoResultException when a loaded page has no stickers.
 */
object StickerPageEmptyResultChecker : Consumer<List<StoreSticker>> {
    override fun accept(loaded: List<StoreSticker>) {
        if (loaded.size == 0) {
            throw SearchNoResultException()
        }
    }

}
