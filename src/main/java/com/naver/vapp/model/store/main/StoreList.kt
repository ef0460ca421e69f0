package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonClass

/**
 * An absent vstores key yields an empty ArrayList; an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class StoreList (
        var vstores: List<CelebStoreList>? = ArrayList()
)
