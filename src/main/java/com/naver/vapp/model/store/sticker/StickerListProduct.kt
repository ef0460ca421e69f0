package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonClass

/**
 * An absent stickers key decodes to a new empty mutable list, never to null.
 */
@JsonClass(generateAdapter = true)
data class StickerListProduct(
    var stickers: MutableList<StickerList> = mutableListOf(),
)
