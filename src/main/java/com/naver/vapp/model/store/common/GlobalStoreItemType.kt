package com.naver.vapp.model.store.common

enum class GlobalStoreItemType {
    MEMBERSHIP,
    LIGHT_STICK,
    STICKER,
    VLIVE_PLUS;
    /**
     * Labels differ from enum names for VLIVE_PLUS and LIGHT_STICK, so do not use name in their
     * place.
     */
    val label : String get() {
        return when(this){
                MEMBERSHIP -> "MEMBERSHIP"
                VLIVE_PLUS -> "VLIVE+"
                LIGHT_STICK -> "LIGHTSTICK"
                STICKER -> "STICKER"
        }
    }
}
