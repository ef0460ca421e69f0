package com.naver.vapp.ui.post.comment

import io.reactivex.functions.Function

object PageCommentsMerger : Function<Array<Any>, List<PageCommentData>> {
    override fun apply(list: Array<Any>): List<PageCommentData> {
        // Single.zip hands results as Array<Any>. Each entry must be PageCommentData or the cast
        // throws.
        return list.map { it as PageCommentData }.toList()
    }
}
