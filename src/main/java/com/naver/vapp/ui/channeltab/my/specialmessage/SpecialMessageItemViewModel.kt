package com.naver.vapp.ui.channeltab.my.specialmessage

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.specialmessage.SpecialMessage

class SpecialMessageItemViewModel(
    private val message: SpecialMessage,
    private val goToEnd: SingleLiveEvent<Long>
) {
    private val isVideo: Boolean
    private val hasThumbnail: Boolean
    private val playTime: Long
    private val hasPlayTime: Boolean

    /**
     * Width over height of a fixed ratio per thumbnail type: a video gives 174 / 310, about 0.561;
     * a photo gives 1.0; anything else gives 0 rather than dividing by zero.
     */
    fun getAspectRatio(): Float {
        val execute = getThumbnailHeight()
        return if (execute == 0) {
            0f
        } else {
            getThumbnailWidth().toFloat() / execute
        }
    }

    fun hasThumbnail(): Boolean {
        return hasThumbnail
    }

    fun getMessage(): SpecialMessage {
        return message
    }

    fun getPlayTime(): Long {
        return playTime
    }

    fun hasPlayTime(): Boolean {
        return hasPlayTime
    }

    private fun getThumbnailWidth(): Int {
        val type: String = message.thumbnail?.type ?: return 0
        return when {
            "photo".equals(type, ignoreCase = true) -> 1
            "video".equals(type, ignoreCase = true) -> 174
            else -> 0
        }
    }

    private fun getThumbnailHeight(): Int {
        val type: String = message.thumbnail?.type ?: return 0
        return when {
            "photo".equals(type, ignoreCase = true) -> 1
            "video".equals(type, ignoreCase = true) -> 310
            else -> 0
        }
    }

    /**
     * Matches ".gif" anywhere in the thumbnail URL, ignoring case; false when there is no
     * thumbnail or URL.
     */
    val isGif: Boolean
        get() = message.thumbnail?.url?.contains(GIF_EXTENSION, ignoreCase = true) ?: false

    fun isVideo(): Boolean {
        return isVideo
    }

    /**
     * The read flag is changed on the shared message object, then its id is always sent to
     * goToEnd, even when it was already read.
     */
    fun markAsRead() {
        if (message.isViewerRead == false) {
            message.isViewerRead = true
        }
        goToEnd.value = message.messageId
    }

    companion object {
        private const val GIF_EXTENSION: String =
            ".gif"
    }

    /**
     * Flags are fixed from the thumbnail at construction and do not follow later changes to the
     * message.
     */
    init {
        val thumbnail = message.thumbnail
        isVideo = java.lang.Boolean.TRUE == thumbnail?.type?.equals("video", ignoreCase = true)
        hasThumbnail = message.thumbnail != null
        playTime = message.thumbnail?.playTime ?: 0L
        // A play time only counts for video thumbnails; playTime itself falls back to 0 when
        // absent.
        hasPlayTime =
            java.lang.Boolean.TRUE == isVideo && message.thumbnail?.playTime != null
    }
}
