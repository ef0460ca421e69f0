package com.naver.vapp.ui.channeltab.channelhome.board.filter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.extension.AuthorLanguageFilterEx
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType

class BoardFilterManager {
    private val filtersByBoardId = mutableMapOf<Long, MutableLiveData<BoardFilter>>()

    private fun createDefaultFilter(context: Context, board: Board): BoardFilter {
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

        return BoardFilter(
                authorLanguage = authorLanguage,
                authorLanguageName = authorLanguageName)
    }

    fun getFilterLiveData(context: Context, board: Board): LiveData<BoardFilter> {
        // A filter is created once per boardId and then reused. Later calls ignore a changed board
        // type or language selection.
        if (filtersByBoardId[board.boardId] == null) {
            val defaultFilter = createDefaultFilter(context, board)
            filtersByBoardId[board.boardId] = MutableLiveData(defaultFilter)
        }

        return filtersByBoardId[board.boardId]!!
    }

    fun setFilter(boardId: Long, boardFilter: BoardFilter) {
        // This throws NoSuchElementException if getFilterLiveData was never called for this
        // boardId.
        filtersByBoardId.getValue(boardId).value = boardFilter
    }

    /**
     * This mutates every stored filter in place without setting value again, so observers are not
     * notified until the next setFilter.
     */
    fun updateAuthorLanguage(authorLanguage: String?, authorLanguageName: String?) {
        filtersByBoardId.values.forEach {
            it.value?.authorLanguage = authorLanguage
            it.value?.authorLanguageName = authorLanguageName
        }
    }
}
