package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the adapter for this class; productType and channel may be absent from JSON and
 * then take their declared defaults.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ProductChannelInfo(
    val productId: String,
    var productType: String = "",
    val channel: Channel? = null
) : Parcelable {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Channel(
        var channelCode: String,
        var name: String?
    ) : Parcelable
}
