package com.naver.vapp.ui.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.shared.api.core.ApiError
import java.io.Serializable

/**
 * Navigation arguments: a required API error and an optional scene id that defaults to null.
 */
data class NoPurchasesExceptionFragmentArgs(
    val apiError: ApiError,
    val sceneId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The error is stored as Parcelable when possible, otherwise Serializable; a type that is
        // neither throws when building the bundle.
        if (Parcelable::class.java.isAssignableFrom(ApiError::class.java)) {
            __outBundle.putParcelable("apiError", this.apiError as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApiError::class.java)) {
            __outBundle.putSerializable("apiError", this.apiError as Serializable)
        } else {
            throw UnsupportedOperationException(ApiError::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outBundle.putString("sceneId", this.sceneId)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): NoPurchasesExceptionFragmentArgs {
            // Set so that the parcelled error can be rebuilt with this app's classes.
            __bundle.classLoader = NoPurchasesExceptionFragmentArgs::class.java.classLoader
            val __apiError : ApiError?
            if (__bundle.containsKey("apiError")) {
                if (Parcelable::class.java.isAssignableFrom(ApiError::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApiError::class.java)) {
                    __apiError = __bundle.get("apiError") as ApiError?
                } else {
                    throw UnsupportedOperationException(ApiError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, since the
                // error is non-null.
                if (__apiError == null) {
                    throw IllegalArgumentException("Argument \"apiError\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"apiError\" is missing and does not have an android:defaultValue")
            }
            val __sceneId : String?
            if (__bundle.containsKey("sceneId")) {
                __sceneId = __bundle.getString("sceneId")
            } else {
                __sceneId = null
            }
            return NoPurchasesExceptionFragmentArgs(__apiError, __sceneId)
        }
    }
}
