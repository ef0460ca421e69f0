package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import androidx.databinding.ObservableField
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardAttachedVideoBinding
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent
import com.naver.vapp.ui.channeltab.channelhome.board.content.MediaSizeType
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Post item with one attached video. When officialVideo is given, a click plays it through the
 * media component; otherwise a click reports the attached video as an image click.
 */
class BoardAttachedVideoItem(private val post: Post,
                             private val imageClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>,
                             private val mediaClickEvent: SingleLiveEvent<IVideoModel<Post>>,
                             officialVideo: IVideoModel<Post>? = null,
                             private val attachedVideo: Video? = null)
    : BindableItem<ItemBoardAttachedVideoBinding>() {

    val postId: String = post.postId
    val title: ObservableField<String?> = ObservableField(post.title)
    val imageUrl: ObservableField<String?> = ObservableField(attachedVideo?.uploadInfo?.imageUrl)
    val mediaComponent: BoardMediaComponent? =
        officialVideo?.let { BoardMediaComponent(it, MediaSizeType.VIDEO, mediaClickEvent, true, true) }
    /**
     * The footer's second boolean is false only when the post's board requires payment. A missing
     * board counts as not requiring payment.
     */
    val footerComponent: BoardFooterComponent =
        BoardFooterComponent(post, true, !(post.board?.payRequired ?: false), false)
    val channelName: String? = post.originPost?.channel?.channelName

    override fun bind(viewBinding:  ItemBoardAttachedVideoBinding, position: Int) {
        // Hides the info layout while media plays and shows it again when playback stops. The
        // callback is set on every bind, so it always targets the view currently bound.
        mediaComponent?.playStateCallback = { isPlaying ->
            viewBinding.infoLayout.run {
                if (isPlaying) {
                    // Visibility is only written when it differs, which avoids layout passes on
                    // repeated play state callbacks.
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                } else {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
        viewBinding.item = this
        viewBinding.executePendingBindings()
    }

    fun getMediaSizeType(): MediaSizeType = MediaSizeType.VIDEO

    fun hasChannelName(): Boolean = !channelName.isNullOrBlank()

    override fun initializeViewBinding(view: View): ItemBoardAttachedVideoBinding = ItemBoardAttachedVideoBinding.bind(view)

    /**
     * The stable id comes from the post id and, when present, the attached video's image url, so
     * the same post keeps its id across list updates. Different ids may collide on hash.
     */
    override fun getId(): Long =
        (attachedVideo?.uploadInfo?.imageUrl?.let { postId + it } ?: postId).hashCode().toLong()

    override fun getLayout(): Int = R.layout.item_board_attached_video

    fun hasImageUrl(): Boolean = !imageUrl.get().isNullOrBlank()

    /**
     * The media component wins over the attached video. With neither present, a click does
     * nothing.
     */
    fun playMedia() {
        if (mediaComponent != null) {
            mediaComponent.emitMediaClick()
        } else {
            attachedVideo?.let { imageClickEvent.value = post to it }
        }
    }

    /**
     * Only the title and footer follow post updates; the image and media stay as built.
     */
    fun updatePost(post: Post) {
        title.set(post.title)
        footerComponent.post = post
    }
}
