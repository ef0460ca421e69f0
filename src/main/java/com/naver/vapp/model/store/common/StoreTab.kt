package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreTab(
    var type: Type?,
    var latestUpdatedAt: Long?

) : Parcelable {

    /**
     * Declared Parcelable so the enum can be written inside the parcelized StoreTab.
     */
    @Parcelize
    enum class Type : Parcelable {
        FANSHIP,
        VIDEO,
        LIGHT_STICK,
        STICKER,
        UNKNOWN;

        /**
         * Labels differ from enum names in casing for LIGHT_STICK, STICKER and UNKNOWN, so name
         * can't stand in for this; a new constant must add a branch or the exhaustive when stops
         * compiling.
         */
        fun getNameForBA(): String? {
            return when (this) {
                FANSHIP -> {
                    "FANSHIP"
                }
                VIDEO -> {
                    "VIDEO"
                }
                LIGHT_STICK -> {
                    "Light Stick"
                }
                STICKER -> {
                    "Sticker"
                }
                UNKNOWN -> {
                    "Unknown"
                }
            }
        }
    }
}
