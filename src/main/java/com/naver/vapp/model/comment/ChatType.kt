package com.naver.vapp.model.comment

import kotlin.jvm.JvmStatic

enum class ChatType {
    TEXT,
    STICKER,
    TEXT_STICKER,
    PHOTO,
    AUDIO,
    UNKNOWN;

    companion object {

        @JvmStatic
        fun parseCboxCommentType(type: String?): ChatType {
            return when {
                "p".equals(type, ignoreCase = true) -> PHOTO
                "a".equals(type, ignoreCase = true) -> AUDIO
                "txt".equals(type, ignoreCase = true) -> TEXT
                "stk_txt".equals(type, ignoreCase = true) -> TEXT_STICKER
                "stk".equals(type, ignoreCase = true) -> STICKER
                else -> UNKNOWN
            }
        }
    }

}
