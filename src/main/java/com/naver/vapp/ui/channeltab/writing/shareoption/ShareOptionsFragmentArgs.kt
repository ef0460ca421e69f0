package com.naver.vapp.ui.channeltab.writing.shareoption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ShareOptionsFragmentArgs(
    val optionData: OptionData?,
    val optionTitle: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // OptionData is Parcelable, so this branch is always the one taken; Parcelable is checked
        // before Serializable.
        if (Parcelable::class.java.isAssignableFrom(OptionData::class.java)) {
            result.putParcelable("option_data", this.optionData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OptionData::class.java)) {
            result.putSerializable("option_data", this.optionData as Serializable?)
        } else {
            throw UnsupportedOperationException(
                OptionData::class.java.name
                        + " must implement Parcelable or Serializable or must be an"
                        + " Enum."
            )
        }
        result.putString("option_title", this.optionTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareOptionsFragmentArgs {
            // The class loader is set before reading so the Parcelable OptionData can be
            // unmarshalled.
            bundle.classLoader = ShareOptionsFragmentArgs::class.java.classLoader
            val __optionData: OptionData?
            if (bundle.containsKey("option_data")) {
                if (Parcelable::class.java.isAssignableFrom(OptionData::class.java) ||
                    Serializable::class.java.isAssignableFrom(OptionData::class.java)) {
                    __optionData =
                        bundle.get("option_data") as OptionData?
                } else {
                    throw UnsupportedOperationException(
                        OptionData::class.java.name
                                + " must implement Parcelable or Serializable or must be an"
                                + " Enum."
                    )
                }
                val __optionTitle: String
                // A missing title falls back to the empty string, but a key that is present with a
                // null value throws.
                if (bundle.containsKey("option_title")) {
                    __optionTitle = bundle.getString("option_title")
                        ?: throw IllegalArgumentException("Argument \"option_title\" is marked as non-null but was passed a null value.")
                } else {
                    __optionTitle = ""
                }
                return ShareOptionsFragmentArgs(
                    __optionData,
                    __optionTitle
                )
            } else {
                // This throws even though optionData is nullable, because only the key's absence
                // is rejected.
                throw IllegalArgumentException("Required argument \"option_data\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
