package com.naver.vapp.ui.playback

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation argument holder; "extra_source" is required and non-null, so a bundle without it
 * cannot produce an instance.
 */
data class PlaybackFragmentArgs(val extraSource: String) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("extra_source", extraSource)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackFragmentArgs {
            // Sets the class loader before reading so the bundle's contents unparcel with this
            // app's classes.
            bundle.classLoader = PlaybackFragmentArgs::class.java.classLoader
            // A missing key and a present-but-null value both throw, with different messages,
            // instead of yielding an empty source.
            return if (bundle.containsKey("extra_source")) {
                PlaybackFragmentArgs(bundle.getString("extra_source") ?: throw IllegalArgumentException("Argument \"extra_source\" is marked as non-null but was passed a null value."))
            } else {
                throw IllegalArgumentException("Required argument \"extra_source\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
