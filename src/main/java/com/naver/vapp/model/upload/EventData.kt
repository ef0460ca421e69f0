package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * pv may be absent or null, but cu must always be present, even when empty.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EventData constructor(
    val pv: Event?,
    val cu: List<Event>
) : Parcelable
