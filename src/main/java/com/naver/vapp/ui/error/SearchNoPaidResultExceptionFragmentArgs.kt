package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchNoPaidResultExceptionFragmentArgs(
    val KEYTYPEORIGIN: Int
) : NavArgs {

    /**
     * The bundle key differs from the property name; fromBundle must read the same
     * "KEY_TYPE_ORIGIN" key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("KEY_TYPE_ORIGIN", this.KEYTYPEORIGIN)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchNoPaidResultExceptionFragmentArgs {
            bundle.classLoader = SearchNoPaidResultExceptionFragmentArgs::class.java.classLoader
            // The argument has no default, so a bundle without the key is rejected instead of
            // reading zero.
            if (!bundle.containsKey("KEY_TYPE_ORIGIN")) {
                throw IllegalArgumentException("Required argument \"KEY_TYPE_ORIGIN\" is missing and does not have an android:defaultValue")
            }
            return SearchNoPaidResultExceptionFragmentArgs(bundle.getInt("KEY_TYPE_ORIGIN"))
        }
    }
}
