package com.naver.zentemex.ui

import android.net.Uri

data class NextVideoMeta @JvmOverloads constructor(
        val title: String = "",
        val thumbnailUrl: Uri = Uri.EMPTY,
        val isOutStreamAd: Boolean = false
) {

    /**
     * Compares by equality, so any Uri equal to Uri.EMPTY counts as no thumbnail.
     */
    fun hasThumbnail(): Boolean = (thumbnailUrl != Uri.EMPTY)
}
