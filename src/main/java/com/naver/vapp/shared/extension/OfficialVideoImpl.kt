package com.naver.vapp.shared.extension

import android.content.Context
import androidx.annotation.Keep
import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.channelhome.AdConfig
import com.naver.vapp.model.common.Advertisement
import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.common.RealLightStick
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.model.common.ShoppingBanner
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.BadgeType
import com.naver.vapp.model.vfan.post.DimensionType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.PublishStatus
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoModelType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class OfficialVideoImpl(
    override val model: OfficialVideo,
    override val isRehearsal: Boolean,
    override val postId: String,
) : IVideoModel<OfficialVideo> {

    /**
     * Paid videos never get an ad config, whatever the channel sets.
     */
    override val adConfig: AdConfig?
        get() = if (model.isPaidVideo()) null else model.post?.channel?.adConfig

    override val advertisement: Advertisement?
        get() = model.advertisement
    /**
     * Missing post or channel data yields empty strings instead of null, as the interface requires
     * non-null values.
     */
    override val channelCode: String
        get() = model.post?.channelCode ?: ""
    override val channelName: String
        get() = model.post?.channel?.channelName ?: ""
    override val channelPlusPublicYn: Boolean
        get() = false
    override val channelPlusType: ChannelPlusType
        get() = ChannelPlusType.BASIC
    override val channelProfileImg: String
        get() = model.post?.channel?.channelProfileImage ?: ""
    /**
     * Channel sequence, playlist sequence and member fields are fixed placeholders here, since
     * OfficialVideo supplies no source for them.
     */
    override val channelSeq: Long
        get() = 0
    override val commentCount: Long
        get() = model.commentCount
    override val boardName: String
        get() = ""
    override val createdAt: Long
        get() = model.createdAt
    override val exposeStatus: ExposeStatusType?
        get() = model.exposeStatus
    override val fanshipBadges: List<String>
        get() = model.badges.map { it.name }
    override val hasMoment: Boolean
        get() = model.hasMoment
    override val lightSticks: List<Stick>
        get() = model.lightSticks
    override val likeCount: Long
        get() = model.likeCount
    override val liveOnly: Boolean
        get() = model.liveOnly
    override val liveThumbYn: Boolean
        get() = model.liveThumbYn
    override val memberId: String
        get() = ""
    override val memberProfileImageUrl: String
        get() = ""
    override val memberProfileType: OfficialProfileType
        get() = OfficialProfileType.NONE
    override val multinationalTitle: String
        get() = model.getLocalizedTitle()
    override val nickName: String
        get() = ""
    override val notice: NoticeModel?
        get() = model.notice
    override val onAirStartAt: Long
        get() = model.onAirStartAt
    override val originVid: String
        get() = ""
    override val packageProductId: String
        get() = model.packageProductId
    override val playCount: Long
        get() = model.playCount
    override val playTime: Long
        get() = model.playTime
    override val playlist: IPlaylistModel<OfficialVideo>
        get() = OfficialVideoPlaylistImpl(model)
    override val playlistType: PlaylistType
        get() = PlaylistType.NONE
    override val productId: String
        get() = model.productId
    override val realLightSticks: List<RealLightStick>
        get() = model.realLightSticks
    /**
     * Each recommended video is wrapped with this video's postId, not its own.
     */
    override val recommendedVideoList: List<IVideoModel<OfficialVideo>>
        get() = model.recommendedVideos.map { OfficialVideoImpl(it, false, postId) }
    override val representPlaylistSeq: Long
        get() = 0L
    override val rentalYn: Boolean
        get() = model.rentalYn
    override val screenOrientation: ScreenOrientationType?
        get() = model.screenOrientation
    override val shoppingBanner: ShoppingBanner?
        get() = model.shoppingBanner
    override val specialLiveYn: Boolean
        get() = model.isSpecialLive()
    override val status: LiveStatusType?
        get() = model.status
    override val thumb: String
        get() = model.thumb
    override val title: String
        get() = model.title
    override val type: OfficialVideo.VideoType?
        get() = model.type
    override val videoId: String
        get() = model.vodId
    override val videoSeq: Long
        get() = model.videoSeq
    override val vodPreviewYn: Boolean
        get() = model.previewYn
    override val liveHistoryChatId: String?
        get() = model.liveChatId
    override val isEnteredScheme: Boolean
        get() = false
    override val representativeComments: List<Comment>
        get() = emptyList()
    override val isChannelPlusChannel: Boolean
        get() = ChannelPlusType.PREMIUM == channelPlusType
    override val errorCode: Int
        get() = 0
    override val publishStatus: PublishStatus
        get() = model.publishStatus
    override val liveViewType: LiveViewType
        get() = model.liveViewType
    override val isRental: Boolean
        get() = model.rentalYn
    /**
     * The playlist of an official video holds no videos, so it is never playable as a list.
     */
    override val isPlaylistable: Boolean
        get() = false
    override val isLIP: Boolean
        get() = model.liveMeta
    override val videoModelType: VideoModelType
        get() = VideoModelType.OfficialVideo

    /**
     * No cache key for either mode, so callers must handle null.
     */
    override fun generateCacheKey(preview: Boolean): String? = null

    override fun hasLightStick(): Boolean = model.hasLightSticks()

    override val is360Video: Boolean
        get() = DimensionType.EXT_360 == model.dimensionType

    override val isComingSoon: Boolean
        get() = model.isComingSoon()

    /**
     * Comments count as enabled when no post is attached.
     */
    override val isCommentEnabled: Boolean
        get() = model.post?.isCommentEnabled ?: true

    override val isEnded: Boolean
        get() = model.isEnded()

    override val isLive: Boolean
        get() = model.isLive

    override val isPaidVideo: Boolean
        get() = model.isPaidVideo()

    override val isPortrait: Boolean
        get() = model.isPortrait()

    /**
     * Same badge check that short-circuits showPreviousChatList.
     */
    override val isPreviousLiveChatList: Boolean
        get() = model.badges.any { it == BadgeType.LIVE_TO_VOD }

    override val isReplay: Boolean
        get() = model.isReplay()

    override val isSupportLowLatency: Boolean
        get() = model.lowLatency

    /**
     * channelPlusPublicYn is always false here, so moment support is judged as for a non-public
     * channel.
     */
    override val isSupportMoment: Boolean
        get() = model.isSupportMoment(channelPlusPublicYn)

    override val isVod: Boolean
        get() = model.isVod()

    /**
     * A LIVE_TO_VOD badge alone is enough; otherwise the start time is compared with the cutoff
     * from ConnInfoManager.
     */
    override fun showPreviousChatList(context: Context): Boolean {
        if (model.badges.any { it == BadgeType.LIVE_TO_VOD }) {
            return true
        }
        // Videos aired before the live chat view release date show the previous chat list
        val bdPointStartTimeMilliSeconds =
            ConnInfoManager.getInstance().getLiveChatViewGmt9toLong(context)
        // Strictly earlier only, so a video starting exactly at the cutoff does not show the
        // previous list.
        return (model.onAirStartAt < bdPointStartTimeMilliSeconds)
    }

    /**
     * Title is cut to its first 10 characters, e.g. "Hello World Live" logs as 'Hello Worl'.
     */
    override fun toSimpleString(): String {
        return "#${model.videoSeq} '${model.title.take(10)}' " +
            "'comingSoon: ${model.isComingSoon()}"
    }
}
