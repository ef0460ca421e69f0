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

import kotlin.Pair

/**
 * Item factory for common boards, tagged FactoryType.COMMON so BoardItemFactories.getFactory picks
 * it for COMMON boards whose filter is neither photo nor video. It passes every event through to
 * the base class but only uses a few of them itself.
 */
class BoardCommonItemFactory(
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
    BoardItemFactories.FactoryType.COMMON,
    channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent,
    starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent
) {

    /**
     * Maps one post to one BoardPostItem, keeping source order; an empty list gives no items.
     * isInitial is ignored here, so first and later pages build the same items.
     */
    override fun createPostItems(itemSource: List<Post>, isInitial : Boolean?): List<BindableItem<*>> =
        itemSource.map { BoardPostItem(it, postClickEvent, profileClickEvent, menuClickEvent) }
}
