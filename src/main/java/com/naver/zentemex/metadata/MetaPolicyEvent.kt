package com.naver.zentemex.metadata

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MetaPolicyEvent(
        @Expose
        @field:SerializedName("mt")
        val mediaTime: Long = 0L,

        @Expose
        @field:SerializedName("eventId")
        val eventId: String? = null
)
