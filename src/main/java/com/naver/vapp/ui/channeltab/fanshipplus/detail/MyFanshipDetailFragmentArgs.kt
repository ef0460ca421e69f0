package com.naver.vapp.ui.channeltab.fanshipplus.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Wraps the required non-null params value under the bundle key "params". The same key is used
 * when writing and reading.
 */
data class MyFanshipDetailFragmentArgs(
    val params: MyFanshipDetailParam
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MyFanshipDetailParam::class.java)) {
            putParcelable("params", params as Parcelable)
        } else {
            // Neither interface means the value cannot go into a Bundle, so it fails fast here
            // rather than at navigation time.
            if (!Serializable::class.java.isAssignableFrom(MyFanshipDetailParam::class.java)) {
                throw UnsupportedOperationException(MyFanshipDetailParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putSerializable("params", params as Serializable)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyFanshipDetailFragmentArgs {
            // Sets the class loader before reading, so the stored Parcelable can be unmarshalled
            // into this app's class.
            bundle.classLoader = MyFanshipDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(MyFanshipDetailParam::class.java) &&
                        !Serializable::class.java.isAssignableFrom(MyFanshipDetailParam::class.java)) {
                    throw UnsupportedOperationException(MyFanshipDetailParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, because
                // params is non-null.
                return MyFanshipDetailFragmentArgs(bundle.get("params") as MyFanshipDetailParam?
                        ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value."))
            }
        }
    }
}
