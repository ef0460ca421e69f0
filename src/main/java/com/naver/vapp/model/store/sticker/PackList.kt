package com.naver.vapp.model.store.sticker

import com.squareup.moshi.JsonClass

/**
 * An absent packList gives an empty mutable list, never null.
 */
@JsonClass(generateAdapter = true)
data class PackList (var packList: List<PackListItem> = mutableListOf<PackListItem>())
