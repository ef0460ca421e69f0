package com.naver.vapp.ui.channeltab.channelhome.search

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemSearchVideoFilterBinding
import com.naver.vapp.model.search.SearchVideoSortType

class SearchVideoFilterItem(
    private val videoCount: Long,
    private val sortType: SearchVideoSortType,
    private val showSortList: SingleLiveEvent<Unit>
) : SimpleBindableItem<ItemSearchVideoFilterBinding>(R.layout.item_search_video_filter) {

    /**
     * Shows the current sort label and the video count, and hooks the sort text view to
     * showSortList.
     */
    override fun bind(viewBinding: ItemSearchVideoFilterBinding, position: Int) {
        super.bind(viewBinding, position)

        val context = viewBinding.context
        viewBinding.sortType = context.getString(
            when (sortType) {
                SearchVideoSortType.ONAIR_DESC -> R.string.search_sort_onair
                SearchVideoSortType.ACCURACY -> R.string.search_sort_accuracy
            }
        )
        viewBinding.videoCount = videoCount
        viewBinding.sortTv.setOnClickListener {
            showSortList.clear()
        }
    }
}
