package com.naver.vapp.model.comment

import com.squareup.moshi.JsonClass

/**
 * Paging block of a comment list response.
 */
@JsonClass(generateAdapter = true)
data class CommentPageModel(
    var page: Int = 0,
    var pageSize: Int = 0,
    var indexSize: Int = 0,
    var startRow: Int = 0,
    var endRow: Int = 0,
    var totalRows: Int = 0,
    var startIndex: Int = 0,
    var totalPages: Int = 0,
    var firstPage: Int = 0,
    var prevPage: Int = 0,
    var nextPage: Int = 0,
    var lastPage: Int = 0
)

/**
 * True only when totalPages is positive and page is below totalPages.
 */
fun CommentPageModel.hasPrevious(): Boolean = totalPages > 0 && page < totalPages
