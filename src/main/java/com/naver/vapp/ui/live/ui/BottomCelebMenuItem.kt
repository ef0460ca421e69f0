package com.naver.vapp.ui.live.ui

import android.view.View

import androidx.fragment.app.Fragment

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.dialog.SimpleDialog
import com.naver.vapp.databinding.ItemBottomCelebMenuBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channel.AvailableActions
import com.naver.vapp.ui.live.LiveHelper

/**
 * A bottom sheet row with Live, Schedule and Post buttons. The flags are read at bind time only.
 */
class BottomCelebMenuItem(
    val fragment: Fragment,
    val memberId: String,
    val channelCode: String,
    val channelName: String,
    val availableActions: AvailableActions,
    val selectedBoard: Board?,
    val onClickLive: () -> Unit,
    val onClickWrite: () -> Unit,
    val onClickScheduleWrite: () -> Unit
) : BottomViewItem<ItemBottomCelebMenuBinding>() {

    override fun initializeViewBinding(itemView: View): ItemBottomCelebMenuBinding {
        return ItemBottomCelebMenuBinding.bind(itemView)
    }

    override fun bindItem(viewBinding: ItemBottomCelebMenuBinding, position: Int) {
        viewBinding.apply {
            with(liveButton) {
                // Each action is gated by its own AvailableActions flag. A disabled button stays
                // clickable and dims to 0.4 alpha so the tap can explain why instead of doing
                // nothing.
                if (availableActions.LIVE) {
                    setOnClickListener {
                        logSelectedMenu("Live")
                        // With no board selected, -1 is passed as the board id.
                        LiveHelper.startLiveActivity(context, memberId, channelCode, channelName,  selectedBoard?.boardId ?: -1L,)
                        // The callback runs after the live screen has been started, so the caller
                        // reacts once navigation is already under way.
                        onClickLive()
                    }
                } else {
                    alpha = 0.4f
                    setOnClickListener {
                        // The dialog only appears once its result is subscribed, so dropping
                        // subscribe() would make the tap silently do nothing.
                        SimpleDialog.builder(fragment)
                            .setMessage(R.string.menu_not_available)
                            .show()
                            .subscribe()
                    }
                }
            }

            // Schedule
            with(scheduleButton) {
                if (availableActions.WRITE_SCHEDULE) {
                    setOnClickListener {
                        logSelectedMenu("Schedule")
                        onClickScheduleWrite()
                    }
                } else {
                    setOnClickListener {
                        SimpleDialog.builder(fragment)
                            .setMessage(R.string.menu_not_available)
                            .show()
                            .subscribe()
                    }
                    alpha = 0.4f
                }
            }

            // Post
            with(writePostButton) {
                if (availableActions.WRITE_POST) {
                    setOnClickListener {
                        logSelectedMenu("Post")
                        onClickWrite()
                    }
                } else {
                    setOnClickListener {
                        SimpleDialog.builder(fragment)
                            .setMessage(R.string.menu_not_available)
                            .show()
                            .subscribe()
                    }
                    alpha = 0.4f
                }
            }
        }
    }

    override fun getLayout() = R.layout.item_bottom_celeb_menu

    /**
     * Sends a click event for the channel home create menu, tagging which option was chosen and
     * the channel code.
     */
    private fun logSelectedMenu(selectedMenu: String) {
        BALog().setSceneId("channel_home")
            .setAction(BAAction.CLICK)
            .setClassifier("create_contents_option_re")
            .putExtra("selected_option", selectedMenu)
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }
}
