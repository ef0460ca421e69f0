package com.naver.vapp.ui.successive.requiredinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class RequiredInformationFragmentArgs(
    val jobCloseInSuccessiveJobActivity: Boolean = true
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("jobCloseInSuccessiveJobActivity", this.jobCloseInSuccessiveJobActivity)
        return bundle
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequiredInformationFragmentArgs {
            // Set before reading so the bundle unpacks with this class's loader.
            bundle.setClassLoader(RequiredInformationFragmentArgs::class.java.classLoader)
            val __jobCloseInSuccessiveJobActivity : Boolean
            // A missing key falls back to true, matching the constructor default, so a bundle
            // without this argument behaves like one built from the defaults.
            if (bundle.containsKey("jobCloseInSuccessiveJobActivity")) {
                __jobCloseInSuccessiveJobActivity = bundle.getBoolean("jobCloseInSuccessiveJobActivity")
            } else {
                __jobCloseInSuccessiveJobActivity = true
            }
            return RequiredInformationFragmentArgs(__jobCloseInSuccessiveJobActivity)
        }
    }
}
