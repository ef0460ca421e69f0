package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.ObservableField
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardPostVlivePlusBinding
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.MediaSizeType
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Row for a paid-video post. It has no profile click handler, and its footer is always hidden.
 */
class BoardVlivePlusItem(
    post: Post,
    menuClickEvent: SingleLiveEvent<Post>,
    mediaClickEvent: SingleLiveEvent<IVideoModel<Post>>
) : BindableItem<ItemBoardPostVlivePlusBinding>() {
    val postId = post.postId
    val title = ObservableField<String>(post.title)
    val header = BoardHeaderComponent(post, menuClickEvent)
    val media = BoardMediaComponent(post.toVideo(), MediaSizeType.VLIVE_PLUS, mediaClickEvent, true)
    /**
     * The footer and the comment count are both hidden for every post of this type, whatever the
     * board settings.
     */
    val footer = BoardFooterComponent(post, isPlayCountVisible = false, isStarPickVisible = false)
    private val channelName = post.originPost?.channel?.channelName

    /**
     * Bolds the first channelName.length characters. This is only correct if the string resource
     * places the channel name at the very start.
     */
    fun channelNameSpan(context: Context) = if (!channelName.isNullOrBlank()) {
        SpannableString(context.getString(R.string.yw, channelName)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, channelName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } else {
        // An empty span, not null, so bindings can set it without a null check.
        SpannableString("")
    }

    fun hasChannelName() = !channelName.isNullOrBlank()

    fun releaseMedia() = media.emitMediaClick()

    fun updatePost(post: Post) {
        title.set(post.title)
        header.post = post
        media.video = post.toVideo()
        footer.post = post
    }

    override fun getLayout() = R.layout.S5

    /**
     * Equal postIds give equal ids, so Groupie treats them as the same row when diffing. Different
     * postIds can still collide through hashCode.
     */
    override fun getId(): Long {
        return postId.hashCode().toLong()
    }

    override fun bind(viewBinding: ItemBoardPostVlivePlusBinding, position: Int) {
        with(viewBinding) {
            item = this@BoardVlivePlusItem
            executePendingBindings()
        }
    }

    override fun initializeViewBinding(view: View): ItemBoardPostVlivePlusBinding {
        return ItemBoardPostVlivePlusBinding.bind(view)
    }
}
