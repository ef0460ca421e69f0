package com.naver.vapp.ui.channeltab.channelhome.board.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.xwray.groupie.Group
import io.reactivex.Observable

/**
 * Board drawer ViewModel
 * 게시판 서랍 뷰모델
 */
class BoardDrawerViewModel @ViewModelInject constructor(
    private val repository: LiveSettingRepository
) : DisposableViewModel(), DrawerLayout.DrawerListener {

    companion object {
        private const val TAG = "BoardDrawerViewModel"
        const val NO_BOARD_ID = -1L
    }

    // lateinit - Channel code
    // lateinit - 채널 코드
    private lateinit var channelCode: String

    // Mutable live data for board list composition
    // 게시판 목록 조합을 위한 mutable live data
    private val mutableGroups = MutableLiveData<List<Group>>()
    /**
     * Exposed read-only; only this ViewModel writes the list.
     */
    val groups: LiveData<List<Group>> = mutableGroups

    // Derived data from groups for selection state
    // 선택 상태를 위한 groups 에서 파생된 데이터
    private val data: LiveData<Group?> = Transformations.map(groups) { groups ->
        groups.firstOrNull { it is BoardDrawerBodyItem && it.board.boardId == selectedBoardId }
    }
    /**
     * Recomputed only when groups changes. It reads selectedBoardId at that moment, so changing
     * the selection alone does not re-emit it.
     */
    val selectedBoard: LiveData<Board?> = data.map { it?.let { (it as BoardDrawerBodyItem).board } }

    // Event for refreshing board list
    // 게시판 목록을 새로고침하는 이벤트
    val refreshEvent = SingleLiveEvent<Void>()
    val boardSelectEvent = SingleLiveEvent<Board>()

    // Event for closing the drawer
    // 서랍을 닫는 이벤트
    val closeDrawerEvent = SingleLiveEvent<Void>()

    // Event emitted when the drawer opens
    // 서랍이 열릴 때 발생하는 이벤트
    val drawerOpenEvent = SingleLiveEvent<Void>()

    // Event for reload
    // 다시 로드하는 이벤트
    val reloadEvent = SingleLiveEvent<Void>()

    // Currently selected board ID
    // 현재 선택된 게시판 ID
    private var selectedBoardId: Long = NO_BOARD_ID

    // Track drawer open/close state
    // 서랍 열림/닫힘 상태 추적
    private var isDrawerOpen = false

    /**
     * Reset groups to empty list
     * groups를 빈 리스트로 초기화
     */
    fun clearGroups() {
        mutableGroups.value = emptyList()
    }

    /**
     * Update the current channel code
     * 채널 코드를 업데이트
     *
     * @param channelCode Channel code to use (사용할 채널 코드)
     * @param selectedBoardId Board ID to select initially (초기 선택할 게시판 ID)
     */
    fun updateChannel(channelCode: String, selectedBoardId: Long = NO_BOARD_ID) {
        this.channelCode = channelCode
        this.selectedBoardId = selectedBoardId
    }

    /**
     * Load the board list using RxJava
     * 서버로부터 게시판 리스트를 로드
     */
    fun loadBoardList() {
        // Reading channelCode before updateChannel has been called throws
        // UninitializedPropertyAccessException; this check only guards against an empty code.
        if (channelCode.isEmpty()) {
            LogManager.fatal(TAG, "channelCode is empty in loadBoardList")
            return
        }

        // A list that is already loaded is never refetched, so refreshBoardList does nothing until
        // clearGroups empties it.
        if (groups.value.isNullOrEmpty()) {
            repository.getGroupedBoards(channelCode)
                // Flatten board list
                // 게시판 리스트 구조 평탄화
                .flatMapObservable { boardGroups ->
                    Observable.fromIterable(boardGroups)
                }
                // Convert each group into title and board items
                // 각 그룹을 타이틀과 게시판 아이템으로 변환
                .flatMap { item ->
                    val groupItems = mutableListOf<Group>()
                    // A group with no boards contributes nothing, not even its title.
                    if (item.boards.isNotEmpty()) {
                        // Add group title
                        // 그룹 타이틀 추가
                        groupItems.add(BoardDrawerTitleItem(item.groupTitle))
                        // Add board items
                        // 게시판 아이템 추가
                        groupItems.addAll(
                            item.boards.map { board ->
                                BoardDrawerBodyItem(
                                    board,
                                    board.boardId == selectedBoardId,
                                    boardSelectEvent,
                                    closeDrawerEvent,
                                )
                            }
                        )
                    }
                    // flatMap may interleave inner observables, but each one here is synchronous
                    // from a list, so the group order and the item order are kept.
                    Observable.fromIterable(groupItems)
                }
                .toList()
                .subscribe(
                    // Update LiveData with the loaded items
                    // 데이터 업데이트 => LiveData 업데이트
                    {
                        // Delivered on the main scheduler by the repository, so setting value
                        // directly is allowed here.
                        mutableGroups.value = it
                    },
                    {
                        // On failure groups keeps its previous value; the error is only logged.
                        LogManager.fatal(TAG, "loadBoardList error = $it")
                    }
                ).bind(this)
        }
    }

    /**
     * Load the board list and emit the refresh event
     * 게시판 목록을 로드하고 refresh 이벤트를 발행
     */
    fun refreshBoardList() {
        loadBoardList()
        // The refresh event fires right away, without waiting for the asynchronous load to finish.
        refreshEvent.clear()
    }

    /**
     * Emit a reload event (publish only, no state transition)
     * reload 이벤트를 발행 (상태 전환 없이 이벤트만 발행)
     */
    fun emitReload() {
        reloadEvent.clear()
    }

    /**
     * Select a specific board by ID
     * 지정된 게시판 ID를 선택
     *
     * @param boardId The ID of the board to select
     */
    fun selectBoardById(boardId: String?) {
        // Ids are compared as strings, so a null or non-numeric boardId matches nothing and no
        // event is sent.
        val board = groups.value?.filterIsInstance<BoardDrawerBodyItem>()
            ?.map { it.board }
            ?.find { it.boardId.toString() == boardId }

        if (board != null) {
            boardSelectEvent.value = board
        }
    }

    /**
     * Close the drawer if it is open
     * 서랍이 열린 경우 닫기
     *
     * @return true if drawer was open and closed, false otherwise (서랍이 열려 있었고 닫혔으면 true, 아니면 false)
     */
    fun closeDrawerIfOpen(): Boolean {
        // Depends on onDrawerOpened and onDrawerClosed having been delivered, so this ViewModel
        // must be registered as the drawer's listener.
        return if (isDrawerOpen) {
            closeDrawerEvent.clear()
            true
        } else {
            false
        }
    }

    /**
     * The title bar's drawer button asks the host to open the drawer.
     */
    fun onDrawerButtonClick() {
        drawerOpenEvent.clear()
    }

    /**
     * 서랍 열릴 때
     */
    override fun onDrawerOpened(drawerView: View) {
        drawerOpenEvent.clear()
        // The open event and the scene log fire before the flag is set; observers that call
        // closeDrawerIfOpen synchronously will still see false.
        isDrawerOpen = true
        trackDrawerEnter()
    }

    /**
     * 서랍 닫힐 때
     */
    override fun onDrawerClosed(drawerView: View) {
        isDrawerOpen = false
    }

    /**
     * 서랍 슬라이드 변화 시
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    /**
     * 서랍 상태 변화 시
     */
    override fun onDrawerStateChanged(newState: Int) {}

    /**
     * 서랍 열기 로그 추적
     */
    fun trackDrawerEnter() {
        BALog()
            .setSceneId("channel_drawer")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_drawer")
            .saveAndSend()
    }

    /**
     * 게시판 클릭 로그 추적
     */
    fun trackBoardClick(board: Board) {
        BALog()
            .setSceneId("channel_drawer")
            .setAction(BAAction.CLICK)
            .setClassifier("channel_drawer_board")
            .putExtra("board_type", board.boardType)
            .saveAndSend()
    }

    /**
     * 선택된 게시판 상태를 표시하기 위해 목록을 업데이트
     *
     * @param board 선택된 게시판 (없으면 null)
     */
    fun updateBoardSelection(board: Board?) {
        // board가 null인 경우 selectedBoardId를 NO_BOARD_ID 로 설정
        if (board == null) {
            // selectedBoardId follows the selection, so the selectedBoard mapping and later
            // reloads use the current id.
            selectedBoardId = NO_BOARD_ID
        } else {
            selectedBoardId = board.boardId
        }
        // 선택된 게시판의 ID를 가져옴
        val selectionBoardId = board?.boardId

        // 게시판 목록 갱신
        mutableGroups.value?.let { groups ->
            groups
                .filterIsInstance<BoardDrawerBodyItem>()
                .forEach { item ->
                    // 게시판의 boardId와 selectionBoardId가 같으면 selected = true
                    val isSelected = (selectionBoardId != null) &&
                        (item.board.boardId == selectionBoardId)
                    // Updates the item's observable fields in place; the list itself is not
                    // re-emitted.
                    item.setSelected(isSelected)
                }
        }
    }
}
