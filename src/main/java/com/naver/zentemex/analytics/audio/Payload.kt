package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

/**
 * Defaults give log version 1.3 with a single default EventLog entry.
 */
data class Payload(
    @SerializedName("logver")
    val logver: String = "1.3",
    @SerializedName("logs")
    val logs: List<EventLog> = listOf(EventLog())
)
