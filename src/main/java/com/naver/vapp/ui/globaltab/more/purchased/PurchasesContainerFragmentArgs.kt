package com.naver.vapp.ui.globaltab.more.purchased

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The purchases tab to open first and whether the download tab is shown; absent keys fall back to
 * the defaults. The tab is kept under "tabType", the key the more screen's directions write.
 */
data class PurchasesContainerFragmentArgs(
    val tabSection: Int = 0,
    val isDownloadTab: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("tabType", this.tabSection)
        result.putBoolean("isDownloadTab", this.isDownloadTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchasesContainerFragmentArgs {
            bundle.setClassLoader(PurchasesContainerFragmentArgs::class.java.classLoader)
            val __tabSection : Int = if (bundle.containsKey("tabType")) bundle.getInt("tabType") else 0
            val __isDownloadTab : Boolean = if (bundle.containsKey("isDownloadTab")) bundle.getBoolean("isDownloadTab") else false
            return PurchasesContainerFragmentArgs(__tabSection, __isDownloadTab)
        }
    }
}
