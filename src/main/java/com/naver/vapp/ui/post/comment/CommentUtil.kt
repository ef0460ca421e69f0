package com.naver.vapp.ui.post.comment

import android.app.Activity
import androidx.fragment.app.Fragment
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.xwray.groupie.Group
import io.reactivex.Completable

object CommentUtil {
    private val tag = CommentUtil::class.java.simpleName

    fun getTag(): String {
        return tag
    }

    fun deleteComment(activity: Activity, memberId: String, commentId: String): Completable {
        return ApiManager.from(activity).fanshipApi.deleteComment(memberId, commentId)
    }

    fun hideComment(activity: Activity, memberId: String, commentId: String): Completable {
        // CommentParam(true) marks the comment hidden through an update call; the comment is not
        // deleted.
        return ApiManager.from(activity).fanshipApi.updateComment(memberId, commentId, CommentParam(true), "")
    }

    // 서버에서 return된 에러코드를 보여준다.
    fun showApiErrorDialog(fragment: Fragment, throwable: Throwable, darkMode: Boolean = false) {
        // Errors other than FanshipApiException show no dialog at all.
        if (throwable is FanshipApiException) {
            VDialogBuilder(fragment.requireContext())
                .setMessageWrapper(throwable.message)
                .setPositiveButton(R.string.GA) { dialog, _ -> dialog.dismiss() }.apply {
                    if (darkMode) {
                        setDarkUI(true)
                    }
                }
                .show()
        }
    }

    fun showAuthorityErrorDialog(fragment: Fragment, message: String, okListener: () -> Unit) {
        VDialogBuilder(fragment.requireContext()).apply {
            // An empty message falls back to the default string resource instead of showing a
            // blank dialog.
            if (message.isEmpty()) {
                setMessageWrapperRes(R.string.df)
            } else {
                setMessageWrapper(message)
            }
            setPositiveButton(R.string.GA) { dialog, _ -> dialog.dismiss(); okListener() }
            // The dialog can only be closed with the positive button, so okListener always runs
            // when it is dismissed.
            setCancelable(false)
            setCancelOnTouchOutside(false)
        }.show()
    }

    fun updateEmotionInGroups(comment: Comment, emotionId: String?, totalGroupList: List<Group>?) {
        // viewer가 emotion을 클릭했다면 Emojiid 값이 있으므로 총 숫자를 한개 증가
        // 클릭을 해제했다면 emotionId 값이 없으므로 감소

        val emotionCount: Long = if (emotionId != null) {
            // The new count is derived from the passed comment, not from each matched item, so
            // every copy in the list gets the same value; e.g. count 4 with a non-null emotionId
            // gives 5 everywhere, and a null one gives 3 (or -1 from 0, as nothing clamps it).
            comment.emotionCount + 1
        } else {
            comment.emotionCount - 1
        }

        // A null list is skipped silently; several items may share the commentId (e.g. the same
        // comment shown as a celeb comment and a reply), and each is updated in place without
        // stopping at the first match.
        totalGroupList?.forEachIndexed { index, group ->
            if (group is CommentItem) {
                val commentItem = group
                if(commentItem.comment.commentId == comment.commentId) {
                    commentItem.comment.viewerEmotionId = emotionId
                    commentItem.comment.emotionCount = emotionCount
                }
            } else if (group is CelebCommentItem) {
                val celebCommentItem = group
                if(celebCommentItem.celebComment.commentId == comment.commentId) {
                    celebCommentItem.celebComment.viewerEmotionId = emotionId
                    celebCommentItem.celebComment.emotionCount = emotionCount
                }
            } else if (group is ReplyItem) {
                val replyItem = group
                if(replyItem.comment.commentId == comment.commentId) {
                    replyItem.comment.viewerEmotionId = emotionId
                    replyItem.comment.emotionCount = emotionCount
                }
            }
        }
    }
}
