package com.naver.vapp.ui.playback.component.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PlaybackInfoFragmentArgs(
    val infoType: PlaybackInfoType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Enums implement Serializable but not Parcelable, so this check fails and the value is
        // stored under "infoType" by the Serializable branch below.
        if (Parcelable::class.java.isAssignableFrom(PlaybackInfoType::class.java)) {
            result.putParcelable("infoType", this.infoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaybackInfoType::class.java)) {
            result.putSerializable("infoType", this.infoType as Serializable)
        } else {
            throw UnsupportedOperationException(PlaybackInfoType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackInfoFragmentArgs {
            // Sets the bundle's class loader so the stored value can be read back as
            // PlaybackInfoType.
            bundle.classLoader = PlaybackInfoFragmentArgs::class.java.classLoader
            val __infoType : PlaybackInfoType?
            if (bundle.containsKey("infoType")) {
                if (Parcelable::class.java.isAssignableFrom(PlaybackInfoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlaybackInfoType::class.java)) {
                    __infoType = bundle.get("infoType") as PlaybackInfoType?
                } else {
                    throw UnsupportedOperationException(PlaybackInfoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so the constructed args never
                // hold a null type.
                if (__infoType == null) {
                    throw IllegalArgumentException("Argument \"infoType\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                // There is no default value, so callers must always put "infoType" in the bundle.
                throw IllegalArgumentException("Required argument \"infoType\" is missing and does not have an android:defaultValue")
            }
            return PlaybackInfoFragmentArgs(__infoType)
        }
    }
}
