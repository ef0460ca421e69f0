package com.naver.zentemex.analytics.pcpt.model

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.constant.ServiceId
import com.naver.zentemex.player.ZenteMex

data class PlayTimeData(

    @SerializedName("vid")
    @Expose
    val vid: String,
    @SerializedName("sid")
    @Expose
    val sid: Int,
    @SerializedName("pt")
    @Expose
    val pt: String = "neon_and",
    @SerializedName("pv")
    @Expose
    val pv: String = ZenteMex.VERSION_NAME,
    @SerializedName("os")
    @Expose
    val os: String = "android",
    @SerializedName("osv")
    @Expose
    val osv: String = Build.VERSION.RELEASE,

    @SerializedName("u")
    @Expose
    var u: String = "", // userId
    @SerializedName("stp")
    @Expose
    val stp: Int = when (ServiceId.current()) {
        /**
         * stp is fixed when the instance is built, so a later change of ServiceId.current()
         * doesn't update it.
         */
        ServiceId.NAVERTV -> 1 // 네이버 tv
        ServiceId.LINETV -> 2 // 라인 tv
        else -> 0
    },
    @SerializedName("vt")
    @Expose
    val vt: String = "", // VOD
    @SerializedName("it")
    @Expose
    var it: Long = 0L, // item duration
    @SerializedName("du")
    @Expose
    var du: Long = 0L, // 플레이 듀레이션
    @SerializedName("ct")
    @Expose
    var ct: String = "", // chanelId
    @SerializedName("lv")
    @Expose
    val lv: Int = 1,
    @SerializedName("ctype")
    @Expose
    val ctype: Int = 0,
    @SerializedName("p2p")
    @Expose
    val p2p: Int = 0,
    @SerializedName("ns")
    @Expose
    var ns: Int = 0, // network state
    @SerializedName("ec")
    @Expose
    var ec: String = "", // error code
    @SerializedName("cdn")
    @Expose
    var cdn: String = "", // CDN 도메인 comma separated
    @SerializedName("vd") //영상 코덱
    @Expose
    var vd: String = "",
    @SerializedName("prtc") //프로토콜
    @Expose
    var prtc: Int = 0,
    @SerializedName("adli")
    @Expose
    val adli: MutableList<AdInfo> = mutableListOf(),
    @SerializedName("ql")
    @Expose
    val ql: MutableList<QualityInfo> = mutableListOf(),
    @SerializedName("sm")
    @Expose
    var sm: String? = null,
    @SerializedName("vm")
    @Expose
    var vm: String? = null, // viewMode
    @SerializedName("inout")
    @Expose
    val inout: String = "in",
    @Expose
    val callbackData: Map<String, String>? = null
) {

    // copy() is shallow, so adli, ql and callbackData are rebuilt here so the snapshot shares no
    // list or map with the live record. AdInfo uses copy() while QualityInfo uses deepCopy().
    fun deepCopy(): PlayTimeData {
        return this.copy(
            adli = this.adli.map { it.copy() }.toMutableList(),
            ql = this.ql.map { it.deepCopy() }.toMutableList(),
            callbackData = callbackData?.toMap()
        )

    }

    // This overwrites du and does not add to it.
    fun markDuration(duration: Long) {
        du = duration
    }

    // Despite the name, the time lands in it, which is labelled item duration.
    fun markPlayApiTime(time: Long) {
        it = time
    }
}
