package com.naver.vapp.base.reallightstick

import android.content.Context

import androidx.annotation.Keep

import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.api.managers.ManagerHelper
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.util.ToastUtil

import java.lang.reflect.InvocationTargetException

/**
 * Kept so that reflective lookup by class through ManagerHelper still finds this type.
 */
@Keep
class RealLightStickManager constructor(context: Context) : Manager(context), RealLightStickDevice.Listener {

    companion object {

        private const val TAG = "RealLightStickManager"

        @JvmStatic
        fun from(context: Context): RealLightStickManager {
            // The double-bang throws if ManagerHelper returns no instance instead of letting a
            // null reach callers.
            return ManagerHelper.getManager(context, RealLightStickManager::class.java)!!
        }
    }

    private var device: RealLightStickDevice?= null
    val isConnected = ObservableValue.create(false)
    val deviceState = ObservableValue(RealLightStickDevice.DeviceState.STATE_IDLE)
    val deviceError = ObservableValue(RealLightStickDevice.DeviceError.ERROR_NONE)
    var videoSeq = -1L
        private set

    /**
     * Every mapped error shows a toast and then tears the session down through destroy();
     * ERROR_NONE returns early, so there is no toast and no teardown.
     */
    private fun handleError(error: RealLightStickDevice.DeviceError, code: Int) {
        val message = when (error) {
            RealLightStickDevice.DeviceError.ERROR_BLUETOOTH_DISABLED -> R.string.Rp
            RealLightStickDevice.DeviceError.ERROR_LOCATION_DISABLED -> R.string.Up
            RealLightStickDevice.DeviceError.ERROR_DEVICE_NOT_FOUND -> R.string.Sp
            RealLightStickDevice.DeviceError.ERROR_DEVICE_DISCONNECTED -> R.string.Wp
            RealLightStickDevice.DeviceError.ERROR_INTERNAL -> R.string.Tp
            else -> return
        }
        // Only internal errors append the numeric code, for example "message(42)"; other errors
        // show the plain resource text.
        if (error == RealLightStickDevice.DeviceError.ERROR_INTERNAL) {
            ToastUtil.showShortTextToast(VApplication.getContext(), VApplication.getContext().resources.getString(message) + "(${code})")
        } else {
            ToastUtil.showShortResourceToast(VApplication.getContext(), message)
        }
        LogManager.log(TAG, "destroy by error")
        destroy()
    }

    private fun handleState(state: RealLightStickDevice.DeviceState) {
        val message = when (state) {
            RealLightStickDevice.DeviceState.STATE_BLUETOOTH_CHECK -> R.string.Op
            else -> return
        }
        ToastUtil.showShortResourceToast(VApplication.getContext(), message)
    }

    /**
     * The device is paused before it is destroyed, and the observable values are then reset to
     * their defaults. The device reference is kept, so later calls still reach the destroyed
     * instance until start() replaces it.
     */
    fun destroy() {
        LogManager.log(TAG, "destroy")
        device?.onPause()
        device?.onDestroy()
        isConnected.getAndSet(false)
        deviceState.getAndSet(RealLightStickDevice.DeviceState.STATE_IDLE)
        deviceError.getAndSet(RealLightStickDevice.DeviceError.ERROR_NONE)
        videoSeq = -1L
    }

    override fun onError(error: RealLightStickDevice.DeviceError, code: Int) {
        // Connection status is read from the device, not inferred from the error; with no device
        // it is set to null.
        isConnected.setValue(device?.isConnected())
        deviceError.setValue(error)
        handleError(error, code)
    }

    override fun onStateChanged(state: RealLightStickDevice.DeviceState) {
        LogManager.log(TAG, "onBeatSyncServiceState-${state}")
        // Connection status is refreshed on every state change, because the state alone does not
        // say whether the link is up.
        isConnected.setValue(device?.isConnected())
        deviceState.setValue(state)
        handleState(state)
    }

    fun pause() {
        LogManager.log(TAG, "pause")
        device?.onPause()
    }

    fun resume() {
        LogManager.log(TAG, "resume")
        device?.onResume()
    }

    fun setPlayerBuffering() {
        LogManager.log(TAG, "setPlayerBuffering")
        device?.setPlayerBuffering()
    }

    fun setPlayerError() {
        LogManager.log(TAG, "setPlayerError")
        device?.setPlayerError()
    }

    fun setPlayerPaused(position: Long) {
        LogManager.log(TAG, "setPlayerPaused-${position}")
        device?.setPlayerPaused(position)
    }

    fun setPlayerPlaying(position: Long) {
        LogManager.log(TAG, "setPlayerPlaying-${position}")
        device?.setPlayerPlaying(position)
    }

    fun setPlayerPosition(position: Long) {
        LogManager.log(TAG, "setPlayerPosition-${position}")
        device?.setPlayerPosition(position)
    }

    fun setPlayerSeekTo(position: Long) {
        LogManager.log(TAG, "setPlayerSeekTo-${position}")
        device?.setPlayerSeekTo(position)
    }

    fun setPlayerStopped() {
        LogManager.log(TAG, "setPlayerStopped")
        device?.setPlayerStopped()
    }

    /**
     * The reflection exceptions listed here reach the caller, which has to handle a failed
     * construction.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun start(isLive: Boolean, manufacturer: RealLightStickDevice.RealLightStickManufacturer, model: String, syncKey: String, videoSeq: Long) {
        LogManager.log(TAG, "start-${manufacturer.string}, ${model}, ${syncKey}, ${videoSeq}")
        when (manufacturer) {
            RealLightStickDevice.RealLightStickManufacturer.BEATRO -> {
                // Built through the one-argument Listener constructor, with this manager as the
                // listener, so device callbacks reach onError and onStateChanged.
                device = RealLightStickDevice.RealLightStickManufacturer.BEATRO.cls?.getDeclaredConstructor(RealLightStickDevice.Listener::class.java)?.newInstance(this) as RealLightStickDevice
                // The Boolean result of onStart is ignored, and videoSeq is recorded even when
                // start fails.
                device?.onStart(context, isLive, model, syncKey)
                this.videoSeq = videoSeq
            }
            else -> {
                // Manufacturers without a branch here, including UNKNOWN, leave the current device
                // and videoSeq unchanged.
                return
            }
        }
    }

    fun stop() {
        LogManager.log(TAG, "stop")
        device?.onStop()
    }
}
