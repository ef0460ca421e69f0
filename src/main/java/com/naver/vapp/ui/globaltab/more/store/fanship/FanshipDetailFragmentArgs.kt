package com.naver.vapp.ui.globaltab.more.store.fanship

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Written and read under the key "bundleSeq"; both sides must keep the same key.
 */
data class FanshipDetailFragmentArgs(
    val bundleSeq: Long = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("bundleSeq", this.bundleSeq)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FanshipDetailFragmentArgs {
            // Class loader is set before reading so the bundle can unparcel its values.
            bundle.classLoader = FanshipDetailFragmentArgs::class.java.classLoader
            val __bundleSeq : Long
            if (bundle.containsKey("bundleSeq")) {
                __bundleSeq = bundle.getLong("bundleSeq")
            } else {
                // -1 is the same default as the constructor, used when no bundleSeq was passed.
                __bundleSeq = -1
            }
            return FanshipDetailFragmentArgs(__bundleSeq)
        }
    }
}
