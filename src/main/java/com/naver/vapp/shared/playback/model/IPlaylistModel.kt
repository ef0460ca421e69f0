package com.naver.vapp.shared.playback.model

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.common.PlaylistType

/**
 * T is covariant, so a playlist of a subtype can be passed where IPlaylistModel<IVideo> is
 * expected.
 */
interface IPlaylistModel<out T: IVideo> {
    val title: String
    val type: PlaylistType
    val model: T
    val playlistSeq: Long
    val videos: List<IVideoModel<out IVideo>>
    val totalCount: Long
}
