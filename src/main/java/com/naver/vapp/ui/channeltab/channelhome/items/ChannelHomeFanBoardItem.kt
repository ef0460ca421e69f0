package com.naver.vapp.ui.channeltab.channelhome.items

import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelhomeFanBoardsBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Binding variable 118 is true for every row except the first.
 */
class ChannelHomeFanBoardItem(
    private val board: Board,
    private val isFirstItem: Boolean,
    private val isLastItem: Boolean,
    private val goToBoard: SingleLiveEvent<Board>
) : SimpleBindableItem<ItemChannelhomeFanBoardsBinding>(
    R.layout.H6,
    // 바인딩 변수 id 와 값
    mutableMapOf(
        118 to !isFirstItem,
        16 to board
    )
) {

    override fun bind(viewBinding: ItemChannelhomeFanBoardsBinding, position: Int) {
        // Base binding runs first; the background and drawable set below come after it.
        super.bind(viewBinding, position)

        viewBinding.backgroundLayout.background = ContextCompat.getDrawable(
            viewBinding.context,
            when {
                isFirstItem -> R.drawable.aJ
                isLastItem -> R.drawable.F3
                else -> R.drawable.SD
            }
        )
        viewBinding.backgroundLayout.setOnClickListener {
            goToBoard.value = board
        }


        val current = System.currentTimeMillis()
        val lastUpdate = board.lastUpdatedAt ?: 0L
        // A null lastUpdatedAt counts as time 0, so it is never recent; a future timestamp gives a
        // negative difference and counts as recent.
        if (current - lastUpdate <= RECENT_THRESHOLD_MS) {
            // The end drawable is only added, never cleared, so a recycled view can keep it from a
            // previous board.
            viewBinding.boardTv.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.Ho,
                0
            )
            viewBinding.boardTv.compoundDrawablePadding = 4.dpToPxInt()
        }
    }

    companion object {
        // 2days
        const val RECENT_THRESHOLD_MS = 2 * 24 * 60 * 60 * 1000
    }
}
