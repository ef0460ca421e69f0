package com.naver.vapp.ui.playback.component.chat

import com.naver.vapp.shared.util.Logger

/**
 * Each call asks Logger for the logger tagged "Chat.PlaybackCommentFragment".
 */
object PlaybackCommentLogProvider : () -> Logger {
    override fun invoke(): Logger {
        return Logger.forTag("Chat.PlaybackCommentFragment")
    }
}
