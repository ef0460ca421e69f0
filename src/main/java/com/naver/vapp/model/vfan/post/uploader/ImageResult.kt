package com.naver.vapp.model.vfan.post.uploader

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Unset width, height, fileSize and index default to -1 when built in code.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ImageResult(
    var index: Int = -1,
    var url: String?,
    var path: String?,
    var fileName: String?,
    var width: Long = -1,
    var height: Long = -1,
    var fileSize: Long = -1,
    var thumbnail: String?
) : Parcelable
