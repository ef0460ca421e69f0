package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AudioPlayQuality(
    @SerializedName("aid")
    @Expose
    val audioId: String = "",
    @SerializedName("sid")
    @Expose
    val serviceId: String = "",
    @SerializedName("du")
    @Expose
    val duration: String = "",
    @Expose
    var it: String = "",
    @Expose
    private val extra: String = "",
    @Expose
    private val stg: String = "",
    @SerializedName("ql")
    @Expose
    var qualityList: List<Quality> = ArrayList()
) {
    /**
     * The body fields are private and always empty, so they can be written but never set from
     * Kotlin.
     */
    @Expose
    private val pt: String = ""
    @Expose
    private val pv: String = ""
    @Expose
    private val cc: String = ""
    @Expose
    private val os: String = ""
    @Expose
    private val osv: String = ""
    @Expose
    private val st: String = ""
    @Expose
    private val ct: String = ""
    @Expose
    private val lv: String = ""
    @Expose
    private val prtc: String = ""
    @Expose
    private val ns: String = ""
    @Expose
    private val ec: String = ""
    @Expose
    private val cdn: String = ""
    @Expose
    private val cip: String = ""
    @Expose
    private val age: String = ""
    @Expose
    private val g: String = ""
    @Expose
    private val uid: String = ""
    @Expose
    private val ucc: String = ""
    @Expose
    private val nmb: String = ""
    @Expose
    private val ua: String = ""
    @Expose
    private val cc_id: String = ""

    /**
     * Throws IndexOutOfBoundsException when qualityList is empty, including the default empty
     * list.
     */
    fun getDefaultQuality(): Quality {
        return qualityList[0]
    }

    /**
     * "q" maps to quality; wt and qit are required in the constructor.
     */
    data class Quality(
        @SerializedName("q")
        @Expose
        val quality: String,
        @Expose
        val wt: String,
        @Expose
        val qit: String
    ) {
        @Expose
        val bt: String = ""
        @Expose
        val bc: String = ""
        @Expose
        val sp: String = ""
    }
}
