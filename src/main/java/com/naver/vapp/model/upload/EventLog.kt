package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All fields are required and non-null, so a missing key fails the whole log when read from JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EventLog constructor(
    val tid: String,
    val cid: String,
    val aid: String,
    val did: String,
    val pt: Double,
    val evt: EventData,
    val cno: Long,
    val reg: String
) : Parcelable
