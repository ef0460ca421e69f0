package com.naver.vapp.model.vfan.notice

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * osType is the only property without a default, so it must be present and non-null in JSON; every
 * other property falls back to its default when absent.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class NoticeParam(
    var computedLanguageCode: String? = null,
    var countryCode: String? = null,
    var inApp: Boolean = false,
    var languageCode: String? = null,
    var lastNoticeReadTime: Long = 0,
    var lastNoticeReadYmdt: Long = 0,
    var noticeNo: Long = 0,
    var osType: String,
    var searchText: String? = null,
    var serviceCode: String? = null,
    var worker: String? = null,
) : Parcelable
