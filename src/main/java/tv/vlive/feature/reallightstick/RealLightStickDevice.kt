package tv.vlive.feature.reallightstick

import android.content.Context
import com.naver.vapp.base.reallightstick.BeatroDevice

interface RealLightStickDevice {

    /**
     * deviceClass is null only for UNKNOWN, so callers that instantiate from it must handle the
     * null.
     */
    enum class RealLightStickManufacturer(val id: String, val deviceClass: Class<*>?) {
        UNKNOWN("Unknown", null),
        BEATRO("Beatro", BeatroDevice::class.java);

        companion object {
            /**
             * Matching is exact and case-sensitive against id, so "beatro" or "Unknown " give
             * UNKNOWN; null, empty and unmatched names never throw.
             */
            fun fromName(name: String?) : RealLightStickManufacturer {
                if (name.isNullOrEmpty()) return UNKNOWN
                for (m in values()) {
                    if (m.id == name)
                        return m
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Each model is tied to one manufacturer; the same id under a different manufacturer does not
     * match.
     */
    enum class RealLightStickModel(val manufacturer: RealLightStickManufacturer, val id: String) {
        UNKNOWN(RealLightStickManufacturer.UNKNOWN, "Unknown"),
        SJ_V1(RealLightStickManufacturer.BEATRO, "SJ_OFL_V1"),
        NCT_V1(RealLightStickManufacturer.BEATRO, "NCT_OFL_V1"),
        RV_V1(RealLightStickManufacturer.BEATRO, "RV_OFL_V1"),
        GG_V1(RealLightStickManufacturer.BEATRO, "GG_OFL_V1"),
        BOA_V1(RealLightStickManufacturer.BEATRO, "BOA_OFL_V1"),
        MMLD_V1(RealLightStickManufacturer.BEATRO, "MOMOLAND_OFL_V1"),
        HCY_V1(RealLightStickManufacturer.BEATRO, "HCY_OFL_V1"),
        NUEST_V1(RealLightStickManufacturer.BEATRO, "NUEST_OLS"),
        ONER_V1(RealLightStickManufacturer.BEATRO, "ONER_OLS_V1"),
        EXO_V3(RealLightStickManufacturer.BEATRO, "EXO_FANLIGHT"),
        HSW_V1(RealLightStickManufacturer.BEATRO, "HSW_OLS_V1"),
        AB6IX_V1(RealLightStickManufacturer.BEATRO, "AB6IX_V1"),
        SJ_V2(RealLightStickManufacturer.BEATRO, "SJ_OFL_V2"),
        WAYV_V1(RealLightStickManufacturer.BEATRO, "WayV_OFL_V1"),
        KJH_V1(RealLightStickManufacturer.BEATRO, "KJH_OFL_V1"),
        LJH_V1(RealLightStickManufacturer.BEATRO, "LJH_OFL_V1"),
        U10T_V1(RealLightStickManufacturer.BEATRO, "U10T_OFL_V1"),
        CIX_V1(RealLightStickManufacturer.BEATRO, "CIX-V1"),
        OSORI_V1(RealLightStickManufacturer.BEATRO, "OSORI-V1");

        companion object {
            /**
             * Both manufacturer and id must match exactly (case-sensitive, e.g. "WayV_OFL_V1");
             * null, empty or unmatched deviceId returns UNKNOWN.
             */
            fun findModel(manufacturer: RealLightStickManufacturer, deviceId: String?): RealLightStickModel {
                if (deviceId.isNullOrEmpty()) return UNKNOWN
                for (model in values()) {
                    if (model.manufacturer == manufacturer && model.id == deviceId)
                        return model
                }
                return UNKNOWN
            }
        }
    }

    /**
     * ERROR_NONE lets listeners receive a no-error value through the same onError path.
     */
    enum class DeviceError {
        ERROR_NONE,
        ERROR_BLUETOOTH_DISABLED,
        ERROR_LOCATION_DISABLED,
        ERROR_DEVICE_NOT_FOUND,
        ERROR_DEVICE_DISCONNECTED,
        ERROR_INTERNAL
    }

    /**
     * Declared in the order a connection attempt moves through, from idle to connected.
     */
    enum class DeviceState {
        STATE_IDLE,
        STATE_BLUETOOTH_CHECK,
        STATE_DEVICE_DATA_LOADING,
        STATE_BLUETOOTH_DISCOVERY,
        STATE_DEVICE_CONNECTING,
        STATE_DEVICE_CONNECTED
    }

    /**
     * code accompanies the error and its meaning is not defined here.
     */
    interface Listener {
        fun onError(error: DeviceError, code: Int)

        fun onStateChanged(state: DeviceState)
    }

    fun onResume()
    fun onPause()
    fun onDestroy()
    fun setPlayerPlaying(position: Long)
    fun setPlayerPaused(position: Long)
    fun setPlayerStopped()
    fun setPlayerPosition(position: Long)
    fun setPlayerSeekTo(position: Long)
    fun setPlayerBuffering()
    fun setPlayerError()

    /**
     * Returns a Boolean so the caller can tell whether starting succeeded.
     */
    fun onStart(context: Context, isLive: Boolean, model: String, syncKey: String): Boolean
    fun onStop()
    fun isConnected(): Boolean
}
