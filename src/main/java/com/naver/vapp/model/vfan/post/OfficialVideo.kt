package com.naver.vapp.model.vfan.post

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.vapp.model.common.Advertisement
import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.common.RealLightStick
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.model.common.ShoppingBanner
import com.naver.vapp.model.gson.Exclude
import com.naver.vapp.model.moshi.Fallback
import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so the generated adapter can build an instance when
 * the JSON omits any field; videoSeq of -1 marks a video with no sequence. The same model is also
 * passed between components as a Parcelable.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class OfficialVideo(
    val videoSeq: Long = -1L,
    val type: VideoType = VideoType.VOD,
    val title: String = "",
    val multinationalTitles: List<MultinationalTitle> = emptyList(),
    val playCount: Long = 0L,
    val likeCount: Long = 0L,
    val commentCount: Long = 0L,
    val thumb: String = "",
    val exposeStatus: ExposeStatusType = ExposeStatusType.EXPOSED,
    val screenOrientation: ScreenOrientationType = ScreenOrientationType.VERTICAL,
    val willStartAt: Long = 0L,
    val onAirStartAt: Long = 0L,
    val willEndAt: Long = 0L,
    val createdAt: Long = 0L,
    val canceledAt: Long = 0L,
    val liveThumbYn: Boolean = false,
    val upcomingYn: Boolean = false,
    val rentalYn: Boolean = false,
    val publicOpenAt: String? = "",
    val notice: NoticeModel? = null,
    val noticeYn: Boolean = false,
    val noticeAt: String = "",
    val productType: ProductType = ProductType.NONE,
    val packageProductId: String = "",
    val productId: String = "",
    val preAdYn: Boolean = false,
    val postAdYn: Boolean = false,
    val mobileDAYn: Boolean = false,
    val filterAdYn: Boolean = false,
    val badges: List<BadgeType> = emptyList(),
    val previewYn: Boolean = false,
    val vrContentType: String? = "",
    val vodId: String = "",
    val playTime: Long = 0L,
    val encodingStatus: EncodingStatus? = null,
    val vodSecureStatus: VodSecureStatus = VodSecureStatus.NONE,
    val ratingStatus: RatingStatus = RatingStatus.NONE,
    val drmStatus: DrmStatus = DrmStatus.NONE,
    val dimensionType: DimensionType = DimensionType.NORMAL,
    val inKey: String = "",
    val liveType: LiveType = LiveType.NONE,
    val status: LiveStatusType? = null,
    val previewEncodingStatus: String = "",
    val previewVodId: String = "",
    val publicYn: Boolean = false,
    val realLightStickCorrectionMillis: Long = 0L,
    val realLightStickStatusAnd: Boolean = false,
    val realLightStickStatusIos: Boolean = false,
    val realLightSticks: List<RealLightStick> = emptyList(),
    val lowLatency: Boolean = false,
    val lightSticks: List<Stick> = emptyList(),
    val startAt: Long = 0L,
    val endAt: Long = 0L,
    val userSeq: Long = 0L,
    val watchedCount: Long = 0L,
    val shoppingBanner: ShoppingBanner? = null,
    val advertisement: Advertisement? = null,
    val liveMeta: Boolean = false,
    val hasMoment: Boolean = false,
    @Exclude
    val recommendedVideos: List<OfficialVideo> = emptyList(),
    val post: Post? = null,
    val liveOnly: Boolean = false,
    val liveViewType: LiveViewType = LiveViewType.NORMAL,
    val publishStatus: PublishStatus = PublishStatus.PUBLISHED,
    val liveChatId: String? = null,
    val rehearsalRight: Boolean = false
) : Parcelable, IVideo {

    // Computed from type on each access and not stored, so copy(type = ...) always keeps it
    // consistent.
    val isLive get() = type == VideoType.LIVE

    // Only live videos can be special; a VOD carrying the SPECIAL_LIVE badge still yields false
    // because isLive is checked first.
    val isSpecial get() = isLive && badges.contains(BadgeType.SPECIAL_LIVE)

    // Unknown or differently cased type strings parse as VOD rather than failing, so an
    // unrecognised server value is treated as an on-demand video.
    @Fallback(ignoreCase = true, value = "VOD")
    enum class VideoType {
        LIVE, VOD, PLAYLIST
    }
}
