package com.naver.vapp.ui.channeltab.fanshipplus

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyFanshipFragmentArgs (
    val channelCode: String,
    val channelName: String
) : NavArgs {

    /**
     * Keys must match those read in fromBundle, or a round trip fails with a missing-argument
     * error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        result.putString("channelName", this.channelName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyFanshipFragmentArgs {
            // Set before reading so values in the bundle resolve with this class's loader.
            bundle.setClassLoader(MyFanshipFragmentArgs::class.java.classLoader)
            // Both keys must be present and non-null; a missing key and a stored null each throw
            // IllegalArgumentException.
            if (bundle.containsKey("channelCode")) {
                val channelCodeArg: String = bundle.getString("channelCode") ?:
                throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("channelName")) {
                    val channelNameArg: String = bundle.getString("channelName") ?:
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                    return MyFanshipFragmentArgs(channelCodeArg, channelNameArg)
                } else {
                    throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
