package com.naver.vapp.model.store.main

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class CelebStoreList(
        var channelCode: String,
        var profileImg: String,
        var name: String,
        var latestUpdatedAt: Long
) : Parcelable {
    /**
     * latestUpdatedAt is taken as milliseconds since the epoch, for example 0 gives
     * 1970-01-01T00:00:00Z; a new Date is built on each read.
     */
    val dateStartAt: Date?
        get() = Date(latestUpdatedAt)
}
