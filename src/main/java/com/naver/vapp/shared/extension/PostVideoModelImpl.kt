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
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.BadgeType
import com.naver.vapp.model.vfan.post.DimensionType
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.PublishStatus
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoModelType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class PostVideoModelImpl(
    override val model: Post,
    override val isRehearsal: Boolean = false,
    override val videoModelType: VideoModelType,
    override val errorCode: Int
) : IVideoModel<Post> {

    /**
     * Construction throws IllegalStateException when the post has no officialVideo, so every
     * getter below may read video without a null check.
     */
    val video: OfficialVideo = model.officialVideo ?: error("Required value(officialVideo) is null!")

    override val adConfig: AdConfig?
        // 유료 게시글이면 채널 광고 설정을 사용하지 않는다.
        get() = when (videoModelType) {
            VideoModelType.Post -> {
                // A paid board or an ad-free official video yields no ad config. The
                // officialVideo!! is reached only after isVideoPost() is true.
                if (model.board != null && model.board!!.payRequired
                    || model.isVideo && model.officialVideo!!.isAdFree()
                ) {
                    null
                } else {
                    model.channel?.adConfig
                }
            }
            else -> {
                // For non-Post model types the ad config comes from the post that owns the
                // official video, and stays null when the video is ad-free.
                if (model.officialVideo?.isAdFree() == true) {
                    null
                } else {
                    model.getPostOfOfficialVideo()?.channel?.adConfig
                }
            }
        }

    override val advertisement: Advertisement?
        get() = video.advertisement

    override val boardName: String
        get() = model.board?.title ?: ""

    /**
     * For non-Post model types the channel fields come from the owning post of the video, with an
     * empty string when that post is absent.
     */
    override val channelCode: String
        get() = if (videoModelType == VideoModelType.Post) {
            model.channelCode
        } else {
            model.getPostOfOfficialVideo()?.channelCode ?: ""
        }

    override val channelName: String
        get() = if (videoModelType == VideoModelType.Post) {
            model.channel?.channelName ?: ""
        } else {
            model.getPostOfOfficialVideo()?.channel?.channelName ?: ""
        }

    override val channelPlusPublicYn: Boolean
        get() = model.board?.payRequired ?: false

    override val channelPlusType: ChannelPlusType
        get() = ChannelPlusType.BASIC

    override val channelProfileImg: String
        get() = if (videoModelType == VideoModelType.Post) {
            model.channel?.channelProfileImage ?: ""
        } else {
            model.getPostOfOfficialVideo()?.channel?.channelProfileImage ?: ""
        }

    /**
     * Tries the post's channelCode first, then the embedded channel's code. If neither converts to
     * a sequence, the result is 0.
     */
    override val channelSeq: Long
        get() = ChannelCode.toChannelSeq(model.channelCode)?.toLong()
            ?: model.channel?.channelCode?.let { ChannelCode.toChannelSeq(it) }?.toLong()
            ?: 0

    override val isChannelPlusChannel: Boolean
        get() = false

    override val commentCount: Long
        get() = video.commentCount

    override val createdAt: Long
        get() = model.createdAt

    override val exposeStatus: ExposeStatusType
        get() = video.exposeStatus

    override val fanshipBadges: List<String>
        get() = video.badges.map { it.name }

    override val hasMoment: Boolean
        get() = video.hasMoment

    override val lightSticks: List<Stick>
        get() = video.lightSticks

    override val likeCount: Long
        get() = video.likeCount

    override val liveHistoryChatId: String?
        get() = video.liveChatId

    override val liveOnly: Boolean
        get() = video.liveOnly

    override val liveThumbYn: Boolean
        get() = video.liveThumbYn

    override val liveViewType: LiveViewType
        get() = video.liveViewType

    override val memberId: String
        get() = model.authorId

    override val memberProfileImageUrl: String
        get() = model.author?.profileImageUrl ?: ""

    override val memberProfileType: OfficialProfileType
        get() = model.author?.officialProfileType ?: OfficialProfileType.NONE

    override val multinationalTitle: String
        get() = video.getLocalizedTitle()

    override val nickName: String
        get() = model.author?.nickname ?: ""

    override val notice: NoticeModel?
        get() = video.notice

    override val onAirStartAt: Long
        get() = video.onAirStartAt

    /**
     * The last modifier's originVid takes precedence over the author's. If both are missing, the
     * result is an empty string.
     */
    override val originVid: String
        get() = model.lastModifierMember?.originVid ?: model.author?.originVid ?: ""

    override val packageProductId: String
        get() = video.packageProductId

    override val playCount: Long
        get() = video.playCount

    override val playTime: Long
        get() = video.playTime

    override val playlist: IPlaylistModel<Post>
        get() = model.toPlaylist()

    override val playlistType: PlaylistType
        get() = PlaylistType.NONE

    override val postId: String
        get() = model.postId

    override val productId: String
        get() = video.productId

    override val publishStatus: PublishStatus
        get() = video.publishStatus

    override val realLightSticks: List<RealLightStick>
        get() = video.realLightSticks

    override val recommendedVideoList: List<IVideoModel<Post>>
        get() = video.recommendedVideos.map {
            // Each recommended video is wrapped with the current postId, so the resulting models
            // keep the post they were recommended from.
            it.toVideo(model.postId)
        }

    override val rentalYn: Boolean
        get() = video.rentalYn

    override val representPlaylistSeq: Long
        get() = model.playlist?.playlistSeq ?: 0

    override val representativeComments: List<Comment>
        get() = model.representativeComments

    override val screenOrientation: ScreenOrientationType
        get() = video.screenOrientation

    override val shoppingBanner: ShoppingBanner?
        get() = video.shoppingBanner

    override val specialLiveYn: Boolean
        get() = video.isSpecialLive()

    override val status: LiveStatusType?
        get() = video.status

    override val thumb: String
        get() = video.thumb

    override val title: String
        get() = video.title

    override val type: OfficialVideo.VideoType
        get() = video.type

    override val videoId: String
        get() = video.vodId

    override val videoSeq: Long
        get() = video.videoSeq

    override val vodPreviewYn: Boolean
        get() = video.previewYn

    override fun hasLightStick(): Boolean = video.hasLightSticks()

    override fun generateCacheKey(preview: Boolean): String? = model.generateCacheKey(preview)

    override val isComingSoon: Boolean
        get() = video.isComingSoon()

    override val isCommentEnabled: Boolean
        get() = if (videoModelType == VideoModelType.Post) {
            model.isCommentEnabled
        } else {
            // When the owning post is missing, comments default to enabled rather than disabled.
            model.getPostOfOfficialVideo()?.isCommentEnabled ?: true
        }

    override val isEnded: Boolean
        get() = video.isEnded()

    override val isLIP: Boolean
        get() = video.liveMeta

    override val isLive: Boolean
        get() = video.isLive

    override val isEnteredScheme: Boolean
        get() = false

    override val isSupportLowLatency: Boolean
        get() = video.lowLatency

    /**
     * Both the video, given whether the board requires payment, and the post itself must support
     * moments.
     */
    override val isSupportMoment: Boolean
        get() = video.isSupportMoment(channelPlusPublicYn) && model.isSupportMoment

    override val isVod: Boolean
        get() = video.isVod()

    /**
     * A live-to-VOD video with a stored chat id always shows the previous chat. Otherwise, only
     * broadcasts that started before the configured release time show it.
     */
    override fun showPreviousChatList(context: Context): Boolean {
        if (video.badges.contains(BadgeType.LIVE_TO_VOD) && !video.liveChatId.isNullOrBlank()) {
            return true
        }
        // onAirStartAt is compared directly with this value, so both are expected to be on the
        // same time scale.
        val releaseDate = ConnInfoManager.getInstance().getLiveChatViewGmt9toLong(context)
        return onAirStartAt < releaseDate
    }

    override fun toSimpleString(): String {
        return buildString {
            append("#")
            append(video.videoSeq)
            append(" '")
            // The title is cut to 10 characters to keep log lines short. For example, "Hello World
            // Live" becomes "Hello Worl".
            append(video.title.take(10))
            append("'")
            append(" 'comingSoon: ")
            append(video.isComingSoon())
        }
    }

    override val isRental: Boolean
        get() = video.rentalYn

    override val isPlaylistable: Boolean
        get() = model.isPlaylistable

    override val is360Video: Boolean
        get() = video.dimensionType == DimensionType.EXT_360

    override val isPortrait: Boolean
        get() = video.isPortrait()

    /**
     * This is the same test as the first branch of showPreviousChatList, but without the
     * release-time fallback.
     */
    override val isPreviousLiveChatList: Boolean
        get() {
            return video.badges.contains(BadgeType.LIVE_TO_VOD)
                && !video.liveChatId.isNullOrBlank()
        }

    /**
     * A video counts as paid when the board requires payment or when the video sits in a live
     * channel-plus section.
     */
    override val isPaidVideo: Boolean
        get() = if (model.board?.payRequired == true || video.isPaidVideo()) {
            true
        } else {
            false
        }

    override val isReplay: Boolean
        get() = video.isReplay()
}
