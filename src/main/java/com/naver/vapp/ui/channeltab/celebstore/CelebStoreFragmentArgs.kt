package com.naver.vapp.ui.channeltab.celebstore

import android.os.Bundle
import androidx.navigation.NavArgs

data class CelebStoreFragmentArgs(
    val channelCode: String = "",
    val tab: Int = 0,
    val fromChannel: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", channelCode)
        result.putInt("tab", tab)
        result.putBoolean("fromChannel", fromChannel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CelebStoreFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = CelebStoreFragmentArgs::class.java.classLoader
            // A missing key falls back to its default; a channelCode key that holds null is
            // rejected.
            return CelebStoreFragmentArgs(
                if (bundle.containsKey("channelCode")) {
                    bundle.getString("channelCode") ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("tab")) {
                    bundle.getInt("tab")
                } else {
                    0
                },
                if (bundle.containsKey("fromChannel")) {
                    bundle.getBoolean("fromChannel")
                } else {
                    false
                }
            )
        }
    }
}
