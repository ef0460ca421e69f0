package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Property names differ from the bundle keys; the underscored keys must stay in sync with
 * EmptyFanPostException.
 */
data class EmptyFanPostExceptionFragmentArgs(
    val KeyChannelSequence: Long,
    val KeyChannelName: String,
    val KeyLanguageFilter: String?,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putLong("Key_Channel_Sequence", KeyChannelSequence)
            putString("Key_Channel_Name", KeyChannelName)
            putString("Key_Language_Filter", KeyLanguageFilter)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmptyFanPostExceptionFragmentArgs {
            // Set so the bundle can unparcel its contents with this app's classes.
            bundle.setClassLoader(EmptyFanPostExceptionFragmentArgs::class.java.classLoader)
            return EmptyFanPostExceptionFragmentArgs(
                when {
                    // Read with getLong, so the value must be stored as a Long; an Int under this
                    // key would not be read back.
                    bundle.containsKey("Key_Channel_Sequence") -> bundle.getLong("Key_Channel_Sequence")
                    else -> throw IllegalArgumentException("Required argument \"Key_Channel_Sequence\" is missing and does not have an android:defaultValue")
                },
                when {
                    bundle.containsKey("Key_Channel_Name") -> bundle.getString("Key_Channel_Name")
                        ?: throw IllegalArgumentException("Argument \"Key_Channel_Name\" is marked as non-null but was passed a null value.")
                    else -> throw IllegalArgumentException("Required argument \"Key_Channel_Name\" is missing and does not have an android:defaultValue")
                },
                when {
                    // The key must be present, but its value may be null, which the fragment
                    // treats as no filter.
                    bundle.containsKey("Key_Language_Filter") -> bundle.getString("Key_Language_Filter")
                    else -> throw IllegalArgumentException("Required argument \"Key_Language_Filter\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
