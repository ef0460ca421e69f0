package com.naver.vapp.ui.channeltab.my.setting

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelMySettingFragmentArgs(
        val channelCode: String,
        val channelName: String,
        val channelProfileImage: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Keys must match the ones fromBundle reads; renaming one side breaks the round trip with
        // an exception.
        result.putString("channelCode", this.channelCode)
        result.putString("channelName", this.channelName)
        result.putString("channelProfileImage", this.channelProfileImage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelMySettingFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from the bundle.
            bundle.classLoader = ChannelMySettingFragmentArgs::class.java.classLoader
            val __channelCode : String
            // A missing key and a key holding null are rejected separately, each with its own
            // IllegalArgumentException message.
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode") ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val __channelName : String
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName") ?: throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
            val __channelProfileImage : String
            if (bundle.containsKey("channelProfileImage")) {
                __channelProfileImage = bundle.getString("channelProfileImage") ?: throw IllegalArgumentException("Argument \"channelProfileImage\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"channelProfileImage\" is missing and does not have an android:defaultValue")
            }
            // All three arguments are required and non-null, so an empty string passes but an
            // absent or null value never reaches here.
            return ChannelMySettingFragmentArgs(__channelCode, __channelName, __channelProfileImage)
        }
    }
}
