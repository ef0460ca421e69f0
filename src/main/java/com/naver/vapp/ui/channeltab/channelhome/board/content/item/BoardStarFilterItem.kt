package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardStarFilterBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class BoardStarFilterItem(
    private val board: Board,
    channel: ChannelInfo,
    artists: List<Member>,
    private val boardFilter: BoardFilter,
    private val recyclerViewSavedState: MutableLiveData<Parcelable>,
    private val starFilterClickEvent: SingleLiveEvent<BoardFilter>
) : BindableItem<ItemBoardStarFilterBinding>() {

    val starFilterList = MutableLiveData<List<StarFilterArtistItem>>()
    /**
     * -1 means no pending scroll; scrollToTarget resets it after one use, so rebinding does not
     * scroll again.
     */
    private var scrollTargetPosition: Int = -1
    var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * The channel entry always comes first with no memberId, so indexes of artists are shifted by
     * one and the channel can never be a scroll target.
     */
    init {
        val initialList = mutableListOf<StarFilterArtistItem>()
        initialList.add(
            StarFilterArtistItem(
                profileImageUrl = channel.channelProfileImage,
                filter = boardFilter,
                filterClickEvent = starFilterClickEvent,
                boardType = board.boardType,
                starFilterItem = this
            )
        )
        artists.mapTo(initialList) { artist ->
            StarFilterArtistItem(
                profileImageUrl = artist.profileImageUrl,
                name = artist.officialName,
                memberId = artist.memberId,
                filter = boardFilter,
                filterClickEvent = starFilterClickEvent,
                boardType = board.boardType,
                starFilterItem = this
            )
        }
        // postValue delivers asynchronously on the main thread, so observers may not see the list
        // until after construction returns.
        starFilterList.postValue(initialList)
        findScrollTargetPosition(initialList)
    }

    override fun initializeViewBinding(view: View): ItemBoardStarFilterBinding =
        ItemBoardStarFilterBinding.bind(view)

    override fun bind(viewBinding: ItemBoardStarFilterBinding, position: Int) {
        // The adapter is kept across rebinds so the list isn't rebuilt and the restored scroll
        // state still applies.
        if (viewBinding.rvStarFilter.adapter == null) {
            viewBinding.rvStarFilter.adapter = GroupAdapter<GroupieViewHolder>()
        }
        layoutManager = viewBinding.rvStarFilter.layoutManager
        viewBinding.item = this
        viewBinding.executePendingBindings()
        // Saved scroll position is restored after executePendingBindings has pushed the list into
        // the adapter.
        if (recyclerViewSavedState.value != null) {
            layoutManager?.onRestoreInstanceState(recyclerViewSavedState.value)
        }
        scrollToTarget(viewBinding.rvStarFilter)
    }

    override fun getLayout(): Int = R.layout.T5

    fun saveRecyclerViewState() {
        // Stores null when the item was never bound, clearing any earlier saved state.
        recyclerViewSavedState.value = layoutManager?.onSaveInstanceState()
    }

    private fun findScrollTargetPosition(starFilterList: List<StarFilterArtistItem>) {
        // Without any filter id there is nothing to select, so the row keeps its restored or
        // initial position.
        if (boardFilter.authorId.isNullOrEmpty() && boardFilter.targetMemberId.isNullOrEmpty()) return

        // The last match wins if several items share the id.
        starFilterList.forEachIndexed { index, item ->
            if (item.memberId != null && isSameBoardTypeItem(item.memberId)) {
                scrollTargetPosition = index
            }
        }
    }

    private fun scrollToTarget(starFilterListView: RecyclerView) {
        scrollTargetPosition.takeIf { it != -1 }?.let {
            scrollTargetPosition = -1
            // Delayed so the scroll runs after the restored state and list layout have settled;
            // otherwise the restore may override it.
            starFilterListView.postDelayed({ starFilterListView.scrollToPosition(it) }, SCROLL_DELAY_MILLIS)
        }
    }

    /**
     * STAR boards filter by author and COMMON boards by target member; other board types never
     * scroll.
     */
    private fun isSameBoardTypeItem(itemMemberId: String) = when (board.boardType) {
        BoardType.STAR -> itemMemberId == boardFilter.authorId
        BoardType.COMMON -> itemMemberId == boardFilter.targetMemberId
        else -> false
    }

    companion object {
        private const val SCROLL_DELAY_MILLIS = 400L
    }
}
