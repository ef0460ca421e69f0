package com.naver.zentemex.ui

import android.net.Uri

/**
 * The three trailing optional fields default to an empty string rather than null.
 */
data class RelatedItem @JvmOverloads
constructor(
        val title: String,
        val thumbnailImageUrl: Uri,
        val duration: Long,
        val playCount: String? = "",
        var likeCount: String? = "",
        var adultContentDescription: String? = ""
)
