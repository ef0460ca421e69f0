package com.naver.vapp.ui.channeltab.schedule.post

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimezoneFragmentArgs(
    val timezoneId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimezoneFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = TimezoneFragmentArgs::class.java.classLoader
            // A missing key gives null. That is not the same as a stored null string.
            val __timezoneId = if (bundle.containsKey("timezoneId")) {
                bundle.getString("timezoneId")
            } else {
                null
            }
            return TimezoneFragmentArgs(__timezoneId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("timezoneId", this.timezoneId)
        return result
    }
}
