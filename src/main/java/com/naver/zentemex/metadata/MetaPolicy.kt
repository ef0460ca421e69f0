package com.naver.zentemex.metadata

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MetaPolicy(
        @Expose
        @field:SerializedName("componentType")
        val componentType: String,

        @Expose
        @field:SerializedName("eventTable")
        val eventTable: List<MetaPolicyEvent>,

        @Expose
        @field:SerializedName("url")
        val url: String
)
