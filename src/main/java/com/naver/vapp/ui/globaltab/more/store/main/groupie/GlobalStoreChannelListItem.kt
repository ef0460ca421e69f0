package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.StubStoreListBinding
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import com.naver.vapp.ui.globaltab.more.store.getScrollPositionWithOffset
import com.naver.vapp.ui.uke.binder.StoreUkeBinder
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

/**
 * One horizontal row of channel stores whose scroll spot is kept in this item, so it survives view
 * recycling.
 */
class GlobalStoreChannelListItem(
    private val storeList: List<CelebStoreList>,
    private val listener: OnStoreItemClickListener
): BindableGroupItem<StubStoreListBinding>() {

    private val presenterAdapter = PresenterAdapter().apply {
        addPresenter(
            ViewModelPresenter(CelebStoreList::class.java, R.layout.view_store_celeb_item, StoreUkeBinder::class.java, listener)
        )
    }

    //스크롤 유지를 위한 상태 값
    var scrollPosition: Pair<Int, Int> = 0 to 0
    var scrollOffset = 0

    override fun getLayout(): Int = R.layout.stub_store_list

    override fun initializeViewBinding(view: View): StubStoreListBinding = StubStoreListBinding.bind(view)

    override fun bindView(viewBinding: StubStoreListBinding, position: Int) {
        (viewBinding.channelStoreList.adapter as? PresenterAdapter)?.apply {
            // Items are replaced when the count differs or the view was bound to another store
            // list.
            if (size() != storeList.size || viewBinding.channelStoreList.tag !== storeList) {
                viewBinding.channelStoreList.tag = storeList
                clear()
                addAll(storeList)
                notifyDataSetChanged()
            }
        }

        // Clearing first stops listeners from piling up each time a recycled view is bound again.
        viewBinding.channelStoreList.clearOnScrollListeners()
        viewBinding.channelStoreList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Summed dx is only used to tell whether the row was ever scrolled; it is not a
                // pixel position.
                scrollOffset += dx
                // Store the position and offset at every scroll so a later bind can restore them.
                scrollPosition = recyclerView.getScrollPositionWithOffset()
            }
        })

        //스크롤 오프셋이 0보다 크면, 이전에 내부 스크롤이 한번 이상 적용된것
        if (scrollOffset > 0) {
            (viewBinding.channelStoreList.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(scrollPosition.first, scrollPosition.second)
        }

        viewBinding.seeAllTextView.setOnClickListener {
            listener.onStoreListChanged(storeList)
        }
    }

    /**
     * Layout manager, decoration and adapter are set once per view here, not in bindView, so
     * decorations do not stack.
     */
    override fun onViewCreated(binding: StubStoreListBinding) {
        with(binding.channelStoreList) {
            layoutManager = LinearLayoutManager(binding.getContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalSpaceDecoration(binding.getContext(), 5.5f, 10f))
            adapter = presenterAdapter
        }
    }
}
