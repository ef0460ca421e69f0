package com.naver.vapp.ui.post.comment

import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.LocaleManager

val Comment.parentCommentId: String?
    get() = parent?.data?.commentId

val Comment.isReply: Boolean
    get() {
        // A reply is any comment whose parent has a non-empty id; a null or empty parent id counts
        // as top level.
        return !parent?.data?.commentId.isNullOrEmpty()
    }

/**
 * Only a top-level comment takes replies.
 */
val Comment.isCommentable: Boolean
    get() = !isReply

fun Comment.getCommentText(): String? = body

/**
 * Needs a known written language that differs from the target and a language pair supported for
 * translation.
 */
fun Comment.isTranslatable(targetLanguage: String): Boolean =
    writtenIn.isNotEmpty() && writtenIn != targetLanguage && LocaleManager.isTranslatable(
        V.context,
        writtenIn,
        targetLanguage
    )
