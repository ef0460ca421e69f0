package tv.vlive.push

import com.naver.vapp.utils.TimeUtils
import com.naver.vapp.shared.V
import tv.vlive.application.PushManager

class VPushTokenSyncPolicy {

    companion object {
        /**
         * Not synchronized; setPendingFlag and needsTokenSync are expected on the same flow.
         */
        private var tokenSyncPending: Boolean = false

        @JvmStatic
        fun setPendingFlag(pending: Boolean) {
            tokenSyncPending = pending
        }

        @JvmStatic
        fun needsTokenSync(pushManager: PushManager): Boolean {
            // Later checks run only when the earlier ones are false.
            return consumeSyncError(pushManager) || consumeLocaleChanged(pushManager) ||
                isSyncTimeDue(pushManager) && !consumeTokenSyncPending()
        }

        @JvmStatic
        private fun isSyncTimeDue(pushManager: PushManager): Boolean {
            val lastSyncTime = pushManager.pushLastSyncTime
            // Sync is due after 1 day in QA builds, otherwise after 3 days.
            return TimeUtils.isOlderThanDays(lastSyncTime, if (V.Config.isQA()) 1 else 3)
        }

        @JvmStatic
        private fun consumeSyncError(pushManager: PushManager): Boolean {
            val isSyncError = pushManager.syncError
            if (isSyncError) {
                // Cleared on read so one error forces exactly one sync.
                pushManager.clearSyncError()
            }
            return isSyncError
        }

        @JvmStatic
        private fun consumeLocaleChanged(pushManager: PushManager): Boolean {
            val isLocaleChanged = pushManager.localeChanged
            if (isLocaleChanged) {
                pushManager.clearLocaleChanged()
            }
            return isLocaleChanged
        }

        private fun consumeTokenSyncPending(): Boolean {
            val isPending = tokenSyncPending
            // Cleared even when false, so a pending flag suppresses only one due sync.
            tokenSyncPending = false
            return isPending
        }
    }

}
