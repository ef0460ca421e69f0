/*
 * Holds one play-count report as a Gson-serializable data class whose property names map to short
 * JSON keys through @SerializedName. Most device and platform fields take their defaults from
 * Build, ZenteMex.VERSION_NAME and the current ServiceId when the object is built. The properties
 * u, pm, sm, vm and uid are var, so they can be filled in after construction.
 */
package com.naver.zentemex.analytics.pcpt.model

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.constant.ServiceId
import com.naver.zentemex.player.ZenteMex

/**
 * Only vid and sid lack defaults, so every caller must supply both.
 */
data class PlayCount(
    @SerializedName("vid") @Expose val vid: String,
    @SerializedName("inout") @Expose val inout: String = "in",
    @SerializedName("sid") @Expose val sid: Int,
    @SerializedName("pt") @Expose val pt: String = "neon_and",
    @SerializedName("pv") @Expose val pv: String = ZenteMex.VERSION_NAME,
    @SerializedName("d") @Expose val d: String = Build.MODEL,
    @SerializedName("os") @Expose val os: String = "android",
    @SerializedName("osv") @Expose val osv: String = Build.VERSION.RELEASE,
    @SerializedName("u") @Expose var u: String = "",
    @SerializedName("stp") @Expose val stp:
    Int = when (ServiceId.current()) {
        /**
         * The service type is fixed at construction: NAVERTV maps to 1, LINETV to 2, any other
         * service to 0.
         */
        ServiceId.NAVERTV -> 1
        ServiceId.LINETV -> 2
        else -> 0
    },
    @SerializedName("vt") @Expose val vt: String = "",
    @SerializedName("pm") @Expose var pm: String? = null,
    @SerializedName("sm") @Expose var sm: String? = null,
    @SerializedName("vm") @Expose var vm: String? = null,
    @SerializedName("uid") @Expose var uid: String? = null,
    @SerializedName("callbackData") @Expose val callbackData: Map<String, String>? = null
) : PctModel
