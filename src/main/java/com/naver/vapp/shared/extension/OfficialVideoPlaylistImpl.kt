package com.naver.vapp.shared.extension

import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Playlist wrapper around a single OfficialVideo that exposes no videos, type NONE, zero duration
 * and an empty title.
 */
class OfficialVideoPlaylistImpl(
    override val model: OfficialVideo
) : IPlaylistModel<OfficialVideo> {
    /**
     * Returns a new empty list on every access.
     */
    override val videos: List<IVideoModel<OfficialVideo>>
        get() = listOf()

    override val type: PlaylistType
        get() = PlaylistType.NONE

    val duration: Long
        get() = 0L

    override val playlistSeq: Long
        get() = 0L

    override val totalCount: Long
        get() = 0L

    override val title: String
        get() = ""
}
