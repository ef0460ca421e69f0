package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All three arguments are required and non-null; an empty string is allowed and handled by the
 * fragment.
 */
data class PostBlindExceptionFragmentArgs(
    val errorMessage: String,
    val channelName: String,
    val channelCode: String
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("errorMessage", this.errorMessage)
        result.putString("channelName", this.channelName)
        result.putString("channelCode", this.channelCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostBlindExceptionFragmentArgs {
            // The class loader is set before reading so the bundle unpacks with this app's
            // classes.
            bundle.classLoader = PostBlindExceptionFragmentArgs::class.java.classLoader
            // Each key is checked twice: a missing key and a key mapped to null both throw
            // IllegalArgumentException, so a partial bundle never yields an instance.
            val __errorMessage : String?
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage")
                if (__errorMessage == null) {
                    throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val __channelName : String?
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName")
                if (__channelName == null) {
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }

            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }

            // Argument order must match the constructor: message, name, then code.
            return PostBlindExceptionFragmentArgs(__errorMessage, __channelName, __channelCode)
        }
    }
}
