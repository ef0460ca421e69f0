package com.naver.vapp.ui.channeltab.channelhome.board.content

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardAttachedVideoItem
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Builds video items for the VIDEO factory type, one per official video or attached video.
 */
class BoardVideoItemFactory(
    channel: ChannelInfo,
    board: Board,
    starFilterSavedState: MutableLiveData<Parcelable>,
    postClickEvent: SingleLiveEvent<Post>,
    profileClickEvent: SingleLiveEvent<String>,
    menuClickEvent: SingleLiveEvent<Post>,
    mediaClickEvent: SingleLiveEvent<IVideoModel<Post>>,
    imageClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>,
    starFilterClickEvent: SingleLiveEvent<BoardFilter>,
    attachmentFilterClickEvent: SingleLiveEvent<BoardFilter>,
    periodFilterClickEvent: SingleLiveEvent<BoardFilter>,
    languageFilterClickEvent: SingleLiveEvent<BoardFilter>,
    periodFilterExposeEvent: SingleLiveEvent<Int>,
    adErrorEvent: SingleLiveEvent<Void>,
) : BoardItemFactory(
    factoryType = BoardItemFactories.FactoryType.VIDEO,
    channel = channel,
    board = board,
    starFilterSavedState = starFilterSavedState,
    postClickEvent = postClickEvent,
    profileClickEvent = profileClickEvent,
    menuClickEvent = menuClickEvent,
    mediaClickEvent = mediaClickEvent,
    imageClickEvent = imageClickEvent,
    starFilterClickEvent = starFilterClickEvent,
    attachmentFilterClickEvent = attachmentFilterClickEvent,
    periodFilterClickEvent = periodFilterClickEvent,
    languageFilterClickEvent = languageFilterClickEvent,
    periodFilterExposeEvent = periodFilterExposeEvent,
    adErrorEvent = adErrorEvent
) {

    /**
     * A post can yield zero, one or several items, so the result size does not follow the number
     * of posts.
     */
    override fun createPostItems(itemSource: List<Post>, isInitial: Boolean?): List<BindableItem<*>> =
        buildList {
            itemSource.forEach { post ->
                if (post.officialVideo != null) {
                    // An official video takes priority; attached videos on the same post are then
                    // skipped.
                    add(
                        BoardAttachedVideoItem(
                            post = post,
                            imageClickEvent = imageClickEvent,
                            mediaClickEvent = mediaClickEvent,
                            officialVideo = post.toVideo()
                        )
                    )
                } else {
                    // Posts with no attachments, a null video map or an empty one add nothing;
                    // otherwise each video value becomes its own item, in map order.
                    post.attachments?.video
                        ?.takeIf { it.isNotEmpty() }
                        ?.values
                        ?.map { item ->
                            BoardAttachedVideoItem(
                                post = post,
                                imageClickEvent = imageClickEvent,
                                mediaClickEvent = mediaClickEvent,
                                attachedVideo = item
                            )
                        }?.let { addAll(it) }
                }
            }
        }
}
