package com.naver.vapp.ui.live.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.ui.live.LiveParams
import java.io.Serializable

/**
 * Navigation arguments for the broadcast screen; liveParams is required and non-null, stored under
 * the key "liveParams".
 */
data class LiveBroadcastFragmentArgs(val liveParams: LiveParams) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The type check runs on the class, not the value, so Parcelable wins when LiveParams
        // implements both interfaces.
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
        fun fromBundle(bundle: Bundle): LiveBroadcastFragmentArgs {
            // Set before reading so a Parcelable LiveParams can be rebuilt with this app's class
            // loader instead of the framework's.
            bundle.classLoader = LiveBroadcastFragmentArgs::class.java.classLoader
            if (bundle.containsKey("liveParams")) {
                val liveParams: LiveParams?
                if (Parcelable::class.java.isAssignableFrom(LiveParams::class.java) || Serializable::class.java.isAssignableFrom(LiveParams::class.java)) {
                    // A value stored under the key but of another type fails this cast with
                    // ClassCastException rather than the checks below.
                    liveParams = bundle.get("liveParams") as LiveParams?
                    if (liveParams == null) {
                        throw IllegalArgumentException("Argument \"liveParams\" is marked as non-null but was passed a null value.")
                    }
                    return LiveBroadcastFragmentArgs(liveParams)
                } else {
                    throw UnsupportedOperationException(LiveParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error too; there is no fallback value.
                throw IllegalArgumentException("Required argument \"liveParams\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
