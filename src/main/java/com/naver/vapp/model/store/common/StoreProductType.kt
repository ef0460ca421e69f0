package com.naver.vapp.model.store.common

enum class StoreProductType {
    MEMBERSHIP,
    VLIVE_PLUS,
    STICKER,
    LIGHT_STICK;

    /**
     * Returns the label constant for each entry; note VLIVE_PLUS uses "VLIVE+" and LIGHT_STICK has
     * no underscore.
     */
    val label: String get() = when (this) {
        MEMBERSHIP -> TYPE_MEMBERSHIP
        VLIVE_PLUS -> TYPE_VLIVE_PLUS
        STICKER -> TYPE_STICKER
        LIGHT_STICK -> TYPE_LIGHT_STICK
    }

    companion object {
        const val TYPE_MEMBERSHIP = "MEMBERSHIP"
        const val TYPE_VLIVE_PLUS = "VLIVE+"
        const val TYPE_STICKER = "STICKER"
        const val TYPE_LIGHT_STICK = "LIGHTSTICK"

        /**
         * Matching is a case-sensitive substring test checked in this order; a null scheme or one
         * with no listed word gives null.
         */
        fun getProductType(scheme: String?): StoreProductType? = scheme?.let { target ->
            when {
                target.contains("product") -> VLIVE_PLUS
                target.contains("sticker") -> STICKER
                target.contains("light") -> LIGHT_STICK
                target.contains("fanship") || target.contains("membership") -> MEMBERSHIP
                else -> null
            }
        }
    }
}
