package com.naver.vapp.model.comment

/**
 * True only when totalPages is positive and page is below totalPages.
 */
fun CommentPageModel.hasPrevious(): Boolean = totalPages > 0 && page < totalPages
