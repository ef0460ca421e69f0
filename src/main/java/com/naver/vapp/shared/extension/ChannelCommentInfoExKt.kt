@file:JvmName("ChannelCommentInfoExKt")

package com.naver.vapp.shared.extension

import com.naver.vapp.model.comment.ChannelCommentInfo
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.UserChannelRole
import java.util.Locale

fun ChannelCommentInfo.isCeleb(): Boolean {
    return userChannelRole == UserChannelRole.AGENCY  || userChannelRole == UserChannelRole.CELEB
}

/**
 * check if the comment contains a prohibited word
 */
fun ChannelCommentInfo.isProhibitedComment(comment: CommentModel?): Boolean {
    if (comment == null || comment.rawContents.isEmpty()) return false

    val rawContents = comment.rawContents

    // The looser "like" list is checked first; any match from either list returns true at once.
    prohibitedWordLike?.takeUnless { it.isEmpty() }?.let {
        // exclude spaces, line breaks and commas from contents to find similar prohibited words

        val similarTextToTest = rawContents.replace(" ", "")
            .replace("\n", "")
            .replace(",", "")
            .lowercase(Locale.US)

        //if similar contents exist on prohibiting word list, then return true
        prohibitedWordLike!!.forEach { word ->
            word.lowercase(Locale.US).let {
                // Substring match, so a prohibited word also hits inside a longer word, after
                // spaces, line breaks and commas are removed.
                if (similarTextToTest.contains(it)) {
                    return true
                }
            }
        }
    }

    prohibitedWordExact?.takeUnless { it.isEmpty() }?.let {
        prohibitedWordExact!!.forEach {
            // The exact list is matched case-sensitively against the unmodified contents.
            if (rawContents.indexOf(it) > -1) {
                return true
            }
        }
    }

    return false
}
