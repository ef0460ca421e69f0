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
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Notice board factory: each post becomes a plain BoardPostItem. It adds no footer, because the
 * base footer list is empty.
 */
class BoardNoticeItemFactory(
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
    adErrorEvent: SingleLiveEvent<Void>
) : BoardItemFactory(
    BoardItemFactories.FactoryType.NOTICE,
    channel,
    board,
    starFilterSavedState,
    postClickEvent,
    profileClickEvent,
    menuClickEvent,
    mediaClickEvent,
    imageClickEvent,
    starFilterClickEvent,
    attachmentFilterClickEvent,
    periodFilterClickEvent,
    languageFilterClickEvent,
    periodFilterExposeEvent,
    adErrorEvent
) {

    /**
     * isInitial is ignored, so first and later pages map posts the same way. Media, image and ad
     * events are not passed to notice items.
     */
    override fun createPostItems(itemSource: List<Post>, isInitial: Boolean?): List<BindableItem<*>> {
        return itemSource.map {
            BoardPostItem(
                it,
                postClickEvent,
                profileClickEvent,
                menuClickEvent
            )
        }
    }
}
