package com.naver.vapp.ui.playback

import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData

/**
 * Each click in the playback screen maps to one subtype, so a `when` over this sealed class can
 * cover every case without an else branch.
 */
sealed class PlaybackClickEvent {
    /**
     * Objects carry no payload; repeated clicks post the same instance, and delivery still happens
     * because each post is wrapped as a new event.
     */
    object CommentItemClickEvent :
        PlaybackClickEvent()

    object ChannelClickEvent :
        PlaybackClickEvent()

    object PinItemClickEvent :
        PlaybackClickEvent()

    object NoticeClickEvent :
        PlaybackClickEvent()

    object NoticeCloseClickEvent :
        PlaybackClickEvent()

    object ChatItemClickEvent :
        PlaybackClickEvent()

    object CommentInputClickEvent :
        PlaybackClickEvent()

    object CommentInputStickerClickEvent :
        PlaybackClickEvent()

    object MomentItemClickEvent :
        PlaybackClickEvent()

    object RealLightStickItemClickEvent :
        PlaybackClickEvent()

    object CopyUrlItemClickEvent : PlaybackClickEvent()

    /**
     * Data classes carry what the handler needs, and equality compares those fields, so two clicks
     * with equal values are equal.
     */
    data class PlaylistItemClickEvent(
        val data: PlaylistItemData
    ) : PlaybackClickEvent()

    data class VideoClickEvent(
        val source: PlayerSource<*>
    ) : PlaybackClickEvent()

    data class BookmarkItemClickEvent(
        val postId: String,
        val bookmark: Boolean
    ) : PlaybackClickEvent()

    data class ShareItemClickEvent(
        val sharePosition: Boolean
    ) : PlaybackClickEvent()

    data class NoticeLinkClickEvent(
        val data: String
    ) : PlaybackClickEvent()

    data class MemberClickEvent(
        val memberId: String
    ) : PlaybackClickEvent()
}
