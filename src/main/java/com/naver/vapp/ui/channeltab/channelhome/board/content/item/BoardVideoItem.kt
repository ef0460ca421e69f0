package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import androidx.databinding.ObservableField
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardPostVideoBinding
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.getLocalizedTitle
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.MediaSizeType
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie row for a video post. The header, media and footer components own their own observable
 * state, and the bound layout reads them through item.
 */
class BoardVideoItem(
    post: Post,
    profileClickEvent: SingleLiveEvent<String>?,
    menuClickEvent: SingleLiveEvent<Post>,
    mediaClickEvent: SingleLiveEvent<IVideoModel<Post>>,
    isBoardTitleVisible: Boolean = false,
    var hideDivider: Boolean = false,
    val isBadgeVisible: Boolean = true
) : BindableItem<ItemBoardPostVideoBinding>() {
    val postId = post.postId
    /**
     * Prefers the localized title of the official video and falls back to the post title when
     * there is no official video or it has no localized title.
     */
    val title = ObservableField<String>(post.officialVideo?.getLocalizedTitle() ?: post.title)
    val header = BoardHeaderComponent(post, menuClickEvent, profileClickEvent, isBoardTitleVisible, isBadgeVisible)
    val media = BoardMediaComponent(post.toVideo(), MediaSizeType.VIDEO, mediaClickEvent)
    // The footer is hidden for posts on pay-required boards, including the original post's board
    val footer = BoardFooterComponent(post, isPlayCountVisible = post.board?.payRequired != true && post.originPost?.board?.payRequired != true)
    val channelName = post.originPost?.channel?.channelName

    /**
     * A blank name counts as absent, so whitespace-only names are treated like null.
     */
    fun hasChannelName() = !channelName.isNullOrBlank()

    fun releaseMedia() = media.emitMediaClick()

    /**
     * Pushes new post data into the existing observables so the bound view updates in place
     * without building a new item.
     */
    fun updatePost(post: Post) {
        title.set(post.officialVideo?.getLocalizedTitle() ?: post.title)
        header.post = post
        media.video = post.toVideo()
        footer.post = post
    }

    override fun getLayout() = R.layout.R5

    override fun bind(viewBinding: ItemBoardPostVideoBinding, position: Int) {
        with(viewBinding) {
            item = this@BoardVideoItem
            executePendingBindings()
        }
    }

    override fun initializeViewBinding(view: View): ItemBoardPostVideoBinding {
        return ItemBoardPostVideoBinding.bind(view)
    }
}
