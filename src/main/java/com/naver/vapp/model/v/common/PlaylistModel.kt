package com.naver.vapp.model.v.common

import com.naver.support.util.EnumUtils

class PlaylistModel {
    var playlistSeq: Int = 0
        get() = field

    val title: String = ""
        get() = field

    val thumb: String = ""
        get() = field

    val channelName: String = ""
        get() = field

    val videoList: MutableList<VideoModel> = mutableListOf()
        get() = field

    var type: PlaylistType = PlaylistType.NONE
        get() = field

    /**
     * Set only by reflection or inside the class; stays null when the value is absent.
     */
    var viewType: PlaylistViewType? = null
        get() = field
        private set

    enum class PlaylistViewType {
        THUMB, PLAYLIST;

        companion object {
            @JvmStatic
            fun safeParsing(text: String?): PlaylistViewType? = EnumUtils.findInByNameIgnoreCase(PlaylistViewType
                    .values(), text)
        }
    }
}
