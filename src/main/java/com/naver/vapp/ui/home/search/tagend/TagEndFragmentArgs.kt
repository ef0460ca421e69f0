package com.naver.vapp.ui.home.search.tagend

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.naver.vapp.model.common.TagModel

import java.io.Serializable

/**
 * Navigation arguments holding the single required tag passed to the tag-end screen.
 */
data class TagEndFragmentArgs(
        val tagModel: TagModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class at runtime, so the bundle key holds a Parcelable or a
        // Serializable depending on what TagModel implements.
        if (Parcelable::class.java.isAssignableFrom(TagModel::class.java)) {
            result.putParcelable("tagModel", this.tagModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TagModel::class.java)) {
            result.putSerializable("tagModel", this.tagModel as Serializable)
        } else {
            throw UnsupportedOperationException(TagModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagEndFragmentArgs {
            // The class loader must be set before reading, or unparcelling a TagModel from the
            // bundle can fail.
            bundle.classLoader = TagEndFragmentArgs::class.java.classLoader
            val __tagModel : TagModel?
            if (bundle.containsKey("tagModel")) {
                if (Parcelable::class.java.isAssignableFrom(TagModel::class.java) || Serializable::class.java.isAssignableFrom(TagModel::class.java)) {
                    __tagModel = bundle.get("tagModel") as TagModel?
                } else {
                    throw UnsupportedOperationException(TagModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well as a missing key.
                if (__tagModel == null) {
                    throw IllegalArgumentException("Argument \"tagModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tagModel\" is missing and does not have an android:defaultValue")
            }
            return TagEndFragmentArgs(__tagModel)
        }
    }
}
