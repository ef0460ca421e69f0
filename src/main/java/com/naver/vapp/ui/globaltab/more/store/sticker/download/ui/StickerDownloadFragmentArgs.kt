package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the sticker download screen.
 */
data class StickerDownloadFragmentArgs(
    val pack: String? = null,
    val downInfo: String? = null
) : NavArgs {

    /**
     * Converts these arguments into a Bundle.
     */
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        // Null fields are still written, so the keys are always present and a reader's default is
        // not used.
        val result = Bundle()
            result.putString("pack", this.pack)
            result.putString("downInfo", this.downInfo)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StickerDownloadFragmentArgs {
            // Set before any read so values unparcel with this module's class loader.
            bundle.setClassLoader(StickerDownloadFragmentArgs::class.java.classLoader)
            // A missing key gives null, the same as an explicit null value.
            val __pack : String?
            if (bundle.containsKey("pack")) {
                __pack = bundle.getString("pack")
            } else {
                __pack = null
            }
            val __downInfo : String?
            if (bundle.containsKey("downInfo")) {
                __downInfo = bundle.getString("downInfo")
            } else {
                __downInfo = null
            }
            return StickerDownloadFragmentArgs(__pack, __downInfo)
        }
    }
}
