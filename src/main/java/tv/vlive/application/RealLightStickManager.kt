package tv.vlive.application

import android.content.Context
import androidx.annotation.Keep
import com.naver.support.util.ObservableValue
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.utils.LogManager
import java.lang.reflect.InvocationTargetException
import com.naver.vapp.base.reallightstick.RealLightStickDevice
import com.naver.vapp.shared.util.ToastUtil

@Keep
class RealLightStickManager(context: Context) : Manager(context),
    RealLightStickDevice.Listener {
    val isConnected = ObservableValue.of(false)
    val deviceState = ObservableValue(RealLightStickDevice.DeviceState.STATE_IDLE)
    val deviceError = ObservableValue(RealLightStickDevice.DeviceError.ERROR_NONE)
    var videoSeq = -1
        private set


    private var device : RealLightStickDevice? = null

    /**
     * Maps a device error to a toast, then tears the device down; errors with no mapped message,
     * including ERROR_NONE, return early and leave the device running.
     */
    private fun handleError(error : RealLightStickDevice.DeviceError, code : Int) {
        val id = when (error) {
            RealLightStickDevice.DeviceError.ERROR_BLUETOOTH_DISABLED -> R.string.lightstick_connecting_toast4
            RealLightStickDevice.DeviceError.ERROR_LOCATION_DISABLED -> R.string.lightstick_connecting_toast7
            RealLightStickDevice.DeviceError.ERROR_DEVICE_NOT_FOUND -> R.string.lightstick_connecting_toast5
            RealLightStickDevice.DeviceError.ERROR_DEVICE_DISCONNECTED -> R.string.lightstick_connecting_toast9
            RealLightStickDevice.DeviceError.ERROR_INTERNAL -> R.string.lightstick_connecting_toast6
            else -> return
        }
        // Only internal errors append the numeric code, e.g. the message text followed by "(42)",
        // so the detail can be reported.
        if (error == RealLightStickDevice.DeviceError.ERROR_INTERNAL) {
            ToastUtil.showShortTextToast(VApplication.getContext(), VApplication.getContext().resources.getString(id) + "(" + code + ")")
        }
        else {
            ToastUtil.showShortResourceToast(VApplication.getContext(), id)
        }
        LogManager.debug(TAG, "destroy by error")
        // destroy() resets the observables after onError has just set them, so observers see the
        // error briefly before it returns to ERROR_NONE.
        destroy()
    }
    /**
     * Only the Bluetooth check state shows a toast; other states just update the observables.
     */
    private fun handleState(state: RealLightStickDevice.DeviceState) {
        when(state) {
            RealLightStickDevice.DeviceState.STATE_BLUETOOTH_CHECK -> {
                ToastUtil.showShortResourceToast(VApplication.getContext(), R.string.lightstick_connecting_toast1);
            }
            else -> {}
        }
    }
    /**
     * Pauses before destroying so the device stops activity first, then resets every observable
     * and videoSeq back to its idle default. The device reference is kept, so later calls still
     * reach it until start() replaces it.
     */
    fun destroy() {
        LogManager.debug(TAG, "destroy")
        device?.onPause()
        device?.onDestroy()
        isConnected.getAndSet(false)
        deviceState.getAndSet(RealLightStickDevice.DeviceState.STATE_IDLE)
        deviceError.getAndSet(RealLightStickDevice.DeviceError.ERROR_NONE)
        videoSeq = -1
    }

    fun pause() {
        LogManager.debug(TAG, "pause")
        device?.onPause()
    }

    fun resume() {
        LogManager.debug(TAG, "resume")
        device?.onResume()
    }

    fun setPlayerBuffering() {
        LogManager.debug(TAG, "setPlayerBuffering")
        device?.setPlayerBuffering()
    }

    fun setPlayerError() {
        LogManager.debug(TAG, "setPlayerError")
        device?.setPlayerError()
    }

    fun setPlayerPaused(position : Long) {
        LogManager.debug(TAG, "setPlayerPaused-$position")
        device?.setPlayerPaused(position)
    }

    fun setPlayerPlaying(position: Long) {
        LogManager.debug(TAG, "setPlayerPlaying-$position")
        device?.setPlayerPlaying(position)
    }

    fun setPlayerPosition(position : Long) {
        LogManager.debug(TAG, "setPlayerPosition-$position")
        device?.setPlayerPosition(position)
    }

    fun setPlayerSeekTo(position: Long) {
        LogManager.debug(TAG, "setPlayerSeekTo-$position")
        device?.setPlayerSeekTo(position)
    }

    fun setPlayerStopped() {
        LogManager.debug(TAG, "setPlayerStopped")
        device?.setPlayerStopped()
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Builds the device by reflection from the manufacturer's class with a Listener constructor,
     * passing this manager as the listener. Only BEATRO is handled; other manufacturers leave
     * device and videoSeq unchanged. The reflection exceptions listed above propagate to the
     * caller.
     */
    fun start(isLive : Boolean, manufacturer: RealLightStickDevice.RealLightStickManufacturer, model: String, syncKey: String, videoSeq : Int) {
        LogManager.debug(TAG, "start-" + manufacturer.string + ", " + model + ", " + syncKey + ", " + videoSeq)
        when (manufacturer) {
            RealLightStickDevice.RealLightStickManufacturer.BEATRO -> {
                // The cast fails if getDeviceClass() returns null, since the safe-call chain then
                // yields null.
                device = RealLightStickDevice.RealLightStickManufacturer.BEATRO.cls?.getDeclaredConstructor(RealLightStickDevice.Listener::class.java)?.newInstance(this) as RealLightStickDevice
                device?.onStart(context, isLive, model, syncKey)
                // videoSeq is set only after onStart, and stays -1 whenever no device was started.
                this.videoSeq = videoSeq
            }
            else -> {}
        }
    }

    fun stop() {
        LogManager.debug(TAG, "stop")
        device?.onStop()
    }

    override fun onError(error: RealLightStickDevice.DeviceError, code: Int) {
        // Connection status is read back from the device, so it may be null if no device exists.
        isConnected.value = device?.isConnected()
        deviceError.value = error
        handleError(error, code)
    }

    override fun onStateChanged(state : RealLightStickDevice.DeviceState) {
        LogManager.debug(TAG, "onBeatSyncServiceState-$state")
        isConnected.value = device?.isConnected()
        deviceState.value = state
        handleState(state)
    }


    companion object {
        private const val TAG = "RealLightStickManager"

        @JvmStatic
        fun from(context: Context?): RealLightStickManager {
            return VApplication.getManager(context, RealLightStickManager::class.java) as RealLightStickManager
        }

    }
}
