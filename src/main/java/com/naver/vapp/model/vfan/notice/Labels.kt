package com.naver.vapp.model.vfan.notice

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Field names must match the JSON keys read and written by LabelsJsonAdapter; all default to null
 * when absent.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Labels(
    var pageTitle: String? = null,
    var searchFailed: String? = null,
    var searchPlaceholder: String? = null,
    var shareWithBand: String? = null
) : Parcelable
