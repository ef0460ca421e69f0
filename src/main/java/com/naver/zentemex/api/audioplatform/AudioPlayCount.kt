package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serialized through Gson annotations; the constructor fields map to wire keys "aid" and "sid",
 * while the body fields keep their own names and are always sent empty.
 */
data class AudioPlayCount(
    @SerializedName("aid")
    @Expose
    val audioId: String,
    @SerializedName("sid")
    @Expose
    val serviceId: String,
    @Expose
    val extra: String = "",
    @Expose
    val stg: String = ""
) {
    @Expose
    val pt: String = ""
    @Expose
    val pv: String = ""
    @Expose
    val cc: String = ""
    @Expose
    val d: String = ""
    @Expose
    val os: String = ""
    @Expose
    val osv: String = ""
    @Expose
    val cip: String = ""
    @Expose
    val rfr: String = ""
    @Expose
    val age: String = ""
    @Expose
    val g: String = ""
    @Expose
    val uid: String = ""
    @Expose
    val ucc: String = ""
    @Expose
    val nmb: String = ""
    @Expose
    val ua: String = ""
    @Expose
    val cc_id: String = ""
}
