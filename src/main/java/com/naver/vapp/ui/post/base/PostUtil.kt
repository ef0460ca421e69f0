package com.naver.vapp.ui.post.base

import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.DialogPostMoveConfirmBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Notice
import com.naver.vapp.model.vfan.post.NoticeOption
import com.naver.vapp.model.vfan.post.PostParam
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveDialogViewModel
import io.reactivex.Completable

/**
 * 게시글(공지 포함) 관련 삭제, 신고 등 처리
 */
object PostUtil {
    val TAG = PostUtil::class.java.simpleName

    /**
     * 게시글 신고
     *
     * @param activity (Activity)
     * @param postId (String) 게시글 ID
     */
    fun reportPost2(activity: Activity, postId: String): Completable {
        // The Completable is cold, so nothing is sent until the caller subscribes.
        return ApiManager.from(activity).postApi
            .reportPost(postId, PostParam(true))
    }

    /**
     * 게시글 삭제
     *
     * @param activity (Activity)
     * @param postId (String) 게시글 ID
     */
    fun deletePost2(activity: Activity, postId: String): Completable {
        return ApiManager.from(activity).postApi
            .deletePost(postId)
    }

    /**
     * API 호출 오류 다이얼로그 표시
     *
     * @param activity (Activity)
     * @param throwable (Throwable) FanshipApiException
     */
    fun showApiErrorDialog(activity: Activity, throwable: Throwable) {
        if (throwable is FanshipApiException) {
            // A FanshipApiException with a null message shows no dialog; other throwable types are
            // ignored.
            showErrorDialog(activity, throwable.message ?: return)
        }
    }

    /**
     * 오류 다이얼로그 표시
     *
     * @param activity (Activity)
     * @param message (String)
     * @param darkMode (boolean)
     */
    fun showErrorDialog(activity: Activity, message: String, darkMode: Boolean = false) {
        // A blank message shows nothing, so empty server messages never open an empty dialog.
        if (message.isNotBlank()) {
            // setDarkUI is only called for dark mode; otherwise the builder keeps its default
            // theme.
            VDialogBuilder(activity).also {
                if (darkMode) {
                    it.setDarkUI(true)
                }
            }.setMessageWrapper(message).setPositiveButton(R.string.GA) { dialog, _ ->
                dialog.dismiss()
            }
                .show()
        }
    }

    /**
     * 공지사항 해제
     *
     * @param activity (Activity)
     * @param postId (String) 게시글 ID
     */
    fun unsetNotice(activity: Activity, postId: String): Completable {
        // A default Notice with the flag false clears the notice setting on this post.
        return ApiManager.from(activity).postApi.modifyNoticeOption(
            postId,
            NoticeOption(Notice(), false)
        )
    }

    /**
     * 게시물 이동 확인 다이얼로그 생성
     *
     * @param activity (Activity)
     * @param board (Board) 이동할 게시판 정보
     * @param okCallback (Function1<Board?, Unit>) 확인 시 처리할 콜백
     */
    fun showPostMoveConfirmDialog(
        activity: Activity,
        board: Board,
        okCallback: ((Board?) -> Unit)? = null
    ) {
        // Inflated with no parent and not attached, so the dialog builder can take the view as its
        // custom content.
        val binding = DataBindingUtil.inflate<DialogPostMoveConfirmBinding>(
            activity.layoutInflater,
            R.layout.c1,
            null,
            false
        )
        binding.viewModel = PostMoveDialogViewModel(activity, board = board)
        VDialogBuilder(activity)
            .setDeleteTitleBottomMargin(true)
            .setCustomView(binding.root)
            .setPositiveButton(R.string.GA) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the callback runs; the callback always gets the
                // non-null board it was given.
                okCallback?.invoke(board)
            }
            .setNegativeButton(R.string.K6) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
