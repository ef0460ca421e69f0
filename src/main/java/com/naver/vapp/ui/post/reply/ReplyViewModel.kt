package com.naver.vapp.ui.post.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.post.comment.CommentPostInfo

/**
 * State of the reply screen's title bar and post-info header, as FragmentReplyBinding binds it:
 * the reply count in the title, the channel name in the subtitle, the post info row and its click.
 */
class ReplyViewModel : DisposableViewModel() {

    private val mutablePostInfo = MutableLiveData<CommentPostInfo>()
    val postInfo: LiveData<CommentPostInfo> = mutablePostInfo

    private val mutableReplyCountText = MutableLiveData<String>()
    val replyCountText: LiveData<String> = mutableReplyCountText

    private val mutableChannelName = MutableLiveData<String>()
    val channelName: LiveData<String> = mutableChannelName

    /** The post info row was tapped; the screen opens the post. */
    val postInfoClickEvent = SingleLiveEvent<Unit>()

    /** The dark look of replies opened over playback. */
    var isOneReply: Boolean = false
        private set

    /** The title bar shows the post info header, so the channel subtitle is hidden. */
    var isHeaderVisible: Boolean = false
        private set

    /** The post info row is shown above the replies. */
    var isOneDepth: Boolean = false
        private set

    fun initialize(args: ReplyFragmentArgs) {
        isOneReply = args.darkTheme
        isHeaderVisible = args.showPostInfo
        isOneDepth = args.showPostInfo
        mutableChannelName.value = args.channelName
    }

    fun setPost(post: Post) {
        mutablePostInfo.value = CommentPostInfo.create(post, isOneReply)
    }

    fun setReplyCount(count: Long) {
        mutableReplyCountText.value = count.toString()
    }

    fun onClickPostInfo() {
        postInfoClickEvent.clear()
    }
}
