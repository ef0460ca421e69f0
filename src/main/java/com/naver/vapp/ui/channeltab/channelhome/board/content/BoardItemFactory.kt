package com.naver.vapp.ui.channeltab.channelhome.board.content

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardContentFilterItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardEmptyItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardStarFilterItem
import com.naver.vapp.ui.channeltab.channelhome.board.extension.isFilterAvailable
import com.naver.vapp.ui.channeltab.channelhome.board.extension.isStarFilterAvailable
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.naver.vapp.ui.channeltab.channelhome.board.filter.isFilterApplied
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Builds the board's list items from posts, with optional star filter, content filter and
 * empty-state rows, forwarding click events to the items it creates.
 */
abstract class BoardItemFactory(
    val factoryType: BoardItemFactories.FactoryType,
    val channel: ChannelInfo,
    val board: Board,
    private val starFilterSavedState: MutableLiveData<Parcelable>,
    val postClickEvent: SingleLiveEvent<Post>,
    val profileClickEvent: SingleLiveEvent<String>,
    val menuClickEvent: SingleLiveEvent<Post>,
    val mediaClickEvent: SingleLiveEvent<IVideoModel<Post>>,
    val imageClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>,
    private val starFilterClickEvent: SingleLiveEvent<BoardFilter>,
    private val attachmentFilterClickEvent: SingleLiveEvent<BoardFilter>,
    private val periodFilterClickEvent: SingleLiveEvent<BoardFilter>,
    private val languageFilterClickEvent: SingleLiveEvent<BoardFilter>,
    private val periodFilterExposeEvent: SingleLiveEvent<Int>,
    val adErrorEvent: SingleLiveEvent<Void>
) {

    /**
     * isInitial is true only from createItemsWithArtists; createItemsWithFooter leaves it at its
     * default false.
     */
    abstract fun createPostItems(itemSource: List<Post>, isInitial: Boolean? = false): List<BindableItem<*>>
    open fun createFooterItems(isLast: Boolean): List<BindableItem<*>> = emptyList()

    private fun createFilterItems(itemSource: List<Post>, boardFilter: BoardFilter): List<BindableItem<*>> {
        // A board of type NONE takes the board of its first post, when there is one
        val targetBoard = if (board.boardType == BoardType.NONE && itemSource.isNotEmpty()) {
            itemSource.first().board ?: board
        } else {
            board
        }

        // Checked separately from the filter state so the filter row stays visible when a filter
        // hides every post.
        val isExistAnyPost = itemSource.isNotEmpty()
        val isFilterAvailable = targetBoard.isFilterAvailable()
        val isNoAuthorId = boardFilter.authorId.isNullOrEmpty()
        val isFilterApplied = boardFilter.isFilterApplied()
        // The content filter row appears only when no author filter is set, and only if there are
        // posts or a filter is already applied.
        return if (isFilterAvailable && isNoAuthorId && (isExistAnyPost || isFilterApplied)) {
            listOf(
                BoardContentFilterItem(
                    targetBoard,
                    boardFilter,
                    attachmentFilterClickEvent,
                    periodFilterClickEvent,
                    languageFilterClickEvent,
                    periodFilterExposeEvent
                )
            )
        } else {
            listOf()
        }
    }

    /**
     * Uses the factory's own board, not the first post's board that createFilterItems may pick for
     * a NONE board.
     */
    private fun createEmptyItem(boardFilter: BoardFilter): BoardEmptyItem {
        return if (!board.isFilterAvailable() || !boardFilter.isFilterApplied()) {
            BoardEmptyItem(R.string.board_empty_post)
        } else {
            BoardEmptyItem(R.string.board_empty_filtered_post)
        }
    }

    private fun createStarFilterItems(artists: List<Member>, boardFilter: BoardFilter): List<BindableItem<*>> {
        val isStarFilterAvailable = board.isStarFilterAvailable()
        // Needs at least two members, so a single artist never gets a star filter row.
        val hasAnyArtists = artists.size > 1
        return if (isStarFilterAvailable && hasAnyArtists) {
            listOf(
                BoardStarFilterItem(
                    board,
                    channel,
                    artists,
                    boardFilter,
                    starFilterSavedState,
                    starFilterClickEvent
                )
            )
        } else {
            listOf()
        }
    }

    /**
     * Used for pages after the first, so no filter or empty rows are added here.
     */
    fun createItemsWithFooter(
        itemSource: List<Post>,
        isLast: Boolean
    ): List<BindableItem<*>> = createPostItems(itemSource) + createFooterItems(isLast)

    /**
     * Order is star filter, content filter, posts, footer. The empty item replaces only posts plus
     * footer, so filter rows still show above it.
     */
    fun createItemsWithArtists(itemSource: List<Post>, artists: List<Member>, isLast: Boolean, boardFilter: BoardFilter) =
        createStarFilterItems(artists, boardFilter) +
            createFilterItems(itemSource, boardFilter) +
            (
                (createPostItems(itemSource, true) + createFooterItems(isLast))
                    .run { ifEmpty { listOf(createEmptyItem(boardFilter)) } }
                )
}
