package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the country-ban screen; the bundle key must match the one read in fromBundle.
 */
data class CountryBannedExceptionFragmentArgs(
    val errorMessage: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("errorMessage", errorMessage)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryBannedExceptionFragmentArgs {
            // Set so the bundle can unparcel its contents with this app's classes.
            bundle.setClassLoader(CountryBannedExceptionFragmentArgs::class.java.classLoader)
            return CountryBannedExceptionFragmentArgs(
                when {
                    // A missing key and a present-but-null value both throw, since errorMessage is
                    // non-null.
                    bundle.containsKey("errorMessage") -> bundle.getString("errorMessage")
                        ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
                    else -> throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
