package com.naver.vapp.model.store

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The defaults here apply whenever a key is missing from the JSON, because the adapter leaves that
 * field's mask bit set.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StickerProductMeta(var packSeq: Int = 0,
                              var packCode: String? = null,
                              var sticker: StickerMeta? = null,
                              var representedImageUrl: String? = null,
                              var type: String? = null,
                              var version: Int = 0) : Parcelable
