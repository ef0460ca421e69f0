package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreChannel(
    var channelCode: String,
    var name: String?,
    var profileImage: String?,
    var fandomName: String = "Fanclub",
    var agencySeq: Long = -1
) : Parcelable {

    /**
     * Not written to the Parcel, so an unparceled copy always starts with isJoined false.
     */
    @IgnoredOnParcel
    var isJoined = false
}
