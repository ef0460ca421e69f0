package com.naver.vapp.base.reallightstick

import android.content.Context

/**
 * Contract for one physical light stick driven in step with video playback; callbacks go to the
 * Listener passed to the implementing class's constructor.
 */
interface RealLightStickDevice {

    enum class DeviceState {

        STATE_IDLE,
        STATE_BLUETOOTH_CHECK,
        STATE_DEVICE_DATA_LOADING,
        STATE_BLUETOOTH_DISCOVERY,
        STATE_DEVICE_CONNECTING,
        STATE_DEVICE_CONNECTED
    }

    enum class DeviceError {

        ERROR_NONE,
        ERROR_BLUETOOTH_DISABLED,
        ERROR_LOCATION_DISABLED,
        ERROR_DEVICE_NOT_FOUND,
        ERROR_DEVICE_DISCONNECTED,
        ERROR_INTERNAL,
    }

    interface Listener {

        fun onStateChanged(state: DeviceState)

        fun onError(error: DeviceError, code: Int)
    }

    /**
     * Starts the device for the given model string and sync key; isLive tells the device whether
     * playback is a live stream.
     */
    fun onStart(context: Context, isLive: Boolean, model: String, syncKey: String): Boolean

    fun onStop()

    fun onPause()

    fun onResume()

    fun onDestroy()

    fun isConnected(): Boolean

    fun setPlayerBuffering()

    fun setPlayerError()

    fun setPlayerPaused(position: Long)

    fun setPlayerPlaying(position: Long)

    fun setPlayerPosition(position: Long)

    fun setPlayerSeekTo(position: Long)

    fun setPlayerStopped()

    /**
     * cls is the implementation class built by reflection, and it must declare a constructor
     * taking a single Listener; UNKNOWN has no class and cannot be started.
     */
    enum class RealLightStickManufacturer(val string: String, val cls: Class<*>?) {

        UNKNOWN("Unknown", null),
        BEATRO("Beatro", BeatroDevice::class.java);

        companion object {

            /**
             * Exact, case-sensitive match on string, so "beatro" gives UNKNOWN; null or empty also
             * gives UNKNOWN and never throws.
             */
            fun findByString(string: String?): RealLightStickManufacturer {
                if (string.isNullOrEmpty()) {
                    return UNKNOWN
                } else {
                    for (model: RealLightStickManufacturer in RealLightStickManufacturer.values()) {
                        if (model.string == string) {
                            return model
                        }
                    }
                    return UNKNOWN
                }
            }
        }
    }

    /**
     * string is the model identifier handed to the device, and it is unique only together with the
     * manufacturer.
     */
    enum class RealLightStickModel(val manufacturer: RealLightStickManufacturer, val string: String) {

        UNKNOWN(RealLightStickManufacturer.UNKNOWN, "Unknown"),

        // Beatro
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
        OSORI_V1(RealLightStickManufacturer.BEATRO, "OSORI-V1"),
        CARBOT_V1(RealLightStickManufacturer.BEATRO, "CARBOT-V1");

        companion object {

            /**
             * Both manufacturer and string must match exactly, so a known string paired with the
             * wrong manufacturer yields UNKNOWN; null or empty string yields UNKNOWN.
             */
            fun findByManufacturerAndString(manufacturer: RealLightStickManufacturer, string: String?): RealLightStickModel {
                if (string.isNullOrEmpty()) {
                    return UNKNOWN
                } else {
                    for (model: RealLightStickModel in RealLightStickModel.values()) {
                        if (model.manufacturer == manufacturer && model.string == string) {
                            return model
                        }
                    }
                    return UNKNOWN
                }
            }
        }
    }
}
