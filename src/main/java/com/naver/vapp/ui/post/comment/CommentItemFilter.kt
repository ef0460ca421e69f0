package com.naver.vapp.ui.post.comment

import com.xwray.groupie.Group

/**
 * Predicate for picking top-level comment rows out of a Groupie list; reply rows are not matched.
 */
object CommentItemFilter {
    fun isCommentItem(it: Group): Boolean {
        return it is CommentItem
    }
}
