package com.naver.vapp.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.base.navigation.NavParams
import java.io.Serializable

data class EmptyFragmentArgs(
    val navDestination: Int,
    val navParams: NavParams? = null,
    val navBundle: Bundle? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("navDestination", this.navDestination)
        // Type checks pick the Bundle put call; NavParams must be Parcelable or Serializable for
        // navParams to be stored at all.
        if (Parcelable::class.java.isAssignableFrom(NavParams::class.java)) {
            result.putParcelable("navParams", this.navParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavParams::class.java)) {
            result.putSerializable("navParams", this.navParams as Serializable?)
        }

        // Bundle is Parcelable, so navBundle always goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable("navBundle", this.navBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable("navBundle", this.navBundle as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmptyFragmentArgs {
            // Class loader is set so Parcelable NavParams and nested Bundle contents can be
            // unmarshalled.
            bundle.classLoader = EmptyFragmentArgs::class.java.classLoader
            val navDestination: Int
            // navDestination has no default, so a bundle without it is rejected.
            if (bundle.containsKey("navDestination")) {
                navDestination = bundle.getInt("navDestination")
            } else {
                throw IllegalArgumentException("Required argument \"navDestination\" is missing and does not have an android:defaultValue")
            }

            val navParams: NavParams?
            if (bundle.containsKey("navParams")) {
                if (!Parcelable::class.java.isAssignableFrom(NavParams::class.java) && !Serializable::class.java.isAssignableFrom(
                        NavParams::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        NavParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Cast fails with ClassCastException if the stored value is not a NavParams.
                navParams = bundle.get("navParams") as NavParams?
            } else {
                navParams = null
            }

            val navBundle: Bundle?
            if (bundle.containsKey("navBundle")) {
                if (!Parcelable::class.java.isAssignableFrom(Bundle::class.java) && !Serializable::class.java.isAssignableFrom(
                        Bundle::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Cast fails with ClassCastException if the stored value is not a Bundle.
                navBundle = bundle.get("navBundle") as Bundle?
            } else {
                navBundle = null
            }

            return EmptyFragmentArgs(
                navDestination,
                navParams,
                navBundle
            )
        }
    }
}
