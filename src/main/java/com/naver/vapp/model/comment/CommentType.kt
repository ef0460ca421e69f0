package com.naver.vapp.model.comment

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CommentTypeSerializer::class)
enum class CommentType {
    /**
     * The constant names are what safeParse compares against, apart from stk_txt. Renaming txt or
     * stk changes which input strings they accept.
     */
    txt, stk, stk_txt, unknown;

    /**
     * 보내는 코멘트 API의 type형식.
     */
    val commentApiType: String
        get() = when (this) {
            txt -> "txt"
            stk -> "stk"
            // The API spells this type with a plus sign, which an enum name cannot contain.
            stk_txt -> "stk+txt"
            else -> "unknown"
        }

    companion object {
        @JvmStatic
        fun safeParse(text: String): CommentType {
            return if (txt.name.equals(text, true)) txt
            else if (stk.name.equals(text, true)) stk
            else if ("stk+txt".equals(text, true)) stk_txt
            else unknown
        }
    }
}
