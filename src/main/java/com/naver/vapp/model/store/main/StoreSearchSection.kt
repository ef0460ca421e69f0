package com.naver.vapp.model.store.main

import com.naver.vapp.model.store.sticker.StoreSticker
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSearchSection(
    var code: Code? = null,
    var name: String? = null,
    var resultCount: Int = 0,
    var products: List<StoreSearchProduct>? = null,
    var stickers: List<StoreSticker>? = null,
    var lightSticks: List<Stick>? = null
) {
    /**
     * Unlisted code strings are not mapped to a constant here, so parsing such a value relies on
     * the enum adapter's behavior.
     */
    enum class Code {
        SPECIAL, PACKAGE, EPISODE, STICKER, LIGHT_STICK
    }
}
