package com.naver.vapp.shared.playback.zentemex

import com.naver.zentemex.Media
import com.naver.zentemex.live.LiveStatus
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

internal const val playerSourceKey = "PlayerSource"
internal const val productKey = "Product"
internal const val productIdKey = "ProductId"
internal const val vPlayInfoKey = "VPlayInfo"
internal const val endLivePlayInfoKey = "EndLivePlayInfoModel"
internal const val stickKey = "Stick"
internal const val initialPositionKey = "InitialPosition"
internal const val fileKey = "File"

/**
 * The first video's duration is in seconds and is converted to milliseconds, for example 12.5
 * becomes 12500; with no videos it is 0.
 */
val VPlayInfo.durationMs: Long
    get() = (videos?.list?.getOrNull(0)?.duration ?: 0.0).let {
        (it * 1000).toLong()
    }

/**
 * Each accessor returns null, or the given default, when the extra is missing or has a different
 * type.
 */
val Media.initialPosition get() = extras[initialPositionKey] as? Long ?: 0L
val Media.livePlayInfo get() = extras[endLivePlayInfoKey] as? EndLivePlayInfoModel
val Media.playInfo get() = extras[vPlayInfoKey] as? VPlayInfo
val Media.playerSource get() = extras[playerSourceKey] as? PlayerSource<*>
val Media.product get() = extras[productKey] as? Product
val Media.productId: String? get() = extras[productIdKey] as? String
val Media.stick get() = extras[stickKey] as? Stick
val Media.video get() = playerSource?.video
val Media.isFile get() = extras[fileKey] as? Boolean == true
val Media.isPreview get() = playInfo?.videos?.let {
    // Both flags must agree: isPreview true and hasPreview equal to "true", ignoring case.
    it.isPreview == true && it.hasPreview.equals("true", true)
} ?: false

/**
 * Every status other than RESERVED and ON_AIR maps to ENDED.
 */
fun LiveStatusType.toLiveStatus() = when (this) {
    LiveStatusType.RESERVED -> LiveStatus.BOOKED
    LiveStatusType.ON_AIR -> LiveStatus.STARTED
    LiveStatusType.CANCELED,
    LiveStatusType.ENDED -> LiveStatus.ENDED
    else -> LiveStatus.ENDED
}
