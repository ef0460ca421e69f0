package com.naver.vapp.ui.globaltab.more.store.stick

import android.os.Bundle

import androidx.navigation.NavArgs

data class StickFragmentArgs(
        val stickSeq: Int = 0
) : NavArgs {

    /**
     * The "stickSeq" key must match the one read back in fromBundle and in
     * StickViewModel.readArgs.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("stickSeq", this.stickSeq)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StickFragmentArgs {
            bundle.classLoader = StickFragmentArgs::class.java.classLoader
            val __stickSeq: Int
            // A missing key yields 0 here, while StickViewModel.readArgs falls back to -1 for the
            // same key.
            if (bundle.containsKey("stickSeq")) {
                __stickSeq = bundle.getInt("stickSeq")
            } else {
                __stickSeq = 0
            }
            return StickFragmentArgs(__stickSeq)
        }
    }
}
