package com.naver.vapp.ui.post.starpick

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Navigation arguments for the star pick screen; all three are required and non-null, and the
 * Bundle keys match the property names.
 */
data class StarPickFragmentArgs(
    val postId: String,
    val boardName: String,
    val channelCode: String
) : NavArgs {
    /** @suppress  */
    @SuppressWarnings("unchecked")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("postId", postId)
        __result.putString("boardName", boardName)
        __result.putString("channelCode", channelCode)
        return __result
    }

    companion object {
        /** @suppress  */
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): StarPickFragmentArgs {
            // Set the class loader before any value is read so the Bundle unparcels with this
            // app's classes.
            bundle.classLoader = StarPickFragmentArgs::class.java.classLoader
            val __postId : String
            if (bundle.containsKey("postId")) {
                // A present key holding null is rejected just like a missing key, because the
                // property types are non-null.
                __postId = bundle.getString("postId") ?: throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            val __boardName : String
            if (bundle.containsKey("boardName")) {
                __boardName = bundle.getString("boardName") ?: throw IllegalArgumentException("Argument \"boardName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boardName\" is missing and does not have an android:defaultValue")
            }
            val __channelCode : String
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode") ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed positionally, so their order must match the constructor.
            return StarPickFragmentArgs(__postId, __boardName, __channelCode)
        }
    }
}
