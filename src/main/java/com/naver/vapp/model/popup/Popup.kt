/*
 * Holds one popup notice record, which is decoded from JSON through a Moshi-generated adapter and
 * can be passed between Android components as a Parcelable.
 */
package com.naver.vapp.model.popup

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so JSON that lacks a key yields that default. For example, an
 * absent exposeStatus becomes HIDE, aosExposed becomes false, and an absent content stays null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class Popup(

    val noticeSeq: Long = 0,

    val adminTitle: String = "",

    val type: PopupType = PopupType.TEXT,

    val exposeStatus: ExposeStatus = ExposeStatus.HIDE,

    val aosExposed: Boolean = false,

    val aosVersion: String? = null,

    val aosVersionSelect: VersionSelect? = null,

    val aosAppVersion: String? = null,

    val aosAppVersionSelect: VersionSelect? = null,

    val content: Content? = null,

    val closePeriod: ClosePeriod? = null,

    val forcedUpdate: Boolean? = null,

    val exposureWeight: Long? = null,

    val appUrl: String? = null,

    val aosMarketUrl: String? = null,

    val aosDownloadUrl: String? = null,

    val pagePopupTotalCount: Long? = null,

    val pagePopupTotalWeight: Long? = null,

    val pagePopupExposureRate: Long? = null

) : Parcelable
