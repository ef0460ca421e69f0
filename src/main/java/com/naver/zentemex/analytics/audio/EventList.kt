package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

/**
 * Serialized as "pv" and "cu"; the cu list starts empty and is never null.
 */
data class EventList(
        @SerializedName("pv")
        var pv: Event? = null,
        @SerializedName("cu")
        val cu: MutableList<Event> = mutableListOf()
)
