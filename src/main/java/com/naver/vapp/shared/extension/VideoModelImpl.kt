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
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.PublishStatus
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoModelType
import com.naver.vapp.shared.playback.zentemex.generateCacheKey
import com.squareup.moshi.JsonClass

/**
 * Read-only view over a VideoModel; most getters read through on each access, so changes to the
 * model show immediately. Fields the model lacks return fixed defaults.
 */
@Keep
@JsonClass(generateAdapter = true)
class VideoModelImpl(override val model: VideoModel) : IVideoModel<VideoModel> {
    /**
     * An encoder null becomes an empty string, since the interface type is non-null.
     */
    override val channelCode: String
        get() = ChannelCode.toChannelCode(channelSeq) ?: ""

    override val videoId: String
        get() = model.videoId

    override val videoSeq: Long
        get() = model.videoSeq

    override val type: OfficialVideo.VideoType?
        get() = model.type

    override val channelSeq: Long
        get() = model.channelSeq

    override val channelName: String
        get() = model.channelName

    override val title: String
        get() = model.title

    /**
     * Converts the model's creation time to Long on every read.
     */
    override val createdAt: Long
        get() = model.createdAt.toLong()

    override val thumb: String
        get() = model.thumb

    override val channelProfileImg: String
        get() = model.channelProfileImg

    override val playTime: Long
        get() = model.playTime

    /**
     * Shifted to GMT+9 here, unlike the raw value the extension checks in VideoModelExKt use;
     * comparisons against it must use GMT+9 times too.
     */
    override val onAirStartAt: Long
        get() = TimeConverter.getGMT9time(model.onAirStartAt)

    override val likeCount: Long
        get() = model.likeCount

    override val playCount: Long
        get() = model.playCount

    override val representPlaylistSeq: Long
        get() = model.representPlaylistSeq

    override val hasMoment: Boolean
        get() = model.hasMoment

    override val adConfig: AdConfig?
        get() = null

    override val commentCount: Long
        get() = model.commentCount

    override val lightSticks: List<Stick>
        get() = model.lightSticks

    override val status: LiveStatusType?
        get() = model.status

    override val exposeStatus: ExposeStatusType?
        get() = model.exposeStatus

    override val notice: NoticeModel?
        get() = model.notice

    override val advertisement: Advertisement?
        get() = model.advertisement

    override val liveViewType: LiveViewType
        get() = LiveViewType.NORMAL

    /**
     * Replays reuse the video sequence as the chat id, e.g. video 1234 gives "1234"; everything
     * else has no history chat.
     */
    override val liveHistoryChatId: String?
        get() = when {
            isReplay -> videoSeq.toString()
            else -> null
        }

    override val vodPreviewYn: Boolean
        get() = model.vodPreviewYn

    override val channelPlusType: ChannelPlusType
        get() = model.channelPlusType

    override val channelPlusPublicYn: Boolean
        get() = model.channelPlusPublicYn

    override val liveThumbYn: Boolean
        get() = model.liveThumbYn

    override val boardName: String
        get() = ""

    /**
     * Fixed placeholder: this model has no post.
     */
    override val postId: String
        get() = "INVALID"

    override val multinationalTitle: String
        get() = title

    override val productId: String
        get() = model.productId

    override val packageProductId: String
        get() = model.packageProductId

    override val rentalYn: Boolean
        get() = model.rentalYn

    override val errorCode: Int
        get() = 0

    /**
     * Builds a new playlist wrapper on each access, so instances are not shared between reads.
     */
    override val playlist: IPlaylistModel<VideoModel>
        get() = model.toPlaylist()

    override val playlistType: PlaylistType
        get() = model.playlistType

    override val nickName: String
        get() = ""

    override val representativeComments: List<Comment>
        get() = emptyList()

    override val screenOrientation: ScreenOrientationType?
        get() = model.screenOrientation

    override val memberId: String
        get() = ""

    override val memberProfileImageUrl: String
        get() = ""

    override val memberProfileType: OfficialProfileType
        get() = OfficialProfileType.NONE

    override val publishStatus: PublishStatus
        get() = model.publishStatus

    override val liveOnly: Boolean
        get() = false

    override val originVid: String
        get() = ""

    override val shoppingBanner: ShoppingBanner?
        get() = model.shoppingBanner

    override val realLightSticks: List<RealLightStick>
        get() = model.realLightSticks

    override val specialLiveYn: Boolean
        get() = model.specialLiveYn

    /**
     * Each recommended video is wrapped anew on every access.
     */
    override val recommendedVideoList: List<IVideoModel<VideoModel>>
        get() = model.recommendedVideoList.map { it.toVideo() }

    override val fanshipBadges: List<String>
        get() = model.fanshipBadges


    override fun generateCacheKey(preview: Boolean): String? {
        return model.generateCacheKey(preview)
    }

    override val isRental: Boolean
        get() = model.rentalYn

    override val isRehearsal: Boolean
        get() = model.isRehearsal

    override val isPreviousLiveChatList: Boolean
        get() = model.isReplay

    /**
     * Replays always show previous chat. Otherwise only videos that started before the configured
     * release time, both in GMT+9, show it.
     */
    override fun showPreviousChatList(context: Context): Boolean {
        return when {
            model.isReplay -> {
                true
            }
            else -> {
                val releaseDate = ConnInfoManager.getInstance().getLiveChatViewGmt9toLong(context)
                onAirStartAt < releaseDate
            }
        }
    }

    override val isEnteredScheme: Boolean
        get() = model.isEnteredScheme

    override val is360Video: Boolean
        get() = model.is360Video

    override val isLIP: Boolean
        get() = false

    override val isLive: Boolean
        get() = model.isLive

    override val isVod: Boolean
        get() = model.isVod

    override val isReplay: Boolean
        get() = model.isReplay

    override val isPortrait: Boolean
        get() = model.isPortrait

    override val isSupportMoment: Boolean
        get() = model.isSupportMoment

    override val isSupportLowLatency: Boolean
        get() = model.isSupportLowLatency

    /**
     * Comments are always enabled for this model type.
     */
    override val isCommentEnabled: Boolean
        get() = true

    override val isComingSoon: Boolean
        get() = model.isComingSoon

    override val isChannelPlusChannel: Boolean
        get() = model.isChannelPlusChannel

    override val isEnded: Boolean
        get() = model.isEnded

    override val isPaidVideo: Boolean
        get() = model.isPaidVideo

    override val isPlaylistable: Boolean
        get() = model.isPlaylistable

    override val videoModelType: VideoModelType
        get() = VideoModelType.VideoModel

    override fun hasLightStick(): Boolean {
        return model.hasLightStick()
    }

    /**
     * Plain take(10), unlike the extension version, which ellipsizes the title.
     */
    override fun toSimpleString(): String {
        return "#${videoSeq} '${title.take(10)}'"
    }
}
