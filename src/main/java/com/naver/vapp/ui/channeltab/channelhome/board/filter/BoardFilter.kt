package com.naver.vapp.ui.channeltab.channelhome.board.filter

import com.naver.vapp.model.board.BoardSortType

/**
 * authorLanguage and authorLanguageName are vars with no default.
 * BoardFilterManager.updateAuthorLanguage changes them in place on the current value without
 * emitting a new one.
 */
data class BoardFilter(
        val authorId: String? = null,
        val targetMemberId: String? = null,
        val searchStartAt: Long? = null,
        val searchEndAt: Long? = null,
        val year: Int? = null,
        val boardSortType: BoardSortType = BoardSortType.LATEST,
        var authorLanguage: String?,
        var authorLanguageName: String?,
        val boardContentType: BoardContentType = BoardContentType.ALL
)
