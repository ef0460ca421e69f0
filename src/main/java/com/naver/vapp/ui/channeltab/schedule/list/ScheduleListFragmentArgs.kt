package com.naver.vapp.ui.channeltab.schedule.list

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments default to an empty string, so a bundle without either key still yields usable
 * args.
 */
data class ScheduleListFragmentArgs(
    val channelCode: String = "",
    val channelName: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        result.putString("channelName", this.channelName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleListFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.setClassLoader(ScheduleListFragmentArgs::class.java.classLoader)
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                // A key that is present but holds null is rejected rather than replaced by the
                // default; only an absent key falls back to "".
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __channelCode = ""
            }
            val __channelName : String?
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName")
                if (__channelName == null) {
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __channelName = ""
            }
            return ScheduleListFragmentArgs(__channelCode, __channelName)
        }
    }
}
