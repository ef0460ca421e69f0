package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelPermissionExceptionFragmentArgs(
    val channelName: String,
    val channelCode: String,
    val sceneId: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("channelName", channelName)
            putString("channelCode", channelCode)
            putString("sceneId", sceneId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelPermissionExceptionFragmentArgs {
            // Sets the class loader before reading, as generated args classes do.
            bundle.classLoader = ChannelPermissionExceptionFragmentArgs::class.java.classLoader
            // A key present with a null value passes this check but fails the null check below,
            // giving a distinct message.
            if (!bundle.containsKey("channelName")) {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
            val channelName = bundle.getString("channelName")
                ?: throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("channelCode")) {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val channelCode = bundle.getString("channelCode")
                ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
            return ChannelPermissionExceptionFragmentArgs(
                channelName = channelName,
                channelCode = channelCode,
                sceneId = bundle.getString("sceneId")
            )
        }
    }
}
