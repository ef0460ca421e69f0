package com.naver.vapp.ui.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.base.navigation.NavParams
import java.io.Serializable

/**
 * Defaults (0, null, null) match what fromBundle yields for absent keys, so a round trip through
 * toBundle preserves the values.
 */
data class UnknownExceptionFragmentArgs(
    val navDestination: Int = 0,
    val navParams: NavParams? = null,
    val navBundle: Bundle? = null
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt(UnknownExceptionFragment.navDestinationKey, this.navDestination)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NavParams::class.java)) {
            result.putParcelable(UnknownExceptionFragment.navParamsKey, this.navParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavParams::class.java)) {
            result.putSerializable(UnknownExceptionFragment.navParamsKey, this.navParams as Serializable?)
        }
        // Bundle implements Parcelable, so the first branch is taken for navBundle.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable(UnknownExceptionFragment.navBundleKey, this.navBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable(UnknownExceptionFragment.navBundleKey, this.navBundle as Serializable?)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnknownExceptionFragmentArgs {
            // The class loader is set before reading so Parcelable values of app classes can be
            // unmarshalled.
            bundle.classLoader = UnknownExceptionFragmentArgs::class.java.classLoader
            val __destination : Int
            // A missing key falls back to 0, which the fragment treats as no destination.
            if (bundle.containsKey(UnknownExceptionFragment.navDestinationKey)) {
                __destination = bundle.getInt(UnknownExceptionFragment.navDestinationKey)
            } else {
                __destination = 0
            }
            val __params : NavParams?
            if (bundle.containsKey(UnknownExceptionFragment.navParamsKey)) {
                if (Parcelable::class.java.isAssignableFrom(NavParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavParams::class.java)) {
                    // A key present with a null value also produces null.
                    __params = bundle.get(UnknownExceptionFragment.navParamsKey) as NavParams?
                } else {
                    // Thrown only when the key exists but NavParams can be stored neither as
                    // Parcelable nor as Serializable.
                    throw UnsupportedOperationException(NavParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __params = null
            }
            val __bundle : Bundle?
            if (bundle.containsKey(UnknownExceptionFragment.navBundleKey)) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    __bundle = bundle.get(UnknownExceptionFragment.navBundleKey) as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bundle = null
            }
            return UnknownExceptionFragmentArgs(__destination, __params, __bundle)
        }
    }
}
