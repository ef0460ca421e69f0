package com.naver.vapp.model.store.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tab(
    var code: Code,
    var name: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        Code.valueOf(parcel.readString() ?: Code.MEMBERSHIP.name),
        parcel.readString())

    /**
     * Write order must match the constructor's read order: code name first, then name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(code.name)
        dest?.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tab> {

        override fun createFromParcel(parcel: Parcel): Tab {
            return Tab(parcel)
        }

        override fun newArray(size: Int): Array<Tab?> {
            return arrayOfNulls<Tab?>(size)
        }
    }

    enum class Code{
        ALL,
        VLIVE_PLUS,
        STICKER,
        MEMBERSHIP,
        LIGHT_STICK,
        UNKNOWN;

        /**
         * Only VLIVE_PLUS and LIGHT_STICK differ from the enum name ("VLIVE+", "LIGHTSTICK").
         */
        val nameForBA: String?
        get() = when (this) {
            ALL -> "ALL"
            VLIVE_PLUS -> "VLIVE+"
            STICKER -> "STICKER"
            MEMBERSHIP -> "MEMBERSHIP"
            LIGHT_STICK -> "LIGHTSTICK"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
