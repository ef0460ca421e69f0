package com.naver.vapp.ui.globaltab.more.store.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class GlobalStoreFragmentArgs(val storeTab: Int = 0) : NavArgs {
    fun toBundle() = Bundle().apply {
        putInt("storeTab", this@GlobalStoreFragmentArgs.storeTab)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalStoreFragmentArgs {
            // The class loader is set before reading, so values in the bundle load with this app's
            // classes.
            bundle.classLoader = GlobalStoreFragmentArgs::class.java.classLoader
            var __storeTab: Int? = null
            // A missing "storeTab" key gives tab 0, the same default as the constructor.
            if (bundle.containsKey("storeTab")) {
                __storeTab = bundle.getInt("storeTab")
            }
            return GlobalStoreFragmentArgs(__storeTab ?: 0)
        }
    }
}
