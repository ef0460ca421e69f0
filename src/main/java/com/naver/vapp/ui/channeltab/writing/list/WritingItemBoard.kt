package com.naver.vapp.ui.channeltab.writing.list

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ItemWritingPostBoardBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.profile.Member

/**
 * Header row of the post editor that picks the board and, for common boards with a star filter,
 * the addressed member.
 */
class WritingItemBoard(
    var board: Board? = null,
    var star: Member? = null,
    var onClickBoard: () -> Unit,
    var onClickStar: () -> Unit,
    val onTouchItem: (action: Int) -> Unit
) : BindableGroupItem<ItemWritingPostBoardBinding>() {


    override fun getLayout(): Int = R.layout.item_writing_post_board

    override fun initializeViewBinding(view: View): ItemWritingPostBoardBinding = ItemWritingPostBoardBinding.bind(view)


    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(viewBinding: ItemWritingPostBoardBinding, position: Int) {
        // Only a COMMON board with useStarFilter shows the star group instead of the plain
        // selector.
        val isCommonBoard = board != null && board?.boardType == BoardType.COMMON && board?.useStarFilter == true

        viewBinding.groupStarBoard.visibility = if (isCommonBoard) View.VISIBLE else View.GONE
        viewBinding.tvBoardSelector.visibility = if (isCommonBoard) View.GONE else View.VISIBLE

        // With no board chosen, both selectors show the prompt string.
        val title = board?.title ?: viewBinding.getContext().getString(R.string.push_settings_board_check)
        viewBinding.tvBoardSelector.text = title
        viewBinding.tvToStarChannel.text = title

        star?.let {
            viewBinding.tvToStar.text = "To. ${it.officialName}"
        } ?: viewBinding.tvToStar.setText(R.string.star_not_selected)

        // Every action is reported to onTouchItem first; returning true on DOWN keeps the gesture
        // so UP arrives and fires the click.
        viewBinding.tvBoardSelector.setOnTouchListener { _, event ->
            onTouchItem(event.action)
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_UP -> {
                    onClickBoard()
                    false
                }
                // A cancelled gesture never triggers the click.
                MotionEvent.ACTION_CANCEL -> false
                else -> true
            }
        }

        viewBinding.tvToStarChannel.setOnTouchListener { _, event ->
            onTouchItem(event.action)
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // The channel label in the star group opens the board picker, like
                    // tvBoardSelector.
                    onClickBoard()
                    false
                }
                MotionEvent.ACTION_CANCEL -> false
                else -> true
            }
        }

        viewBinding.tvToStar.setOnTouchListener { _, event ->
            onTouchItem(event.action)
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_UP -> {
                    onClickStar()
                    false
                }
                MotionEvent.ACTION_CANCEL -> false
                else -> true
            }
        }

        // Returning false lets the root's touches still reach normal handling while onTouchItem
        // observes them.
        viewBinding.root.setOnTouchListener { _, event ->
            onTouchItem(event.action)
            false
        }
    }

    override fun unbindView(binding: ItemWritingPostBoardBinding) {}
}
