package com.naver.vapp.ui.successive.essential.parent

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The default is true, so a destination reached without this argument shows close instead of back.
 */
data class EssentialParentFragmentArgs(
    val jobCloseInSuccessiveJobActivity: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("jobCloseInSuccessiveJobActivity", this.jobCloseInSuccessiveJobActivity)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EssentialParentFragmentArgs {
            bundle.classLoader = EssentialParentFragmentArgs::class.java.classLoader
            // A missing key falls back to true, matching the constructor default; a present key is
            // read as-is.
            val __jobCloseInSuccessiveJobActivity: Boolean = if (bundle.containsKey("jobCloseInSuccessiveJobActivity")) {
                bundle.getBoolean("jobCloseInSuccessiveJobActivity")
            } else {
                true
            }
            return EssentialParentFragmentArgs(__jobCloseInSuccessiveJobActivity)
        }
    }
}
