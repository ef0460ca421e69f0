package com.naver.vapp.ui.common

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProfileImageCropFragmentArgs(
    val imageUri: String
) : NavArgs {
    /**
     * The key "imageUri" must match the one read in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageUri", this.imageUri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileImageCropFragmentArgs {
            // Setting the class loader before reading keeps parcelled values resolvable by this
            // module.
            bundle.classLoader = ProfileImageCropFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, because
            // imageUri is required and non-null.
            if (bundle.containsKey("imageUri")) {
                val imageUri : String? = bundle.getString("imageUri")
                if (imageUri == null) {
                    throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
                } else {
                    return ProfileImageCropFragmentArgs(imageUri)
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
