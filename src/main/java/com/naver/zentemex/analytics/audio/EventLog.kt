package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

/**
 * Serialized with short keys; cno stays null unless set, and Gson omits null fields by default.
 */
data class EventLog(
        @SerializedName("tid")
        var tid: String = "",

        @SerializedName("cid")
        var cid: String = "",

        @SerializedName("aid")
        var aid: String = "",

        @SerializedName("did")
        var did: String = "",

        @SerializedName("pt")
        var pt: Double = 0.0,

        @SerializedName("extra")
        var extra: Extra = Extra(),

        @SerializedName("stg")
        var stg: String = "",

        @SerializedName("cno")
        var cno: Int? = null,

        @SerializedName("reg")
        var reg: String = "",

        @SerializedName("evt")
        val event: EventList = EventList()
)
