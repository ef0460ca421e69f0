package com.naver.vapp.ui.channeltab.channelhome.search

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchChannelVideoFragmentArgs(val channelCode: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchChannelVideoFragmentArgs {
            // Sets the class loader before reading so unparcelling uses this app's classes.
            bundle.classLoader = SearchChannelVideoFragmentArgs::class.java.classLoader
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                // A present key holding null is rejected as well as a missing key, so
                // `channelCode` is never null.
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            return SearchChannelVideoFragmentArgs(__channelCode!!)
        }
    }
}
