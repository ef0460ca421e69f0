package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.StubWhatsNewBinding
import com.naver.vapp.model.feed.HomeBannerModel
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

class WhatsNewGroupItem(val viewModels: List<HomeBannerModel>,
                        val callback: ((HomeBannerModel) -> Unit)) : BindableGroupItem<StubWhatsNewBinding>() {

    /**
     * -1 means no page has been snapped to yet.
     */
    var selectedPosition: Int = -1

    override fun onViewCreated(binding: StubWhatsNewBinding) {
        val context = binding.root.context
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addItemDecoration(HorizontalSpaceDecoration(binding.root.context, 4f, 15f))
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll state change re-reads the snapped view; the dots update only when the
                // page index really changes.
                val view = pagerSnapHelper.findSnapView(layoutManager)
                if (view != null) {
                    // Can be RecyclerView.NO_POSITION if the view is being removed.
                    val position = recyclerView.getChildAdapterPosition(view)
                    if (selectedPosition != position) {
                        binding.pagesDotView.setCurrentPage(position)
                        selectedPosition = position
                    }
                }
            }
        })

        // Clears the adapter first so a recreated view does not repeat the banner list.
        adapter.clear()
        viewModels.forEach {
            adapter.add(HomeBannerBindableItem(HomeBannerViewModel(it, callback)))
        }

        binding.recyclerView.adapter = adapter
    }

    override fun bindView(viewBinding: StubWhatsNewBinding, position: Int) {
        viewBinding.pages = viewModels

        val safePosition: Int

        // Any value up to 0, including the initial -1, falls back to the first page.
        if (selectedPosition > 0) {
            safePosition = selectedPosition
        } else {
            safePosition = 0
        }
        // Scrolling before the view is attached may not take effect, so the restore is deferred
        // until attach.
        if (ViewCompat.isAttachedToWindow(viewBinding.recyclerView)) {
            viewBinding.recyclerView.scrollToPosition(safePosition)
            viewBinding.pagesDotView.setCurrentPage(safePosition)
        } else {
            viewBinding.recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removed first so the restore runs once per bind, not on every later attach.
                    viewBinding.recyclerView.removeOnAttachStateChangeListener(this)
                    viewBinding.recyclerView.scrollToPosition(safePosition)
                    viewBinding.pagesDotView.setCurrentPage(safePosition)
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
    }

    override fun getTag(): String = "item_whats_new_banner"

    override fun getLayout(): Int = R.layout.Jc

    override fun initializeViewBinding(view: View): StubWhatsNewBinding {
        return StubWhatsNewBinding.bind(view)
    }

}
