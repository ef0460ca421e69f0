package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileDeniedExceptionFragmentArgs(
    val channelCode: String
) : NavArgs {
    /**
     * The key must match the one read in fromBundle and CHANNEL_CODE_ARG.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileDeniedExceptionFragmentArgs {
            // Sets the class loader so the bundle can read its values with this app's classes.
            bundle.classLoader = ProfileDeniedExceptionFragmentArgs::class.java.classLoader
            // A missing key and a present-but-null value both fail, since channelCode has no
            // default and is non-null.
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            return ProfileDeniedExceptionFragmentArgs(__channelCode)
        }
    }
}
