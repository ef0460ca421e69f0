package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.store.main.StickerPack
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import io.reactivex.SingleEmitter

/**
 * Bridges the sticker callback into a Single: an empty result becomes an error, so subscribers
 * only see non-empty packs.
 */
class StickerResultCallback(emitter: SingleEmitter<com.naver.vapp.ui.globaltab.more.store.sticker.Result<StickerPack>>) : StickerManager.Callback<StickerPack> {
    private val emitter: SingleEmitter<com.naver.vapp.ui.globaltab.more.store.sticker.Result<StickerPack>> = emitter
    override fun onResult(result: com.naver.vapp.ui.globaltab.more.store.sticker.Result<StickerPack>) {
        if (result.isEmpty) {
            // The error carries no message; callers can only tell that the result was empty.
            emitter.onError(Throwable())
        } else {
            emitter.onSuccess(result)
        }
    }
}
