package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the no-authority error screen; all three strings are required and
 * non-null.
 */
data class NoAutorityExceptionFragmentArgs(
    val errorMessage: String,
    val channelName: String,
    val channelCode: String
) : NavArgs {
    /**
     * Keys must match the ones fromBundle reads, or a round trip fails.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("errorMessage", this.errorMessage)
        bundle.putString("channelName", this.channelName)
        bundle.putString("channelCode", this.channelCode)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoAutorityExceptionFragmentArgs {
            // Set the class loader before reading so the bundle unparcels with this app's classes.
            bundle.classLoader = NoAutorityExceptionFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are rejected separately, each with its own
            // message, and both throw IllegalArgumentException.
            if (!bundle.containsKey("errorMessage")) {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val errorMessage: String? = bundle.getString("errorMessage")
            requireNotNull(errorMessage) { "Argument \"errorMessage\" is marked as non-null but was passed a null value." }
            if (!bundle.containsKey("channelName")) {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
            val channelName: String? = bundle.getString("channelName")
            requireNotNull(channelName) { "Argument \"channelName\" is marked as non-null but was passed a null value." }
            if (!bundle.containsKey("channelCode")) {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val channelCode: String? = bundle.getString("channelCode")
            requireNotNull(channelCode) { "Argument \"channelCode\" is marked as non-null but was passed a null value." }
            // Only reached when every key was present with a non-null value.
            return NoAutorityExceptionFragmentArgs(errorMessage, channelName, channelCode)
        }
    }
}
