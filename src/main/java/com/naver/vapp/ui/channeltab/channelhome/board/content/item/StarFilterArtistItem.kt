package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemStarFilterArtistBinding
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One artist entry in the star-filter list. Tapping it emits a new filter and dismisses the owning
 * sheet.
 */
class StarFilterArtistItem(
    val profileImageUrl: String?,
    val name: String? = null,
    val memberId: String? = null,
    private val filter: BoardFilter,
    private val filterClickEvent: SingleLiveEvent<BoardFilter>,
    private val boardType: BoardType,
    private val starFilterItem: BoardStarFilterItem
) : BindableItem<ItemStarFilterArtistBinding>() {

    private val hasMemberId
        get() = !memberId.isNullOrEmpty()
    private val isFilterMatched
        get() = when (boardType) {
            // String equals on a nullable receiver: a null memberId matches only a null filter
            // value. That is how the "no member" entry shows as selected.
            BoardType.STAR -> memberId.equals(filter.authorId)
            BoardType.COMMON -> memberId.equals(filter.targetMemberId)
            else -> false
        }
    /**
     * This is only the starting state. Call refreshSelected after the filter changes.
     */
    val selected = ObservableBoolean(isFilterMatched)
    /**
     * Per-member filtering applies only on COMMON boards, and only to entries that have a member
     * id.
     */
    val memberFilterEnabled = boardType == BoardType.COMMON && !memberId.isNullOrEmpty()

    fun applyFilter() = when (boardType) {
        BoardType.STAR -> {
            // Picking an artist also resets the content type to ALL. Picking the no-member entry
            // clears authorId and keeps the current content type.
            when (hasMemberId) {
                true -> filterClickEvent.value = filter.copy(
                    authorId = memberId,
                    boardContentType = BoardContentType.ALL
                )
                else -> filterClickEvent.value = filter.copy(authorId = memberId)
            }
            // Dismissal comes after the event is set, so the new filter is already emitted when
            // the sheet closes.
            starFilterItem.saveRecyclerViewState()
        }
        BoardType.COMMON -> {
            filterClickEvent.value = filter.copy(targetMemberId = memberId)
            starFilterItem.saveRecyclerViewState()
        }
        else -> {
        }
    }

    fun refreshSelected() {
        selected.set(isFilterMatched)
    }

    override fun bind(viewBinding: ItemStarFilterArtistBinding, position: Int) {
        with(viewBinding) {
            item = this@StarFilterArtistItem
            executePendingBindings()
        }
    }

    override fun initializeViewBinding(view: View): ItemStarFilterArtistBinding {
        return ItemStarFilterArtistBinding.bind(view)
    }

    override fun getLayout() = R.layout.H8
}
