package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * kind is stored in the bundle under the key "kind" and defaults to 0.
 */
data class NoTaggedVideoExceptionFragmentArgs(
    val kind: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("kind", this.kind)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoTaggedVideoExceptionFragmentArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.classLoader = NoTaggedVideoExceptionFragmentArgs::class.java.classLoader
            val __kind : Int
            // A missing key yields 0, the same as the constructor default.
            if (bundle.containsKey("kind")) {
                __kind = bundle.getInt("kind")
            } else {
                __kind = 0
            }
            return NoTaggedVideoExceptionFragmentArgs(__kind)
        }
    }
}
