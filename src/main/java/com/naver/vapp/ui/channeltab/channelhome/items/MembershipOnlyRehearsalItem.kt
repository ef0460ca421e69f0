package com.naver.vapp.ui.channeltab.channelhome.items

import android.view.ViewGroup
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewChannelhomeMembershiponlyRehearsalBinding
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.shared.extension.toVideoModel
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Feed card for a membership-only rehearsal. A tap converts the rehearsal to a video model on
 * every click and emits it on goToPlayback.
 */
class MembershipOnlyRehearsalItem(private val isOnlyItem: Boolean,
                                  private val rehearsal: RehearsalModel,
                                  private val goToPlayback: SingleLiveEvent<IVideoModel<*>>)
    : SimpleBindableItem<ViewChannelhomeMembershiponlyRehearsalBinding>(
        layoutId = R.layout.view_channelhome_membershiponly_rehearsal,
        // 107 is the data binding variable id of the rehearsal
        bindingVariablesMap = mapOf(107 to rehearsal), onClick = { goToPlayback.value = rehearsal.toVideoModel() }) {

    // Widens the root to the parent's width only when this is the sole item. Other items keep the
    // layout's width.
    private fun applyOnlyItemWidth(viewBinding: ViewChannelhomeMembershiponlyRehearsalBinding) {
        if (!isOnlyItem) {
            return
        }
        viewBinding.containerLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        viewBinding.containerLayout.requestLayout()
    }

    override fun bind(viewBinding: ViewChannelhomeMembershiponlyRehearsalBinding, position: Int) {
        super.bind(viewBinding, position)

        // Runs after super.bind so the width change is applied after the base binding.
        applyOnlyItemWidth(viewBinding)
    }
}
