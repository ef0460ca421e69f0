package com.naver.vapp.ui.live.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.ui.live.LiveParams
import java.io.Serializable

/**
 * Navigation arguments for the settings screen; liveParams is required and non-null, stored under
 * the key "liveParams".
 */
data class LiveSettingFragmentArgs(val liveParams: LiveParams) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check is on the class, so Parcelable is chosen first if LiveParams implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(LiveParams::class.java)) {
            bundle.putParcelable("liveParams", this.liveParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiveParams::class.java)) {
            bundle.putSerializable("liveParams", this.liveParams as Serializable)
        } else {
            throw UnsupportedOperationException(LiveParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveSettingFragmentArgs {
            // Set before reading so a Parcelable LiveParams is rebuilt with this app's class
            // loader.
            bundle.classLoader = LiveSettingFragmentArgs::class.java.classLoader
            if (bundle.containsKey("liveParams")) {
                val liveParams: LiveParams?
                if (Parcelable::class.java.isAssignableFrom(LiveParams::class.java) || Serializable::class.java.isAssignableFrom(
                        LiveParams::class.java
                    )
                ) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException.
                    liveParams = bundle.get("liveParams") as LiveParams?
                    if (liveParams == null) {
                        throw IllegalArgumentException("Argument \"liveParams\" is marked as non-null but was passed a null value.")
                    }
                    return LiveSettingFragmentArgs(liveParams)
                } else {
                    throw UnsupportedOperationException(LiveParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key always fails; there is no default to fall back on.
                throw IllegalArgumentException("Required argument \"liveParams\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
