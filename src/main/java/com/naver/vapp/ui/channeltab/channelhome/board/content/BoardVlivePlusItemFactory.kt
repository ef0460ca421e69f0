package com.naver.vapp.ui.channeltab.channelhome.board.content

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVlivePlusItem
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Board item factory of type VLIVEPLUS. It passes every event and the saved star filter state to
 * the base factory, but its own items only use the menu and media click events.
 */
class BoardVlivePlusItemFactory(channel: ChannelInfo,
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
                                adErrorEvent: SingleLiveEvent<Void>) : BoardItemFactory(BoardItemFactories.FactoryType.VLIVEPLUS, channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent, starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent) {

    /**
     * Maps each post to one item in source order, so an empty list gives no items. The isInitial
     * flag is ignored here.
     */
    override fun createPostItems(itemSource: List<Post>, isInitial: Boolean?): List<BindableItem<*>> {
        return itemSource.map {
            BoardVlivePlusItem(it, menuClickEvent, mediaClickEvent)
        }
    }
}
