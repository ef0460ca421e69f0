package com.naver.vapp.ui.post.base

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.vfan.post.MoveOption
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.channelhome.board.extension.getDescription
import com.naver.vapp.ui.channeltab.writing.board.BoardListItem
import com.naver.vapp.ui.channeltab.writing.board.BoardTitleItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Shows the boards a post can be moved to and sends the move request. Every subscription it starts
 * is bound here, so clear() must be called when the owner goes away.
 */
class PostMoveBottomSheet(private val fm: FragmentManager) : DisposeBagAware {

    companion object {
        const val TAG = "PostMoveBottomSheet"
    }

    /**
     * Created only on first show, so building this helper does not touch the fragment manager.
     */
    private val bottomSheetView: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(fm)
    }

    private val disposables = CompositeDisposable()

    /**
     * Groups with no board other than the post's current one are dropped whole, title included. An
     * empty result means there is nowhere to move the post.
     */
    private fun buildBoardItems(post: Post, groupedBoards: List<GroupedBoards>): List<BottomViewItem<*>> {
        val items = ArrayList<BottomViewItem<*>>()
        if (groupedBoards.isEmpty()) {
            return items
        }

        groupedBoards.forEachIndexed { boardGroupIdx, boards ->
            val boardItems = ArrayList<BoardListItem>()
            boards.boards.forEach { board ->
                if (board.boardId != post.board?.boardId) {
                    boardItems.add(BoardListItem(board, false))
                }
            }
            if (boardItems.isNotEmpty()) {
                // Only the first group gets false here, so a divider or spacing flag appears only
                // from the second group on.
                val groupTitle = BoardTitleItem(boards.groupTitle, boardGroupIdx != 0)
                groupTitle.setItemSelected(true)
                items.add(groupTitle)
                items.addAll(boardItems)
            }
        }

        return items
    }

    private fun requestMovePost(
        activity: Activity,
        post: Post,
        board: Board,
        postMoveBoardSuccessCallback: ((post: Post) -> Unit)?
    ) {
        // A post in a COMMON board may only go to another COMMON board. Any other combination,
        // including a post with no board, goes to the server.
        if (post.board?.boardType == BoardType.COMMON && board.boardType != BoardType.COMMON) {
            // 전체(COMMON) 게시판의 글은 다른 유형의 게시판으로 옮길 수 없음
            val errorMessage = activity.getString(
                R.string.alert_changeboard_type_error,
                board.boardType.getDescription(activity)
            )
            PostUtil.showErrorDialog(activity, errorMessage)
        } else {
            val d = ApiManager.from(activity.applicationContext).postApi
                .movePost(post.postId, MoveOption(board.boardId))
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.ui())
                .subscribe(
                    {
                        Toast.makeText(activity, activity.getString(R.string.toast_post_moved, board.title), Toast.LENGTH_SHORT).show()
                        // The callback gets the post object as it was passed in, so its board
                        // field still names the old board.
                        postMoveBoardSuccessCallback?.let { it(post) }
                    },
                    {
                        Toast.makeText(activity, activity.getString(R.string.toast_post_move_failed), Toast.LENGTH_SHORT).show()
                    }
                )
            // Bound so that clear() can cancel a move still in flight after the screen is gone.
            d.bind(this)
        }
    }

    private fun showBottomSheetView(
        activity: Activity,
        post: Post,
        boardList: List<GroupedBoards>,
        callback: ((post: Post) -> Unit)?
    ) {
        val items = buildBoardItems(post, boardList)
        // Empty items covers both an empty server list and a list holding only the current board.
        if (items.isEmpty()) {
            LogManager.info(TAG, "getGroupedBoards is empty")
            PostUtil.showErrorDialog(activity, activity.getString(R.string.alert_changeboard_error))
            return
        }
        bottomSheetView.showItems(items)
        // Items are looked up by the clicked position in the same list that was shown, so the two
        // must stay in step. Title rows are ignored.
        bottomSheetView.setOnItemClickListener { position ->
            val item = items[position]
            if (item is BoardListItem) {
                val currentBoard = post.board
                // This repeats the filter from buildBoardItems, so tapping the current board never
                // opens the confirm dialog.
                if (currentBoard == null || currentBoard.boardId != item.board.boardId) {
                    showPostMoveConfirmDialog(activity, post, item.board, callback)
                }
            }
        }
    }

    private fun showPostMoveConfirmDialog(
        activity: Activity,
        post: Post,
        board: Board,
        callback: ((post: Post) -> Unit)?
    ) {
        PostUtil.showPostMoveConfirmDialog(activity, board) {
            requestMovePost(activity, post, board, callback)
        }
    }

    override fun bind(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun show(activity: Activity, post: Post, callback: ((post: Post) -> Unit)? = null) {
        // Throws if the post has no channel. The "move" argument is passed through to
        // getGroupedBoards, and a load failure is only logged, so nothing appears to the user.
        val d = ApiManager.from(activity.applicationContext).fanshipApi
            .getGroupedBoards(post.channel!!.channelCode, "move")
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .subscribe(
                { boardList ->
                    showBottomSheetView(activity, post, boardList, callback)
                },
                { error ->
                    LogManager.warn(TAG, "loadBoardList error = $error")
                }
            )
        d.bind(this)
    }

    /**
     * Cancels both the board load and any pending move.
     */
    fun clear() {
        disposables.clear()
    }
}
