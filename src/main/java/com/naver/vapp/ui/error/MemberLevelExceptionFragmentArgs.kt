package com.naver.vapp.ui.error

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.naver.vapp.shared.api.core.ApiError

import java.io.Serializable

/**
 * Holds the single required ApiError argument and converts it to and from a Bundle under the key
 * "apiError".
 */
data class MemberLevelExceptionFragmentArgs(
    val apiError: ApiError
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ApiError::class.java)) {
            result.putParcelable("apiError", this.apiError as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApiError::class.java)) {
            result.putSerializable("apiError", this.apiError as Serializable)
        } else {
            // Thrown when ApiError is neither Parcelable nor Serializable, since a Bundle can
            // store neither other kind.
            throw UnsupportedOperationException(
                ApiError::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberLevelExceptionFragmentArgs {
            // Set so the ApiError class can be found when the bundle is unparceled.
            bundle.classLoader = MemberLevelExceptionFragmentArgs::class.java.classLoader
            val __apiError : ApiError?
            if (bundle.containsKey("apiError")) {
                if (Parcelable::class.java.isAssignableFrom(ApiError::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApiError::class.java)) {
                    __apiError = bundle.get("apiError") as ApiError?
                } else {
                    throw UnsupportedOperationException(ApiError::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key whose value is null is rejected the same as a missing key.
                if (__apiError == null) {
                    throw IllegalArgumentException("Argument \"apiError\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"apiError\" is missing and does not have an android:defaultValue")
            }
            return MemberLevelExceptionFragmentArgs(__apiError)
        }
    }
}
