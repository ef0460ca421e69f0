package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * [EventLog] 묶음 리스트
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AudioPlayEventLog(
        val logver: String = "1.3",
        val logs: List<EventLog>
) : Parcelable
