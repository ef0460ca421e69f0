package com.naver.vapp.ui.globaltab.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.base.uke.viewmodel.EventBannerViewModel
import com.naver.vapp.databinding.StubWhatsNewBinding
import com.naver.vapp.model.EventBanner
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

@Deprecated(message = "deprecated")
class WhatsNewPresenter(
        condition: UkeCondition = UkeConditionFactory.clz(ViewModel::class.java)
) : UkePresenter<WhatsNewPresenter.ViewModel>(condition) {

    data class ViewModel constructor(
            val content: List<EventBanner>)

    override fun createHolder(parent: ViewGroup): UkeHolder {

        val binding = DataBindingUtil.inflate<StubWhatsNewBinding>(
                LayoutInflater.from(parent.context), R.layout.Jc, parent, false)

        /**
         * The holder wraps the inflated root before the inner list is configured; the list's
         * adapter is attached last, after layout manager, decoration, snap helper and scroll
         * listener.
         */
        val holder = UkeHolder(binding.root, event)

        val adapter = PresenterAdapter()
        adapter.addPresenter(
                ViewModelPresenter(
                        EventBanner::class.java,
                        R.layout.uj,
                        EventBannerViewModel::class.java))

        val manager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addItemDecoration(
                HorizontalSpaceDecoration(binding.root.context, 4f, 15f))

        /**
         * PagerSnapHelper makes the horizontal list settle on one banner at a time, so the snapped
         * view gives the page index for the dots.
         */
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {

                    // Starts at minus one so the first snapped position always updates the dot
                    // indicator.
                    var lastPosition: Int = -1

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                        // No snapped view can exist, for example while the list is empty, so the
                        // callback returns without touching the dots.
                        val view = helper.findSnapView(manager) ?: return
                        val position = recyclerView.getChildAdapterPosition(view)

                        // Dots are updated only when the snapped position changes, not on every
                        // scroll state change.
                        if (lastPosition != position) {

                            binding.pagesDotView.setCurrentPage(position)
                            lastPosition = position
                        }
                    }
                }
        )

        binding.recyclerView.adapter = adapter

        return holder
    }

    /**
     * Nothing is bound here, so the banner adapter created in onCreateViewHolder never receives
     * the ViewModel's content in this class.
     */
    override fun bind(holder: UkeHolder, viewModel: ViewModel) {
    }
}
