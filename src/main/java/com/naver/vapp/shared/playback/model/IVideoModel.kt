package com.naver.vapp.shared.playback.model

import android.content.Context
import com.google.gson.annotations.JsonAdapter
import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.channelhome.AdConfig
import com.naver.vapp.model.common.Advertisement
import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.common.RealLightStick
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.model.common.ShoppingBanner
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.PublishStatus
import com.naver.vapp.shared.api.gson.InterfaceAdapter

/**
 * [ ! Immutable ! ]
 */
@JsonAdapter(InterfaceAdapter::class)
interface IVideoModel<out T : IVideo> {

    val videoSeq: Long
    val representPlaylistSeq: Long
    val title: String

    val type: OfficialVideo.VideoType?

    val status: LiveStatusType?
    val videoId: String

    val productId: String
    val boardName: String

    val multinationalTitle: String

    val thumb: String

    val liveThumbYn: Boolean

    val channelCode: String

    val channelName: String

    val channelSeq: Long

    val channelProfileImg: String

    val memberId: String

    val nickName: String
    val playTime: Long

    val createdAt: Long

    val likeCount: Long

    val commentCount: Long

    val playCount: Long

    val liveHistoryChatId: String?

    val onAirStartAt: Long

    val rentalYn: Boolean

    val exposeStatus: ExposeStatusType?

    val isVod: Boolean

    val isLive: Boolean

    val isSupportLowLatency: Boolean

    val isPortrait: Boolean
    val screenOrientation: ScreenOrientationType?

    val packageProductId: String

    val originVid: String

    val isEnteredScheme: Boolean

    val representativeComments: List<Comment>
    /**
     * VideoList.fromVideo falls back to this list only when the playlist has no videos.
     */
    val recommendedVideoList: List<IVideoModel<out IVideo>>
    /**
     * VideoList.fromVideo gives these videos priority over recommendedVideoList.
     */
    val playlist: IPlaylistModel<T>

    val channelPlusType: ChannelPlusType
    val playlistType: PlaylistType
    val isChannelPlusChannel: Boolean
    val shoppingBanner: ShoppingBanner?

    val lightSticks: List<Stick>

    val realLightSticks: List<RealLightStick>

    val advertisement: Advertisement?

    val channelPlusPublicYn: Boolean
    val fanshipBadges: List<String>

    val memberProfileImageUrl: String
    val memberProfileType: OfficialProfileType

    val vodPreviewYn: Boolean

    val hasMoment: Boolean

    val isSupportMoment: Boolean

    val errorCode: Int

    val postId: String

    val publishStatus: PublishStatus

    val liveViewType: LiveViewType

    val isEnded: Boolean
    val isRental: Boolean
    val liveOnly: Boolean
    val isCommentEnabled: Boolean

    val isPaidVideo: Boolean
    val isRehearsal: Boolean

    val isReplay: Boolean
    val isPlaylistable: Boolean

    val isComingSoon: Boolean

    val isLIP: Boolean

    val is360Video: Boolean
    val adConfig: AdConfig?
    val specialLiveYn: Boolean

    val notice: NoticeModel?

    val model: T

    fun toSimpleString(): String
    /**
     * The default does nothing; implementations may override it.
     */
    fun init() {}

    // 유료/채널플러스 공개 영상이 아니거나, 그런 영상이라면 errorCode 가 0 일 때 접근 가능
    fun isAccessible(): Boolean {
        // Videos that are neither paid nor channel-plus public are always accessible, whatever the
        // errorCode. A paid video with errorCode 0 is accessible; with any other code it is not.
        return (!isPaidVideo && !channelPlusPublicYn) || ((isPaidVideo || channelPlusPublicYn) && errorCode == 0)
    }

    /**
     * May return null, so callers must handle the case with no key.
     */
    fun generateCacheKey(preview: Boolean): String?

    /**
     * The server grants the right to play when it reports no error code for the video.
     */
    fun hasRightForPlaying(): Boolean = errorCode == 0
    fun hasLightStick(): Boolean
    val videoModelType: VideoModelType
    fun showPreviousChatList(context: Context): Boolean
    val isPreviousLiveChatList: Boolean
}
