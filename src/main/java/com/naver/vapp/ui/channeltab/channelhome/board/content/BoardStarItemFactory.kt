package com.naver.vapp.ui.channeltab.channelhome.board.content

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Builds one item per post for the STAR factory type, with no carry-over state between pages.
 */
class BoardStarItemFactory(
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
    factoryType = BoardItemFactories.FactoryType.STAR,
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
     * isInitial is ignored; each post maps to one item, so output size always equals the input
     * size.
     */
    override fun createPostItems(itemSource: List<Post>, isInitial: Boolean?): List<BindableItem<*>> =
        itemSource.map { post ->
            if (post.officialVideo != null) {
                // Posts with an official video get a video item, which takes no post click event.
                BoardVideoItem(post, profileClickEvent, menuClickEvent, mediaClickEvent)
            } else {
                // All other posts, with or without attachments, use the generic post item.
                BoardPostItem(post, postClickEvent, profileClickEvent, menuClickEvent)
            }
        }

}
