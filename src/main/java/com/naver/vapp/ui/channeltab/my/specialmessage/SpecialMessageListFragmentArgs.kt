/*
 * Carries the channel code to the special message list. toBundle always writes the key, and
 * fromBundle turns a missing key into an empty code.
 */
package com.naver.vapp.ui.channeltab.my.specialmessage

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The channel whose special message box is listed; a bundle without the key yields "".
 */
data class SpecialMessageListFragmentArgs(
    val channelCode: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialMessageListFragmentArgs {
            bundle.setClassLoader(SpecialMessageListFragmentArgs::class.java.classLoader)
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __channelCode = ""
            }
            return SpecialMessageListFragmentArgs(__channelCode)
        }
    }
}
