package com.naver.vapp.ui.globaltab.more.mycoin

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyCoinFragmentArgs(
    val tab: String = "EARNED"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tab", this.tab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCoinFragmentArgs {
            // Sets the bundle's class loader before reading values from it.
            bundle.setClassLoader(MyCoinFragmentArgs::class.java.getClassLoader())
            val __tab : String?
            if (bundle.containsKey("tab")) {
                __tab = bundle.getString("tab")
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                __tab = "EARNED"
            }
            return MyCoinFragmentArgs(__tab)
        }
    }
}
