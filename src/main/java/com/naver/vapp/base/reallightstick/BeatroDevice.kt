package com.naver.vapp.base.reallightstick

import android.content.Context
import androidx.annotation.Keep
import com.prilenex.service.BeatSyncService
import com.prilenex.service.BeatSyncServiceInterface
import com.naver.vapp.shared.log.LogManager

@Keep
class BeatroDevice(private val listener: RealLightStickDevice.Listener) : RealLightStickDevice, BeatSyncServiceInterface {
    private var beatSyncService: BeatSyncService? = null

    override fun isConnected(): Boolean {
        // Reports not connected while no service is held.
        return beatSyncService?.isDeviceReady ?: false
    }

    override fun onBeatSyncServiceAction(index: Int, flag: Boolean) {
        LogManager.log("Beatro", "onBeatSyncServiceAction-$index, $flag")
    }

    override fun onBeatSyncServiceError(error: BeatSyncService.BeatSyncErrorState?) {
        error?.let {
            LogManager.log("Beatro", "onBeatSyncServiceError-$error")
            // Network, sync server, key and data failures all collapse into ERROR_INTERNAL; the
            // original cause stays available through the ordinal passed below.
            val deviceError = when(error) {
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_NONE -> RealLightStickDevice.DeviceError.ERROR_NONE
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_BLUETOOTH_DISABLE -> RealLightStickDevice.DeviceError.ERROR_BLUETOOTH_DISABLED
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_GPS_DISABLE -> RealLightStickDevice.DeviceError.ERROR_LOCATION_DISABLED
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_SCAN_DEVICE_NO -> RealLightStickDevice.DeviceError.ERROR_DEVICE_NOT_FOUND
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_DEVICE_LOST -> RealLightStickDevice.DeviceError.ERROR_DEVICE_DISCONNECTED
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_NETWORK_NOT_CONNECTED,
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_SYNC_SERVER,
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_SYNC_KEY,
                BeatSyncService.BeatSyncErrorState.BSS_ERROR_SYNC_DATA -> RealLightStickDevice.DeviceError.ERROR_INTERNAL
                else -> RealLightStickDevice.DeviceError.ERROR_NONE
            }
            // BSS_ERROR_NONE and unmapped states are not forwarded, so the listener only hears
            // real errors.
            if (deviceError != RealLightStickDevice.DeviceError.ERROR_NONE) {
                // The ordinal of the library enum is sent as the detail code, so it shifts if that
                // enum's order changes.
                listener.onError(deviceError, error.ordinal)
            }
        }
    }

    override fun onBeatSyncServiceState(state: BeatSyncService.BeatSyncServiceState?) {
        state?.let {
            LogManager.log("Beatro", "onBeatSyncServiceState-$state")
            // States without a mapping become null and are dropped rather than reported.
            val deviceState = when(state) {
                BeatSyncService.BeatSyncServiceState.BSS_STATE_IDLE -> RealLightStickDevice.DeviceState.STATE_IDLE
                BeatSyncService.BeatSyncServiceState.BSS_STATE_DEVICE_CHECK -> RealLightStickDevice.DeviceState.STATE_BLUETOOTH_CHECK
                BeatSyncService.BeatSyncServiceState.BSS_STATE_LOADING -> RealLightStickDevice.DeviceState.STATE_DEVICE_DATA_LOADING
                BeatSyncService.BeatSyncServiceState.BSS_STATE_SCANNING -> RealLightStickDevice.DeviceState.STATE_BLUETOOTH_DISCOVERY
                BeatSyncService.BeatSyncServiceState.BSS_STATE_CONNECTING -> RealLightStickDevice.DeviceState.STATE_DEVICE_CONNECTING
                BeatSyncService.BeatSyncServiceState.BSS_STATE_SYNCING -> RealLightStickDevice.DeviceState.STATE_DEVICE_CONNECTED
                else -> null
            }
            deviceState?.let { listener.onStateChanged(it) }
        }
    }

    override fun onDestroy() {
        LogManager.log("Beatro", "destroyBeatSyncService()")
        // Release runs before resetState, and the reference is cleared last, so later calls do
        // nothing.
        beatSyncService?.release()
        LogManager.log("Beatro", "onRelease()")
        beatSyncService?.resetState()
        beatSyncService = null
    }

    override fun onPause() {
        LogManager.log("Beatro", "setCallbackEventHandler(null)")
        // Detaching the listener while paused stops callbacks to the listener; onResume attaches
        // it again.
        beatSyncService?.setListener(null)
    }

    override fun onResume() {
        LogManager.log("Beatro", "setCallbackEventHandler(this)")
        beatSyncService?.setListener(this)
    }

    override fun onStart(context: Context, isLive: Boolean, model: String, syncKey: String): Boolean {
        // The listener is attached right when the instance is obtained, so state and error
        // callbacks from startBeatSync are not missed.
        beatSyncService = BeatSyncService.getInstance(context)?.apply { setListener(this@BeatroDevice) }
        LogManager.log("Beatro", "startBeatSyncService()")
        beatSyncService?.startBeatSync(
            if (isLive) {
                BeatSyncService.BeatSyncServiceType.BSS_TYPE_LIVE
            } else {
                BeatSyncService.BeatSyncServiceType.BSS_TYPE_VOD
            }, model, syncKey
        )
        // Returns true even when getInstance gave null and nothing was started.
        return true
    }

    override fun onStop() {
        LogManager.log("Beatro", "setPlayerBridge(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_STOPPED)")
        // The player-stopped state is sent before stopSync, so the service sees playback end
        // first.
        beatSyncService?.onPlayerStateChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_STOPPED)
        LogManager.log("Beatro", "stopBeatSyncService()")
        beatSyncService?.stopSync()
    }

    override fun setPlayerBuffering() {
        // Buffering and error are sent as flags set to true; nothing here clears them again.
        beatSyncService?.onPlayerFlagChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_BUFFERING, true)
    }

    override fun setPlayerError() {
        beatSyncService?.onPlayerFlagChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_ERROR, true)
    }

    override fun setPlayerPaused(position: Long) {
        beatSyncService?.onPlayerTimeChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_PAUSED, position)
    }

    override fun setPlayerPlaying(position: Long) {
        beatSyncService?.onPlayerTimeChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_PLAYING, position)
    }

    override fun setPlayerPosition(position: Long) {
        beatSyncService?.onPlayerTimeChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_TIME, position)
    }

    override fun setPlayerSeekTo(position: Long) {
        beatSyncService?.onPlayerTimeChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_SEEKTO, position)
    }

    override fun setPlayerStopped() {
        beatSyncService?.onPlayerStateChanged(BeatSyncService.BeatSyncPlayerState.BSS_PLAYER_PLAYBACK_STOPPED)
    }
}
