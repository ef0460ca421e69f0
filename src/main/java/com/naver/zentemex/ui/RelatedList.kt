package com.naver.zentemex.ui

/**
 * currentPlayIndex defaults to -1, which is never a valid index into relatedItems.
 */
data class RelatedList @JvmOverloads
constructor(
        var relatedItems: List<RelatedItem> = ArrayList(),
        var currentPlayIndex: Int = -1,
        var description: String? = null

)
