package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository
import com.xwray.groupie.Group
import io.reactivex.Observable

class PostMoveOptionViewModel @ViewModelInject constructor(
    private val repo: LiveSettingRepository,
) : DisposableViewModel() {

    companion object {
        const val tag = "PostMoveOptionViewModel"
    }

    /**
     * initPost must run before loadBoardList, or this lateinit access throws.
     */
    lateinit var post: Post

    fun initPost(post: Post) {
        this.post = post
    }

    val items = MutableLiveData<List<Group>>()
    val hasSelection = ObservableBoolean()

    val dismissEvent = SingleLiveEvent<Void>()
    fun dismiss() {
        dismissEvent.clear()
    }

    val selectedBoardEvent = SingleLiveEvent<Board>()

    fun emitFirstSelectedBoard() {
        // Requires items loaded and at least one checked board; otherwise !! or first() throws.
        val list = items.value!!
            .filterIsInstance<PostMoveBoardItem>()
            .filter { it.viewModel.checked }

        selectedBoardEvent.value = list.first().viewModel.board
    }

    /**
     * 실제 보드 리스트를 로드하는 메소드
     */
    fun loadBoardList() {
        // 이미 게시판 리스트가 로드된 상태라면 아무것도 하지 않음.
        if (items.value?.isNotEmpty() == true) {
            return
        }

        // The post must have a channel; a null channel throws here.
        val channel = post.channel!!

        // 게시판 리스트를 불러오는 메인 Observable
        val operation = repo
            .getGroupedBoards(channel.channelCode, "move")
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMap { group ->
                ArrayList<Group>().also { list: ArrayList<Group> ->
                    if (group.boards.isNotEmpty()) {
                        // inserting any groups/items only when there exists any boards in group.
                        if ((group.boards.size > 1
                                    || group.boards.first().boardId != post.board?.boardId)
                        ) {
                            list += PostMoveTitleItem(group.groupTitle)
                            list += group
                                .boards
                                // filter out the current board in which the post is.
                                .filter { it.boardId != post.board?.boardId }
                                .map { PostMoveBoardItem(it) { board, isChecked -> updateSelection(board, isChecked) } }

                            list += PostMoveSpaceItem()
                        }
                    }
                }.let { Observable.fromIterable(it) }
            }.toList()
            .subscribe(
                {
                    // The header goes at index 0 after all groups are collected, so it appears
                    // once above everything.
                    it.add(0, PostMoveHeaderItem())
                    items.value = it
                },
                { LogManager.error(tag, "loadBoardList error = $it") },
            )

        // Binding ties the subscription to this view model so it is disposed with it.
        operation.bind(this)
    }

    /**
     * 리스트의 전체 아이템 중 하나의 아이템이 선택되었을 때, 그 경우에만 해당되는 "선택됨" 아이템을 갱신하는 메소드.
     * 아이템을 선택하는 경우 다른 모든 아이템을 unselect 한다.
     * 선택 해제하는 경우는 선택 여부만 갱신한다.
     *
     * @param selectedBoard Board of the selected item
     * @param isSelected Is Selected or not.
     */
    private fun updateSelection(selectedBoard: Board, isSelected: Boolean) {
        // Checking an item unchecks the rest; each of those setters calls back here with false,
        // which only recomputes hasSelection.
        if (isSelected) {
            items.value!!
                // convert all items into a list only containing PostMoveBoardItems
                .filterIsInstance<PostMoveBoardItem>()
                // except the selected one.
                .filterNot { it.viewModel.board.boardId == selectedBoard.boardId }
                // make it unselected.
                .forEach { it.viewModel.checked = false }
        }

        // Recomputed after every change so the flag reflects at most one checked board.
        hasSelection.set(
            items.value!!
                // convert all items into a list only containing PostMoveBoardItems
                .filterIsInstance<PostMoveBoardItem>()
                // then check whether any item is selected
                .any { it.viewModel.checked }
        )
    }
}
