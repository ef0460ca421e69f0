package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonClass

/**
 * Default empty lists let the generated adapter omit tabs or sections absent from JSON.
 */
@JsonClass(generateAdapter = true)
data class StoreSearch(
        var tabs: MutableList<Tab> = mutableListOf(),
        var sections: MutableList<StoreSearchSection> = mutableListOf()
)
