package com.naver.vapp.ui.post.comment

import android.text.Spannable
import androidx.hilt.lifecycle.ViewModelInject
import com.naver.vapp.base.util.MemberReferTagUtil
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.util.StringUtility

/**
 * Holds the comment being edited and sends the edited body back through the repository, reporting
 * results through one-shot events.
 */
class CommentEditViewModel @ViewModelInject constructor(repo: CommentEditRepository) : DisposableViewModel() {
    private val repository = repo

    lateinit var channelCode: String
    lateinit var memberId: String
    var comment: Comment? = null
    var sticker: Sticker? = null

    var checkAuthority = false
    var contentId: String? = null // post id. (or schedule id)
    var scheduleComment = false
    var darkTheme = false

    val commentParamEvent = SingleLiveEvent<CommentParam>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val messageEvent = SingleLiveEvent<String>()

    init {
        // Starts empty so reading these before setup does not throw an uninitialized lateinit
        // error.
        memberId = ""
        channelCode = ""
    }

    fun clearSubscriptions() {
        clearDisposables()
    }

    /**
     * @param comment : 댓글을 수정하기 위한 comment.
     * @param checkAuthority : 콘텐츠의 댓글 작성 가능 여부 확인 여부
     */
    fun setup(
        channelCode: String,
        memberId: String,
        comment: Comment,
        checkAuthority: Boolean,
        contentId: String?,
        scheduleComment: Boolean,
        darkTheme: Boolean
    ) {
        this.channelCode = channelCode
        this.memberId = memberId
        this.comment = comment
        // Only the first sticker is kept; the update request carries at most this one.
        this.sticker = comment.sticker.firstOrNull()
        this.checkAuthority = checkAuthority
        this.contentId = contentId
        this.scheduleComment = scheduleComment
        this.darkTheme = darkTheme
    }

    fun checkCommentWritable() {
        // Runs only when asked to and a content id is present; with an empty id nothing is fetched
        // and no message is posted.
        if (checkAuthority && !contentId.isNullOrEmpty()) {
            if (scheduleComment) {
                // This subscription is not bound to the view model, so clearSubscriptions does not
                // dispose it.
                repository.fetchSchedule(contentId!!).subscribe({
                    if (!it.commentWritable) {
                        // An empty message means commenting is closed for this schedule; a fetch
                        // failure posts the error text instead.
                        messageEvent.value = ""
                    }
                }, {
                    messageEvent.value = it.message
                })
            } else {
                repository.fetchPost(contentId!!).subscribe({
                    if (!it.isCommentEnabled) {
                        messageEvent.value = ""
                    }
                }, {
                    messageEvent.value = it.message
                })
            }
        }
    }

    fun updateComment(body: Spannable) {
        // Does nothing when no comment was set up or it has no id, since the update needs the
        // comment id.
        comment?.let { comment ->
            comment.commentId?.let {
                // Converts member mentions to refer-tag text, then trims surrounding whitespace.
                val content =
                    MemberReferTagUtil.getInstance().toPlainText(body).trim()
                val param = CommentParam(content).apply {
                    setSticker(this@CommentEditViewModel.sticker)
                }
                repository.updateComment(memberId, it, param).subscribe({
                    // Emits the sent param only after the server accepts it, so observers can
                    // refresh the shown comment.
                    commentParamEvent.value = param
                }, {
                    errorEvent.value = it
                }).bind(this@CommentEditViewModel)
            }
        }
    }
}
