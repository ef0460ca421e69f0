package com.naver.vapp.ui.channeltab.writing.shareoption.country

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the country search screen; every field has a default, so a missing key never
 * fails.
 */
data class CountrySearchFragmentArgs(
    val countrySelectType: Int = 0,
    val countryListAlreadySelected: Array<String>? = null,
    val countryListAllowed: Array<String>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("country_select_type", this.countrySelectType)
        result.putStringArray("country_list_already_selected", this.countryListAlreadySelected)
        result.putStringArray("country_list_allowed", this.countryListAllowed)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountrySearchFragmentArgs {
            // Sets the class loader before reading, so the bundle can unparcel values its own
            // loader may not find.
            bundle.classLoader = CountrySearchFragmentArgs::class.java.classLoader
            val __countrySelectType: Int
            __countrySelectType = if (bundle.containsKey("country_select_type")) {
                bundle.getInt("country_select_type")
            } else {
                0
            }
            val __countryListAlreadySelected: Array<String>?
            if (bundle.containsKey("country_list_already_selected")) {
                __countryListAlreadySelected = bundle.getStringArray("country_list_already_selected")
            } else {
                __countryListAlreadySelected = null
            }
            val __countryListAllowed: Array<String>?
            if (bundle.containsKey("country_list_allowed")) {
                __countryListAllowed = bundle.getStringArray("country_list_allowed")
            } else {
                __countryListAllowed = null
            }
            return CountrySearchFragmentArgs(
                    __countrySelectType,
                    __countryListAlreadySelected,
                    __countryListAllowed
                    )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountrySearchFragmentArgs) return false

        if (this.countrySelectType != other.countrySelectType) return false
        // Arrays are compared by reference here, so two arg sets with equal contents but separate
        // arrays are not equal.
        if (this.countryListAlreadySelected != other.countryListAlreadySelected) return false
        if (this.countryListAllowed != other.countryListAllowed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.countrySelectType
        // Hashes the array contents, so two arg sets that are not equal by equals can still share
        // a hash code.
        result = 31 * result + (if (this.countryListAlreadySelected != null) java.util.Arrays.hashCode(this.countryListAlreadySelected) else 0)
        result = 31 * result + (if (this.countryListAllowed != null) java.util.Arrays.hashCode(this.countryListAllowed) else 0)
        return result
    }

    override fun toString(): String {
        return  "CountrySearchFragmentArgs(" +
                 "countrySelectType=" + this.countrySelectType + ", " +
                 "countryListAlreadySelected=" + this.countryListAlreadySelected.contentToString() + ", " +
                 "countryListAllowed=" + this.countryListAllowed.contentToString() +
                    ")"
    }
}
