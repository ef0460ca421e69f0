package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CelebStoreTab(
    var type: Type = Type.UNKNOWN,
    var latestUpdatedAt: Long?,
    var hasSelected: Boolean = false
) : Parcelable {
    @Parcelize
    enum class Type : Parcelable {
        ALL,
        MEMBERSHIP,
        VIDEO,
        LIGHT_STICK,
        STICKER,
        UNKNOWN;

        /**
         * UNKNOWN falls into the else branch and is labelled "STICKER", the same as STICKER.
         */
        fun getLabel() = when (this) {
            ALL -> "ALL"
            MEMBERSHIP -> "MEMBERSHIP"
            VIDEO -> "VLIVE+"
            LIGHT_STICK -> "LIGHTSTICK"
            else -> "STICKER"
        }

        /**
         * Unlike getLabel, this maps every constant explicitly, so UNKNOWN gets its own "Unknown"
         * string.
         */
        fun getNameForBA(): String? = when (this) {
            ALL -> "ALL"
            MEMBERSHIP -> "MEMBERSHIP"
            VIDEO -> "VIDEO"
            LIGHT_STICK -> "Light Stick"
            STICKER -> "Sticker"
            UNKNOWN -> "Unknown"
        }
    }
}
