package com.naver.zentemex.offline

import java.util.EnumSet

/**
 * Each flag is a distinct bit, so sets combine by OR. For example, NETWORK_WIFI with
 * DEVICE_CHARGING gives 0x0A.
 */
enum class DownloadRequirement(val flag: Int) {
    /**
     * include network
     */
    NETWORK(0x01),
    /**
     * include network type wifi.<br>
     * if you set NETWORK_WIFI, include NETWORK internally
     */
    NETWORK_WIFI(0x02),
    DEVICE_IDLE(0x04),
    DEVICE_CHARGING(0x08),
    DEVICE_INTERNAL_STORAGE_NOT_LOW(0x10);

    companion object {
        /**
         * Bits that match no constant are ignored.
         */
        fun toRequirements(flags: Int): EnumSet<DownloadRequirement> = DownloadRequirement.values()
            .filter { (it.flag and flags) != 0 }.let {
                // EnumSet.copyOf throws on an empty collection, hence noneOf.
                if (it.isEmpty()) {
                    EnumSet.noneOf(DownloadRequirement::class.java)
                } else {
                    EnumSet.copyOf(it)
                }
            }
    }
}
