package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Places the sticker order again with the same pack and model the error handler holds.
 */
class StickerOrderRetry(
        private val parent: StickerOrderErrorHandler
) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(it: Boolean): ObservableSource<out Boolean> = parent.logic.orderStickerProduct(parent.pack, parent.model)
}
