package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.naver.vapp.model.store.main.Fanship
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from renaming or removing the constructor that the adapter looks up by
 * reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PreSaleTicket(
    val title: String? = "",
    val certificateStartAt: String? = "",
    val certificateEndAt: String? = "",
    val preSaleStartAt: String? = "",
    val preSaleEndAt: String? = "",
    val performanceStartAt: String? = "",
    val performanceEndAt: String? = "",
    val postAppUrl: String? = "",
    val ticketUrl: String? = "",
    val clientLogoUrl: String? = "",
    val isLast: Boolean? = false,
    var fanshipType: Fanship.ProductPackageType? = null,
    var channelCode: String? = null
) {
    companion object {
        @JvmStatic
        fun convertTimeStringToLong(time: String): Long? = time.toLongOrNull()
    }
}
