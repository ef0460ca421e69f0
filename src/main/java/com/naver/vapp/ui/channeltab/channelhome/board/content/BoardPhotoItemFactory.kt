package com.naver.vapp.ui.channeltab.channelhome.board.content

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoFlatItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItemType
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoLeftHighlightedItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoRightHighlightedItem
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem
import okhttp3.internal.toImmutableList

class BoardPhotoItemFactory(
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
    factoryType = BoardItemFactories.FactoryType.PHOTO,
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
     * Photos from a trailing partial row, held until the next page or the footer so rows stay
     * three wide across page loads.
     */
    private val pendingPhotos = mutableListOf<Pair<Post, Photo>>()
    private var currentType = BoardPhotoItemType.FLAT_4

    /**
     * A fresh load (isInitial true) resets the carry-over and the row pattern; null or false
     * appends to the current sequence.
     */
    override fun createPostItems(itemSource: List<Post>, isInitial: Boolean?): List<BindableItem<*>> =
        if (isInitial == true) {
            pendingPhotos.clear()
            // Reset to FLAT_4 so the first row built takes nextType() of it, giving every fresh
            // load the same layout order.
            currentType = BoardPhotoItemType.FLAT_4
            buildItems(itemSource).also {
                // Mark the first row of a fresh load
                if (it.isNotEmpty()) {
                    (it[0] as BoardPhotoItem<*>).isSelected = true
                }
            }
        } else {
            buildItems(itemSource)
        }

    override fun createFooterItems(isLast: Boolean): List<BindableItem<*>> =
        if (isLast && pendingPhotos.isNotEmpty()) {
            // On the last page, leftover photos (one or two) are shown as a single flat row
            // instead of waiting for more.
            listOf(BoardPhotoFlatItem(pendingPhotos.toImmutableList(), imageClickEvent))
        } else {
            emptyList()
        }

    /**
     * Splits all photos into rows of three, prefixing any carried-over photos; with 7 photos this
     * gives rows of 3, 3 and 1, and the 1 is carried over.
     */
    private fun buildItems(items: List<Post>): List<BindableItem<*>> {
        // Photos that do not fill a full row are carried over to the next page
        val remaining = mutableListOf<Pair<Post, Photo>>()
        val photos = items
            .flatMap { post -> post.attachments?.photo?.values?.map { post to it } ?: emptyList() }
        // Pending photos go first so order is kept across pages; they are cleared only after the
        // new rows are built.
        return (pendingPhotos + photos)
            .asSequence()
            .chunked(3)
            .map { chunk ->
                if (chunk.size != 3) {
                    // A short chunk can only be the last, since chunked(3) fills every earlier
                    // chunk.
                    remaining.addAll(chunk)
                }
                // The layout type advances even for a short chunk, so the next page continues from
                // the state after it.
                currentType = currentType.nextType()
                when (currentType) {
                    BoardPhotoItemType.LEFT_HIGHLIGHTED ->
                        BoardPhotoLeftHighlightedItem(chunk, imageClickEvent)
                    BoardPhotoItemType.RIGHT_HIGHLIGHTED ->
                        BoardPhotoRightHighlightedItem(chunk, imageClickEvent)
                    else ->
                        BoardPhotoFlatItem(chunk, imageClickEvent)
                }
            }
            .filter {
                // Rows that fail isValid() are dropped.
                it.hasThreePhotos()
            }
            .toList()
            .apply {
                // Runs after toList(), once the lazy sequence has been evaluated and remaining is
                // filled.
                pendingPhotos.clear()
                pendingPhotos.addAll(remaining)
            }
    }
}
