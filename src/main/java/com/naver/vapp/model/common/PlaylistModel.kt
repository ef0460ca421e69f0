package com.naver.vapp.model.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistModel(
    val title: String = "",
    val viewType: PlaylistViewType? = null,
    val thumb: String = "",
    val channelName: String = "",
    val videoList: MutableList<VideoModel> = mutableListOf()
) {
    /**
     * These properties sit outside the constructor, so they are not part of equals, hashCode or
     * copy. Moshi codegen also only reads constructor parameters.
     */
    var playlistSeq = 0
    var type: PlaylistType = PlaylistType.NONE

    enum class PlaylistViewType {
        THUMB, PLAYLIST
    }
}
