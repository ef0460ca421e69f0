package com.naver.vapp.ui.channeltab.channelhome.join

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelJoinFragmentArgs(
        val channelCode: String,
        val channelName: String
) : NavArgs {
    /**
     * Keys must match those read in fromBundle, or a round trip through the bundle fails with a
     * missing-argument error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        result.putString("channelName", this.channelName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelJoinFragmentArgs {
            // The class loader is set before any read so that values unparcelled from the bundle
            // resolve against this app's classes.
            bundle.classLoader = ChannelJoinFragmentArgs::class.java.classLoader
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val __channelName : String?
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName")
                if (__channelName == null) {
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
            return ChannelJoinFragmentArgs(__channelCode, __channelName)
        }
    }
}
