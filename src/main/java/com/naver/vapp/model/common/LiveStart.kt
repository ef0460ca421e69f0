package com.naver.vapp.model.common

import androidx.annotation.Keep
import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
@Keep
class LiveStart {
    @JvmField
    var lightSticks: List<Stick>? = null
    @JvmField
    var loginId: String = ""
    @JvmField
    var loginPasswd: String = ""
    @JvmField
    var publishUrl: String? = null
    @JvmField
    var rehearsalSeq: Long = 0
    @JvmField
    var videoSeq: Long = 0
}
