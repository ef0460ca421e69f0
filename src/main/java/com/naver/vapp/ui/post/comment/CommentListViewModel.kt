package com.naver.vapp.ui.post.comment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind

/**
 * Screen state and analytics logging for the comment list; post stays null until loadPostInfo
 * succeeds.
 */
class CommentListViewModel @ViewModelInject constructor(
    private val repo: CommentRepository
) : DisposableViewModel() {

    var post: Post? = null

    var postId: String = ""

    var isDarkTheme: Boolean = false

    val commentsLoadedEvent = SingleLiveEvent<Unit>()
    val postInfo = MutableLiveData<CommentPostInfo>()
    val commentEnabled = MutableLiveData<Boolean>()

    val channelCode = MutableLiveData<String>("")
    val channelName = MutableLiveData<String>("")

    val postEvent = SingleLiveEvent<Post>()
    val channelEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * The dark theme is reported as the "video_end" scene, the light theme as "comment_detail".
     */
    val logPageName: String
        get() = if (isDarkTheme) "video_end" else "comment_detail"

    fun getPostIdText(): String = post?.postId.orEmpty()

    /**
     * A boardId of 0 or a null post gives an empty string instead of "0".
     */
    fun getBoardIdText(): String = post?.boardId.takeIf { it != 0L }?.toString().orEmpty()

    /**
     * Only stores values; loading happens in loadPostInfo.
     */
    fun initialize(postId: String, themeDark: Boolean) {
        this.postId = postId
        this.isDarkTheme = themeDark
    }

    fun emitPost() {
        // Does nothing before a post has loaded, so no null reaches postEvent.
        post?.let {
            postEvent.value = it
        }
    }

    /**
     * The subscription is bound to this view model so it ends with it; a failure goes only to
     * errorEvent and leaves earlier state untouched.
     */
    fun loadPostInfo(postId: String) {
        repo.loadPost(postId)
            .subscribe({
                this.post = it
                this.postInfo.value = CommentPostInfo.create(it, isDarkTheme)
                this.channelCode.value = it.channel?.channelCode
                this.channelName.value = it.channel?.channelName
                // Fired once both channel values are set; the screen reads them when it arrives.
                channelEvent.value = Unit
                this.commentEnabled.value = it.isCommentEnabled
                // Cleared after the new post info is set, so a pending loaded event is not
                // replayed against the fresh post.
                commentsLoadedEvent.clear()
            }, {
                errorEvent.value = it
            })
            .bind(this)
    }

    fun logCommentAddClick() {
        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.CLICK)
            .setClassifier("comment_add")
            .saveAndSend()
    }

    fun logPostComment(myMemberProfile: Member?) {
        // Nothing is logged in the dark theme.
        if (isDarkTheme) return

        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.OCCUR)
            .setClassifier("post_comment")
            .putExtra("board_id", getBoardIdText())
            .putExtra("article_no", getPostIdText())
            .putExtra("comment_id", "")
            .putExtra("is_subscriber", myMemberProfile?.joined ?: false)
            .putExtra("channel_code", channelCode.value)
            .saveAndSend()
    }

    fun logCommentWrite() {
        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.CLICK)
            .setClassifier("comment_write")
            .putExtra("contents_type", "others")
            .saveAndSend()
    }

    fun logCommentLike(comment: Comment) {
        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.CLICK)
            .setClassifier("comment_like")
            .putExtra("board_id", getBoardIdText())
            .putExtra("comment_writer_type", comment.author?.writerType)
            .putExtra("article_no", getPostIdText())
            .putExtra("channel_code", channelCode.value)
            .saveAndSend()
    }

    fun logCommentDetailEnter() {
        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("comment_detail")
            .saveAndSend()
    }

    fun logGotoPost() {
        // Nothing is logged in the dark theme.
        if (isDarkTheme) return

        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.CLICK)
            .setClassifier("goto_post")
            .saveAndSend()
    }

    fun logCommentSticker() {
        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.CLICK)
            .setClassifier("comment_sticker")
            .putExtra("contents_type", "others")
            .saveAndSend()
    }

    fun logCommentReply(comment: Comment) {
        BALog()
            .setSceneId(logPageName)
            .setAction(BAAction.CLICK)
            .setClassifier("comment_reply")
            .putExtra("board_id", getBoardIdText())
            .putExtra("comment_writer_type", comment.author?.writerType)
            .putExtra("article_no", getPostIdText())
            .putExtra("channel_code", channelCode.value)
            .saveAndSend()
    }
}
