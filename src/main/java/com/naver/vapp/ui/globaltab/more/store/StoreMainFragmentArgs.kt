package com.naver.vapp.ui.globaltab.more.store

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreMainFragmentArgs(
        val storeTab: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("storeTab", this.storeTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreMainFragmentArgs {
            // The class loader is set before reading, as generated navigation args do.
            bundle.classLoader = StoreMainFragmentArgs::class.java.classLoader
            val __storeTab : Int
            // A missing key falls back to tab 0, matching the constructor default.
            if (bundle.containsKey("storeTab")) {
                __storeTab = bundle.getInt("storeTab")
            } else {
                __storeTab = 0
            }
            return StoreMainFragmentArgs(__storeTab)
        }
    }
}
