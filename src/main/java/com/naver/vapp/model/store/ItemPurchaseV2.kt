package com.naver.vapp.model.store

import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.vfan.post.EncodingStatus
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ItemPurchaseV2(
        var purchaseNo: Long?,
        var userSeq: Long?,
        var productId: String,
        var targetId: String?,
        var image: String?,
        var channelSeq: Long?,
        var channel: Channel?,
        var productType: ProductType?,
        var startAt: Long?,
        var endAt: Long?,
        var name: String?,
        var targetSeq: Long?,
        var bundle: Bundle?,
        var purchaseCurrency: Currency?,
        var purchasePrice: Float?,
        var subscribeNo: Long? = -1,
        var periodUnit: PeriodUnit?,
        var periodAmount: Int?,
        var refunded: Boolean?,
        var subscribeStatus: String?,
        var products: List<ItemPurchaseV2>?,
        var playTime: Long?,
        var rights: List<UserRightInventory>?,
        var animated: Boolean?,
        var videoCount: Int? = 0,
        var rentalYn: Boolean? = false,
        var publicOpenAt: Long?,
        var videoType: String?,
        var ppUseStatus: String?,
        var onAirStartAt: Long?,
        var eventUrl: String?,
        var downloadable: Boolean?,
        var encodingStatus: String?,
        var zipUrl: String? = null,
        var zipCheckSum: String? = null,
        var packVersion: Int? = null,
        var packCode: String? = null
) {
    // A missing downloadable flag counts as downloadable.
    fun canDownload(): Boolean {
        return isVodPrepared() && !isFuture && (downloadable ?: true)
    }

    val isComingSoonVisible: Boolean
        get() = if (isLive) {
            LiveStatusType.safeParseString(ppUseStatus).isWaiting
        } else if (isVod) {
            // && binds tighter than ||, so this is hidden when the VOD is encoded and already
            // started, or when downloadable is explicitly true.
            !(isVodPrepared() && !isFuture || downloadable != null && downloadable!!)
        } else {
            // Anything neither live nor VOD, including a null videoType, always shows coming soon.
            true
        }

    /**
     * Non-live items never count as ended, whatever ppUseStatus holds.
     */
    val isEnded: Boolean
        get() = if (isLive) {
            LiveStatusType.safeParseString(ppUseStatus).isEnded
        } else false

    // The on-air start time is compared in GMT+9.
    val isFuture: Boolean
        get() = if (onAirStartAt != null) {
            TimeConverter.isFutureGMT9(onAirStartAt!!)
        } else {
            // With no start time the item is never treated as future, so it does not block
            // downloading or watching.
            false
        }

    /**
     * Enum valueOf throws IllegalArgumentException for a videoType string not in VideoType; a null
     * videoType gives false.
     */
    val isLive: Boolean
        get() = videoType?.run { OfficialVideo.VideoType.valueOf(this) == OfficialVideo.VideoType.LIVE } ?: false

    val isOnAir: Boolean
        get() = if (isLive) {
            LiveStatusType.safeParseString(ppUseStatus).isOnAir
        } else false

    val isVod: Boolean
        get() = videoType?.run { OfficialVideo.VideoType.valueOf(this) == OfficialVideo.VideoType.VOD } ?: false

    fun isVodPrepared(): Boolean {
        // The empty check stops valueOf("") from throwing, but any other unknown status string
        // still throws.
        return isVod && encodingStatus != null && encodingStatus!!.isNotEmpty() &&
                EncodingStatus.valueOf(encodingStatus!!).isComplete
    }

    val isWatchable: Boolean
        get() = if (isLive) {
            // Only the waiting state blocks a live item, so ended and on-air lives both count as
            // watchable.
            !LiveStatusType.safeParseString(ppUseStatus).isWaiting
        } else {
            isVod && isVodPrepared() && !isFuture
        }
}
