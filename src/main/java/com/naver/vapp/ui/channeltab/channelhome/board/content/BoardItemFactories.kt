package com.naver.vapp.ui.channeltab.channelhome.board.content

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter

import kotlin.Pair

/**
 * Builds one item factory per FactoryType except NONE, all sharing the same events, channel, board
 * and starFilterSavedState, then picks one per filter. The board is fixed for the lifetime of this
 * object.
 */
class BoardItemFactories (
    postClickEvent: SingleLiveEvent<Post>,
    profileClickEvent:  SingleLiveEvent<String>,
    menuClickEvent: SingleLiveEvent<Post>,
    mediaClickEvent: SingleLiveEvent<IVideoModel<Post>>,
    imageClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>,
    starFilterClickEvent: SingleLiveEvent<BoardFilter>,
    attachmentFilterClickEvent: SingleLiveEvent<BoardFilter>,
    periodFilterClickEvent: SingleLiveEvent<BoardFilter>,
    languageFilterClickEvent: SingleLiveEvent<BoardFilter>,
    periodFilterExposeEvent: SingleLiveEvent<Int>,
    adErrorEvent: SingleLiveEvent<Void>,
    channel: ChannelInfo,
    private val board: Board
) {

    enum class FactoryType {
        NONE, NOTICE, VLIVEPLUS, COMMON, STAR, VIDEO, PHOTO
    }

    /**
     * A single saved-state holder shared by every factory, so the star filter state survives
     * switching between factories.
     */
    private val starFilterSavedState = MutableLiveData<Parcelable>()

    /**
     * Each FactoryType that resolveFactoryType can return must have a factory here, or getFactory
     * throws NoSuchElementException.
     */
    private val factories = listOf<BoardItemFactory>(
        BoardNoticeItemFactory(
            channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent,
            starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent
        ),
        BoardCommonItemFactory(
            channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent,
            starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent
        ),
        BoardVlivePlusItemFactory(
            channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent,
            starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent
        ),
        BoardStarItemFactory(
            channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent,
            starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent
        ),
        BoardPhotoItemFactory(
            channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent,
            starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent
        ),
        BoardVideoItemFactory(
            channel, board, starFilterSavedState, postClickEvent, profileClickEvent, menuClickEvent, mediaClickEvent, imageClickEvent,
            starFilterClickEvent, attachmentFilterClickEvent, periodFilterClickEvent, languageFilterClickEvent, periodFilterExposeEvent, adErrorEvent
        )
    )

    /**
     * The board type chooses the factory. COMMON and STAR boards switch to the photo or video
     * factory when the filter asks for that content type. Any other board type falls back to
     * NOTICE.
     */
    private fun resolveFactoryType(boardFilter: BoardFilter): FactoryType =
        when (board.boardType) {
            BoardType.NOTICE -> FactoryType.NOTICE
            BoardType.VLIVE_PLUS -> FactoryType.VLIVEPLUS
            BoardType.COMMON -> when (boardFilter.boardContentType) {
                BoardContentType.PHOTO -> FactoryType.PHOTO
                BoardContentType.VIDEO -> FactoryType.VIDEO
                else -> FactoryType.COMMON
            }
            BoardType.STAR -> when (boardFilter.boardContentType) {
                BoardContentType.PHOTO -> FactoryType.PHOTO
                BoardContentType.VIDEO -> FactoryType.VIDEO
                else -> FactoryType.STAR
            }
            else -> FactoryType.NOTICE
        }

    /**
     * Resolves the type again on each call and returns the first factory with a matching type.
     */
    fun getFactory(boardFilter: BoardFilter): BoardItemFactory = factories.first { it.factoryType == resolveFactoryType(boardFilter)}

}
