package com.naver.vapp.shared.push

import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.shared.manager.PushManager
import com.naver.vapp.shared.util.TimeUtils

/**
 * Decides whether the push token must be re-sent to the server.
 */
object VPushTokenSyncPolicy {
    private var byPush: Boolean = false

    fun getByPush() = byPush
    fun setByPush(value: Boolean) {
        byPush = value
    }

    /**
     * Expired when the last sync is older than the configured period, 30 days if unset.
     */
    private fun PushManager.isPeriodExpired(): Boolean =
        TimeUtils.isOlderThanDays(
            pushLastSyncTime,
            GpopValue.optional_settings_push_updatePeriodDay.getInt(context, 30)
        )

    // Returns the current flag and resets it.
    private fun consumeByPushFlag(): Boolean = getByPush().also { setByPush(false) }
    private fun PushManager.isLocaleChanged(): Boolean = localeChanged
    private fun PushManager.consumeSyncError(): Boolean = syncError.also {
        if (it) {
            clearSyncError()
        }
    }

    @JvmStatic
    fun shouldSync(manager: PushManager): Boolean {
        // Order matters: a pending sync error is cleared as soon as it is checked, and the by-push
        // flag is consumed only when the period has expired, since || and && short-circuit.
        return manager.consumeSyncError() ||
            manager.isLocaleChanged() ||
            (manager.isPeriodExpired() && !consumeByPushFlag())
    }

    @JvmStatic
    fun markSyncByPush(byPush: Boolean) {
        setByPush(byPush)
    }
}
