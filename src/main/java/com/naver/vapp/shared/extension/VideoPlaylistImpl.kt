package com.naver.vapp.shared.extension

import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Adapts a VideoModel's playlist to IPlaylistModel; a null playlist yields empty or default
 * values.
 */
class VideoPlaylistImpl(
    override val model: VideoModel
) : IPlaylistModel<VideoModel> {

    override val title: String get() = model.playlist?.title ?: ""

    override val type: PlaylistType get() = model.playlist?.type ?: PlaylistType.NONE

    override val playlistSeq: Long get() = model.playlist?.playlistSeq?.toLong() ?: 0

    /**
     * Counts the videos already loaded into the playlist, not a server-side total; a missing
     * playlist or video list gives 0.
     */
    override val totalCount: Long get() = model.playlist?.videoList?.size?.toLong() ?: 0

    override val videos: List<IVideoModel<VideoModel>>
        get() = model.playlist?.videoList?.map {
            it.toVideo()
        } ?: listOf()
}
