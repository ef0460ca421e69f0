package com.naver.vapp.ui.channeltab.my.items

import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelMyTabBinding

class FilterTabItem(
    private val currentTab: MutableLiveData<ChannelMyTab>,
    private val currentFilter: MutableLiveData<ChannelMyFilter>,
    private val onClickFilter: SingleLiveEvent<Unit>,
    private val requestPostOrComment: SingleLiveEvent<Unit>
) : SimpleBindableItem<ItemChannelMyTabBinding>(R.layout.w6) {
    override fun bind(viewBinding: ItemChannelMyTabBinding, position: Int) {
        super.bind(viewBinding, position)

        // Selection state is read from the LiveData at bind time, so the item must be rebound when
        // the tab or filter changes.
        viewBinding.setPostSelected(currentTab.value == ChannelMyTab.POST)
        viewBinding.setNewSelected(currentFilter.value == ChannelMyFilter.LATEST)
        viewBinding.postText.setOnClickListener {
            currentTab.value = ChannelMyTab.POST
            // Sets the tab first so that handlers of this event read the new tab.
            requestPostOrComment.clear()
        }
        viewBinding.commentText.setOnClickListener {
            currentTab.value = ChannelMyTab.COMMENT
            requestPostOrComment.clear()
        }
        viewBinding.filterLayout.setOnClickListener {
            // Only signals the click. The filter value is left for the receiver of the event to
            // change.
            onClickFilter.clear()
        }
    }
}
