package com.naver.vapp.shared.extension

import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Every property reads model.playlist on each access, so changes to the post show through.
 */
class PostPlaylistImpl(override val model: Post) : IPlaylistModel<Post> {
    override val playlistSeq: Long
        get() = model.playlist?.playlistSeq ?: 0

    override val title: String
        get() = model.playlist?.name ?: ""

    override val type: PlaylistType
        get() = model.playlist?.type ?: PlaylistType.NONE

    override val totalCount: Long
        get() = model.playlist?.totalCount ?: 0

    override val videos: List<IVideoModel<Post>>
        get() = model.playlist?.data?.map { it.toVideo() } ?: emptyList()
}
