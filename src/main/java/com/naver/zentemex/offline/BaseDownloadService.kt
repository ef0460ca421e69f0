package com.naver.zentemex.offline

import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler

abstract class BaseDownloadService : DownloadService {
    companion object {
        const val CHANNEL_ID = "zentemex_download_channel"
        private const val NOTIFICATION_ID = 2230
        /**
         * This is one above the private NOTIFICATION_ID, so the completion notification won't
         * overwrite a foreground one that uses that id.
         */
        const val COMPLETE_NOTIFICATION_ID = NOTIFICATION_ID + 1
    }

    constructor(
        foregroundNotificationId: Int
    ) : super(foregroundNotificationId) {
        checkForegroundNotificationId(foregroundNotificationId)
    }

    constructor(
        foregroundNotificationId: Int, foregroundNotificationUpdateInterval: Long
    ) : super(foregroundNotificationId, foregroundNotificationUpdateInterval) {
        checkForegroundNotificationId(foregroundNotificationId)
    }

    constructor(
        foregroundNotificationId: Int,
        foregroundNotificationUpdateInterval: Long,
        channelId: String?,
        channelNameResourceId: Int,
        channelDescriptionResourceId: Int
    ) : super(
        foregroundNotificationId,
        foregroundNotificationUpdateInterval,
        channelId,
        channelNameResourceId,
        channelDescriptionResourceId
    ) {
        checkForegroundNotificationId(foregroundNotificationId)
    }

    /**
     * Returning null means no scheduler restarts downloads when requirements are met again, and
     * subclasses can't supply one.
     */
    final override fun getScheduler(): Scheduler? = null

    /**
     * Every service subclass shares the single engine from DownloadManager.getEngine().
     */
    override fun getDownloadManager(): com.google.android.exoplayer2.offline.DownloadManager =
        DownloadManager.engine

    /**
     * Zero is rejected in every constructor, so subclasses can't build a service without a
     * foreground notification id.
     */
    private fun checkForegroundNotificationId(foregroundNotificationId: Int) {
        if (foregroundNotificationId == 0) {
            throw IllegalArgumentException("Invalid foreground notification id: ${foregroundNotificationId}")
        }
    }
}
