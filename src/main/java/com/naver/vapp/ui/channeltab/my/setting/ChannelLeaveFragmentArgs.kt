package com.naver.vapp.ui.channeltab.my.setting

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelLeaveFragmentArgs(
    val channelName: String,
    val channelCode: String
) : NavArgs {
    /**
     * Keys must match the ones read in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelName", this.channelName)
        result.putString("channelCode", this.channelCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelLeaveFragmentArgs {
            // Sets the bundle's class loader from this class before any values are read.
            bundle.setClassLoader(ChannelLeaveFragmentArgs::class.java.classLoader)
            val __channelName : String?
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName")
                if (__channelName == null) {
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            return ChannelLeaveFragmentArgs(__channelName, __channelCode)
        }
    }
}
