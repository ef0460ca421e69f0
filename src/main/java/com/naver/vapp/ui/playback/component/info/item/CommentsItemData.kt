package com.naver.vapp.ui.playback.component.info.item

import android.content.Context
import androidx.databinding.ObservableInt
import com.naver.vapp.R
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.ui.playback.PlaybackClickEvent
import com.naver.vapp.ui.playback.ba.PlaybackBA
import java.util.Locale

data class CommentsItemData(
    private val video: IVideoModel<*>,
    private val callback: ((event: PlaybackClickEvent) -> Unit)
) {

    /**
     * commentCount is read once here; with zero comments the range is 0..-1, which is empty.
     */
    private val commentIndices = IntRange(0, commentCount - 1)

    val titleResId = ObservableInt(0)

    init {
        // Stores a pixel value, 47 dp with comments or 50 dp without, converted for the current
        // screen density.
        titleResId.set((if (commentCount > 0) 47 else 50).dpToPxInt())
    }

    fun buildTitle(context: Context) =
        if (video.isLive) {
            context.getString(R.string.W9)
        } else {
            // Locale.US keeps the "%s %s" join fixed; when the model is not a Post, the count
            // shown is 0.
            String.format(
                Locale.US,
                "%s %s",
                context.getText(R.string.Bc),
                StringUtility.formatLongNumber((video.model as? Post)?.totalCommentCount ?: 0)
            )
        }

    /**
     * The index must fall in the range built at construction, even if the comment list size
     * changes later.
     */
    fun hasCommentAt(index: Int) = index in commentIndices && commentCount > 0

    fun isLive(): Boolean = video.isLive

    /**
     * Live videos open chat, others open the comment list, and each sends its matching analytics
     * event.
     */
    fun onClick() {
        callback.invoke(
            if (video.isLive) PlaybackClickEvent.ChatItemClickEvent else PlaybackClickEvent.CommentItemClickEvent
        )
        if (video.isLive) {
            PlaybackBA.sendLiveChatClickBA()
        } else {
            PlaybackBA.sendVideoCommentListClickBA()
        }
    }

    val commentCount: Int
        get() = video.representativeComments.size

    fun getRepresentativeCommentAt(index: Int): RepresentativeCommentItemData? =
        if (index in commentIndices && commentCount > 0) {
            RepresentativeCommentItemData(video.representativeComments[index])
        } else {
            null
        }
}
