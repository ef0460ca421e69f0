package com.naver.zentemex.service.mediasession

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat

/**
 * What the media session and the notification show for the playing media: title, subtitle
 * (e.g. the channel name), artist and the large icon. [allowedKeys] limits the metadata keys
 * written to the session; null allows all.
 */
data class MediaControlMeta @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val artist: String? = null,
    val largeIcon: Bitmap? = null,
    val allowedKeys: Set<String>? = null
) {
    val album: String? get() = subtitle
    val artwork: Bitmap? get() = largeIcon
}

internal fun MediaMetadataCompat.Builder.putText(
    key: String,
    value: CharSequence?,
    allowedKeys: Set<String>?
): MediaMetadataCompat.Builder =
    if (allowedKeys == null || key in allowedKeys) putText(key, value) else this

internal fun MediaMetadataCompat.Builder.putBitmap(
    key: String,
    value: Bitmap?,
    allowedKeys: Set<String>?
): MediaMetadataCompat.Builder =
    if (allowedKeys == null || key in allowedKeys) putBitmap(key, value) else this
