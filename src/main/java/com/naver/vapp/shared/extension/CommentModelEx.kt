package com.naver.vapp.shared.extension

import com.naver.vapp.model.comment.CommentExtension
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentType
import com.naver.vapp.model.store.main.StickerModel
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.util.CommentUtil
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class CommentModelEx {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(comment: String?, sticker: StickerModel?, userSeq: Int, isCeleb: Boolean = false): CommentModel {
            // A negated timestamp gives a locally created comment a negative id, and later
            // comments get smaller ids.
            val commentId = -System.currentTimeMillis()
            val commentStr = comment ?: ""
            return CommentModel(
                commentId,
                when {
                    // Text plus sticker is stk_txt and a sticker alone is stk. Everything else is
                    // txt, including no text and no sticker.
                    !comment.isNullOrEmpty() && sticker != null -> CommentType.stk_txt
                    comment.isNullOrEmpty() && sticker != null -> CommentType.stk
                    else -> CommentType.txt
                },
                sticker,
                commentStr,
                "",
                modTimeGmt = CommentUtil.getCurrentTimestamp(),
                lang = LocaleManager.getLanguageCodeForComment(),
                manager = isCeleb,
                extension = CommentExtension(no = userSeq)
            )
        }
    }
}
