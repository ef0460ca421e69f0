@file:JvmName("ChannelCommentInfoKt")

package com.naver.vapp.ui.comment

import com.naver.vapp.model.v.comment.CommentModel
import com.naver.vapp.model.v.common.isChannelPlus
import java.util.Locale

/**
 * Like-words match after dropping spaces, newlines and commas and lowercasing, so "B a,d" hits
 * "bad". Exact words must match the raw text case-sensitively.
 */
fun ChannelCommentInfo.isProhibitedComment(commentModel: CommentModel?): Boolean {
    val raw = commentModel?.rawContents ?: return false
    val likeList = prohibitedWordLike ?: emptyList<String>()
    if (likeList.isNotEmpty()) {
        val str = raw.replace(" ", "").replace("\n", "").replace(",", "").toLowerCase(Locale.US)
        likeList.forEach {
            if (str.contains(it.toLowerCase(Locale.US))) {
                return true
            }
        }
    }
    val exactList = prohibitedWordExact ?: emptyList<String>()
    if (exactList.isNotEmpty()) {
        exactList.forEach {
            if (raw.contains(it)) {
                return true
            }
        }
    }

    return false
}

fun ChannelCommentInfo.getRelatedChannelPlusList(): List<Int>? {
    val list = relatedChannelList
    if (list.isNullOrEmpty()) return null
    // Returns null, never an empty list, when no related channel is Channel Plus.
    return list.filter { it.isChannelPlus() }.map { it.channelSeq }.takeUnless { it.isEmpty() }
}

fun ChannelCommentInfo.getCommentWriteLevel(): Int {
    // -1 means no level: no chemi data or a non-positive level. Values are truncated, so 7.99
    // gives 7.
    val detail: Float = chemi?.detailLevel ?: return -1
    return if (detail > 0f) {
        detail.toInt()
    } else {
        -1
    }
}
