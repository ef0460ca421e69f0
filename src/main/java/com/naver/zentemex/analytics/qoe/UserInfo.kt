package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an empty JSON object yields a UserInfo with all fields null.
 */
data class UserInfo(
        @SerializedName("idt")
        @Expose
        var idType: String?,
        @SerializedName("idn")
        @Expose
        var idNo: String? = null,
        @SerializedName("idc")
        @Expose
        var idCountry: String? = null,
        @SerializedName("a")
        @Expose
        var age: Int? = null,
        @SerializedName("g")
        @Expose
        var gender: String? = null
) {
    /**
     * Prints only non-null fields, in declaration order; with no values set, the block prints
     * nothing.
     */
    fun print(simple: Boolean = false) {
        printObject("UserInfo", simple) {
            idType?.let { print("idType: $it") }
            idNo?.let { print("idNo: $it") }
            idCountry?.let { print("idCountry: $it") }
            age?.let { print("age: $it") }
            gender?.let { print("gender: $it") }
        }
    }
}
