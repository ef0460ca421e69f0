@file:JvmName("BoardFilterKt")

package com.naver.vapp.ui.channeltab.channelhome.board.filter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.extension.AuthorLanguageFilterEx
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType

/**
 * authorId, targetMemberId, year and sort order do not count here. Only the date range, author
 * language and a non-ALL content type do.
 */
fun BoardFilter.isFilterApplied() = searchStartAt != null || searchEndAt != null || authorLanguage != null || boardContentType != BoardContentType.ALL

/**
 * This is true when a member filter is set and none of the filters counted by isFilterApplied is
 * set.
 */
fun BoardFilter.isOnlyStarFilterApplied() = (authorId != null || targetMemberId != null) && searchStartAt == null && searchEndAt == null && authorLanguage == null && boardContentType == BoardContentType.ALL

/**
 * Only COMMON boards start with the user's selected author language. Other board types start with
 * no language filter.
 */
fun createBoardFilterLiveData(context: Context, board: Board): MutableLiveData<BoardFilter> {
    val authorLanguage: String?
    val authorLanguageName: String?

    if (board.boardType == BoardType.COMMON) {
        authorLanguage = AuthorLanguageFilterEx
            .getSelectedLanguage(context).languageCode
        authorLanguageName = AuthorLanguageFilterEx
            .getSelectedLanguage(context).languageLabel
    } else {
        authorLanguage = null
        authorLanguageName = null
    }

    return MutableLiveData(
        BoardFilter(
            authorLanguage = authorLanguage,
            authorLanguageName = authorLanguageName
        )
    )
}
