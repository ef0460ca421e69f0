package com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardAvailableActions
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardEmptyItem
import com.naver.vapp.ui.channeltab.channelhome.board.extension.isFilterAvailable
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.naver.vapp.ui.channeltab.channelhome.board.filter.isFilterApplied
import com.xwray.groupie.Group

/**
 * The lateinit properties must be set through initParams before any other member is used, or they
 * throw.
 */
class BoardContentFilterViewModel : DisposableViewModel() {
    lateinit var boardLiveData: LiveData<Board>
    lateinit var boardContentType: LiveData<BoardContentType>
    lateinit var languageFilter: LiveData<String>
    lateinit var boardFilterLiveData: LiveData<BoardFilter>

    /**
     * 조회권
     */
    lateinit var isReadPostAvailable: LiveData<Boolean>

    /**
     * 필터 표시 여부
     */
    val filterVisible = ObservableBoolean(false)

    /**
     * [제조] 게시물분류 변경 이벤트
     */
    val filterChangeEvent = SingleLiveEvent<BoardFilter>()

    /**
     * [반영] 제조한 보드필터 적용
     */
    val applyFilterEvent = SingleLiveEvent<BoardFilter>()

    /**
     * 현재 필터 확인
     */
    val confirmFilterEvent = SingleLiveEvent<BoardFilter>()

    fun initParams(board: Board, boardFilterLiveData: LiveData<BoardFilter>) {
        // Assigned first because isReadPostAvailable below is mapped from boardLiveData.
        this.boardLiveData = MutableLiveData(board)
        // These mapped values follow boardFilterLiveData and only update while something observes
        // them.
        this.boardContentType = Transformations.map(boardFilterLiveData) { it.boardContentType }
        this.languageFilter = Transformations.map(boardFilterLiveData) { it.authorLanguageName }
        this.isReadPostAvailable = Transformations.map(boardLiveData) { it.availableActions.contains(BoardAvailableActions.READ_POST) }
        this.boardFilterLiveData = boardFilterLiveData
    }

    fun changeContentType(type: BoardContentType) {
        // Requires the shared filter to hold a value. A copy is emitted and the source filter is
        // left unchanged, so the receiver decides whether to apply it.
        val boardFilter = boardFilterLiveData.value!!
        filterChangeEvent.value = boardFilter.copy(
            boardContentType = type
        )
    }

    fun confirmFilter() {
        val boardFilter = boardFilterLiveData.value!!
        confirmFilterEvent.value = boardFilter
    }

    fun applyFilter() {
        val boardFilter = boardFilterLiveData.value!!
        applyFilterEvent.value = boardFilter
    }

    /**
     * 필터 버튼 노출 결정
     */
    fun updateFilterVisibility(items: List<Group>) {
        // The button stays visible when an applied filter leaves no posts, so that filter can
        // still be changed. An empty list, or one whose first item is BoardEmptyItem, counts as
        // having no posts.
        val filterAvailable = boardLiveData.value!!.isFilterAvailable()
        val hasPosts = items.isNotEmpty() && items[0] !is BoardEmptyItem
        val filterApplied = boardFilterLiveData.value!!.isFilterApplied()
        filterVisible.set(
            (filterAvailable && (hasPosts || filterApplied))
        )
    }
}
