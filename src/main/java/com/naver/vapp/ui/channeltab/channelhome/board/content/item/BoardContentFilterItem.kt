package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardAttachmentFilterBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardAvailableActions
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Filter row for content type, period and language. Each click sends the current filter, or a copy
 * of it, instead of changing state here.
 */
class BoardContentFilterItem(val board: Board,
                             private val boardFilter: BoardFilter,
                             private val attachmentFilterClickEvent: SingleLiveEvent<BoardFilter>,
                             private val periodFilterClickEvent: SingleLiveEvent<BoardFilter>,
                             private val languageFilterClickEvent: SingleLiveEvent<BoardFilter>,
                             private val periodFilterExposeEvent: SingleLiveEvent<Int>)
    : BindableItem<ItemBoardAttachmentFilterBinding>() {

    val contentType: BoardContentType = boardFilter.boardContentType
    val filterTitle: String? = boardFilter.authorLanguageName
    val isReadPostAllowed: Boolean = board.availableActions.contains(BoardAvailableActions.READ_POST)

    val visibilityFlag = ObservableBoolean(false)

    /**
     * Returns the view's top on screen, taken from index 1 of the location array; a null view
     * gives 0.
     */
    private fun getScreenY(view: View?): Int =
        view?.let {
            IntArray(2).apply { it.getLocationOnScreen(this) }[1]
        } ?: 0

    override fun bind(viewBinding: ItemBoardAttachmentFilterBinding, position: Int) {
        viewBinding.item = this
        viewBinding.executePendingBindings()

        // Waits 100 ms so the period button is laid out before its screen Y is read. It is
        // reported only if the button is visible at that moment.
        viewBinding.root.postDelayed({
            if (viewBinding.contentFilterPeriodButton.visibility == View.VISIBLE) {
                periodFilterExposeEvent.value = getScreenY(viewBinding.contentFilterPeriodButton)
            }
        }, 100)
    }

    override fun initializeViewBinding(view: View): ItemBoardAttachmentFilterBinding =
        ItemBoardAttachmentFilterBinding.bind(view)

    fun selectContentType(type: BoardContentType) {
        // Sends a copy with only the content type changed, leaving the held filter untouched.
        attachmentFilterClickEvent.value = boardFilter.copy(boardContentType = type)
    }

    fun onLanguageFilterClick() {
        languageFilterClickEvent.value = boardFilter
    }

    fun onPeriodFilterClick() {
        periodFilterClickEvent.value = boardFilter
    }

    override fun getLayout(): Int = R.layout.item_board_attachment_filter
}
