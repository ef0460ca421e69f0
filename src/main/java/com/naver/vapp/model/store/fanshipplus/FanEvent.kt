package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.store.main.Fanship
import com.squareup.moshi.JsonClass

/**
 * The three body properties are outside the constructor, so equals, hashCode, copy and toString
 * ignore them. The adapter assigns them after construction.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FanEvent(
    val eventSeq: Int = 0,
    val postId: String = "",
    val title: String = "",
    val announceAt: Long,
    val eventAt: Long? = 0,
    val applyAt: Long = 0,
    val announceStatus: MyFanship.AnnounceStatus? = MyFanship.AnnounceStatus.UNKNOWN,
    val winStatus: MyFanship.WinStatus? = MyFanship.WinStatus.PROGRESS,
    val useQR: Boolean = false,
    val waitNo: Int = 0,
    val winNo: Int = 0,
) {
    var channelCode: String? = null

    var isLast: Boolean = false

    var fanshipType: Fanship.ProductPackageType = Fanship.ProductPackageType.UNKNOWN
}
