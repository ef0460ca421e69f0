package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import androidx.core.view.doOnAttach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.LayoutFeedBirthdayBinding
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

/**
 * Horizontal pager of birthday banners; the snapped page is kept on the item so a rebind returns
 * to the same page.
 */
class BirthdayGroupItem(private val viewModels: List<BirthdayStartViewModel>) : BindableGroupItem<LayoutFeedBirthdayBinding>() {

    // -1 until a snapped page has been recorded
    private var currentPosition: Int = -1

    /**
     * One helper per item; attachToRecyclerView throws if the helper is already attached to a
     * different RecyclerView.
     */
    private val snapHelper = PagerSnapHelper()

    override fun initializeViewBinding(view: View): LayoutFeedBirthdayBinding {
        return LayoutFeedBirthdayBinding.bind(view)
    }

    override fun onViewCreated(binding: LayoutFeedBirthdayBinding) {
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(HorizontalSpaceDecoration(binding.root.context, 4f, 15f))
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Runs on every scroll state change, so the same snapped view is seen many times;
                // the position check below limits dot updates to real page changes.
                val snapView = snapHelper.findSnapView(layoutManager)
                snapView?.apply {
                    // NO_POSITION (-1) is possible for a view being removed, and it would also
                    // differ from a recorded page.
                    val position = recyclerView.getChildAdapterPosition(snapView)
                    if (currentPosition != position) {
                        binding.pagesDotView.setCurrentPage(position)
                        setCurrentPosition(position)
                    }
                }
            }
        })
    }

    override fun bindView(viewBinding: LayoutFeedBirthdayBinding, position: Int) {
        viewBinding.recyclerView.adapter = adapter
        // Cleared before refilling so repeated binds do not append duplicate BirthdayItems to the
        // shared adapter.
        adapter.clear()
        this.viewModels.forEach {
            adapter.add(BirthdayItem(it))
        }
        viewBinding.birthdayList = this.viewModels

        // Both -1 (nothing recorded) and 0 map to the first page.
        val pos = if (currentPosition <= 0) {
            0
        } else {
            currentPosition
        }

        // Deferred until the RecyclerView is attached; it runs at once if it already is.
        viewBinding.recyclerView.doOnAttach {
            viewBinding.recyclerView.scrollToPosition(pos)
            viewBinding.pagesDotView.setCurrentPage(pos)
        }
    }

    fun getCurrentPosition() = currentPosition

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    override fun getLayout(): Int {
        return R.layout.D9
    }
    override fun getTag(): String {
        return FeedItemTag.BIRTHDAY_BANNER_TAG
    }
}
