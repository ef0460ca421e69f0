package com.naver.vapp.shared.feature.upload.util

object UploadInfraUtils {
    /**
     * Example: boardId 42 gives "board-42"; channel keys use the "channel-" prefix the same way.
     */
    fun toBoardKey(boardId: Long): String = "board-" + boardId

    fun toChannelKey(channelCode: String): String = "channel-" + channelCode
}
