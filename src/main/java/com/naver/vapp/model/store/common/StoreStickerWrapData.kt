package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class; stickers must be present and not null.
 */
@JsonClass(generateAdapter = true)
data class StoreStickerWrapData(
    val stickers: List<StoreStickerV2>
)
