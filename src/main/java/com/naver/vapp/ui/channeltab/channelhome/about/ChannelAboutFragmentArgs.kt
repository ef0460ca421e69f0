package com.naver.vapp.ui.channeltab.channelhome.about

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the about screen; the bundle keys must match the names fromBundle
 * reads.
 */
data class ChannelAboutFragmentArgs(
    val channelCode: String,
    val scrollToLevel: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        result.putBoolean("scrollToLevel", this.scrollToLevel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelAboutFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ChannelAboutFragmentArgs::class.java.classLoader
            val __channelCode : String
            // A missing or null channelCode throws IllegalArgumentException rather than yielding
            // an empty code.
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                    ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val __scrollToLevel : Boolean
            // An absent scrollToLevel falls back to false, matching the constructor default.
            if (bundle.containsKey("scrollToLevel")) {
                __scrollToLevel = bundle.getBoolean("scrollToLevel")
            } else {
                __scrollToLevel = false
            }
            return ChannelAboutFragmentArgs(__channelCode, __scrollToLevel)
        }
    }
}
