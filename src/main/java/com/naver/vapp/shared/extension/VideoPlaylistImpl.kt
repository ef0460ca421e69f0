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
    private val model: VideoModel
) : IPlaylistModel<VideoModel> {

    override fun getTitle(): String = model.playlist?.title ?: ""

    override fun getType(): PlaylistType = model.playlist?.type ?: PlaylistType.NONE

    override fun getPlaylistSeq(): Long = model.playlist?.playlistSeq ?: 0

    /**
     * Counts the videos already loaded into the playlist, not a server-side total; a missing
     * playlist or video list gives 0.
     */
    override fun getTotalCount(): Long = model.playlist?.videoList?.size?.toLong() ?: 0

    override fun getVideos(): List<IVideoModel<VideoModel>> {
        return model.playlist?.videoList?.map {
            it.toVideo()
        } ?: listOf()
    }

    override fun getModel(): VideoModel = model
}
