package com.naver.zentemex

import android.net.Uri

/**
 * Data class equality compares every field, including defaultTrack.
 */
data class MediaTrack constructor(
        val id: String,
        val title: String,
        val playTime: String,
        val thumbnailUrl: Uri,
        val defaultTrack: Boolean = false
)
