package com.naver.vapp.ui.channeltab.my

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelMyFragmentArgs(
    val channelCode: String,
    val memberId: String?,
    val showChannelBtn: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelMyFragmentArgs {
            // Sets the class loader before any reads so stored values unparcel with this app's
            // classes.
            bundle.setClassLoader(ChannelMyFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("channelCode")) {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val channelCode = bundle.getString("channelCode") ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
            // memberId must be present as a key, yet its value may be null.
            if (!bundle.containsKey("memberId")) {
                throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
            }
            // showChannelBtn is optional and falls back to false when absent.
            return ChannelMyFragmentArgs(channelCode, bundle.getString("memberId"),
                if (bundle.containsKey("showChannelBtn")) bundle.getBoolean("showChannelBtn") else false)
        }
    }

    /**
     * Writes all three keys, memberId even when null, so fromBundle accepts the result.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("channelCode", channelCode)
        putString("memberId", memberId)
        putBoolean("showChannelBtn", showChannelBtn)
    }
}
