package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi uses these defaults only for absent keys; an explicit JSON null still yields null here.
 */
@JsonClass(
    generateAdapter = true
)
@Keep
data class FanshipPlus(
    val channelCode: String = "",
    val agencySeq: Long? = 0,
    val name: String? = "",
    val fandomName: String? = "",
    val bundles: List<FanshipPlusBundle>? = listOf()
)
