package com.naver.vapp.base.ba

/**
 * Store categories used to tag store-related analytics events.
 */
enum class BAStoreType {
    MEMBERSHIP,
    VLIVE_PLUS,
    STICKER,
    LIGHT_STICK
}
