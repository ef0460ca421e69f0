package com.naver.vapp.model.store.sticker

import com.google.gson.annotations.JsonAdapter

/**
 * Gson serialization of this enum goes through StickerPaidTypeSerializer, which matches on
 * constant names, not on value.
 */
@JsonAdapter(StickerPaidTypeSerializer::class)
enum class StickerPaidType(val value: String) {
    FREE("free"),
    PAID("paid"),
    DEFAULT_PACK("defaultPack"),
    ;

    companion object {

        /**
         * Returns the constant whose value matches, or DEFAULT_PACK when the input is null. It
         * never returns null despite the nullable return type.
         */
        fun safeParsing(stickerPaidType: StickerPaidType?): StickerPaidType? {
            if (stickerPaidType != null) {
                try {
                    for (_type in values()) {
                        if (_type.value == stickerPaidType.value) {
                            return _type
                        }
                    }
                } catch (e: Exception) {
                }
                return DEFAULT_PACK
            }
            return DEFAULT_PACK
        }

        /**
         * Matching on value is exact and case-sensitive, so "Free" falls back to DEFAULT_PACK.
         */
        fun safeParsing(name: String): StickerPaidType? {
            try {
                for (_type in values()) {
                    if (_type.value == name) {
                        return _type
                    }
                }
            } catch (e: Exception) {
            }
            return DEFAULT_PACK
        }
    }
}
