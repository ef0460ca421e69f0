package com.naver.vapp.ui.globaltab.discover.item

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.ItemProvider
import com.naver.vapp.databinding.StubDailyChartBinding
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Groups the daily chart rows and hands the row holder the shared context, the container and this
 * item's adapter.
 */
class DailyChartGroupItem(
    private val sharedContext: SharedContext,
    val model: DailyChartPresenter.Model,
    private val itemProvider: ItemProvider,
    val callback: (DiscoverClickEvent) -> Unit
) : BindableGroupItem<StubDailyChartBinding>() {

    init {
        // Set when the group is created, so video items built afterwards read it and start with
        // alpha 0.
        sharedContext.enabled = true
    }

    override fun getLayout(): Int = R.layout.Ac

    override fun initializeViewBinding(view: View): StubDailyChartBinding {
        return StubDailyChartBinding.bind(view)
    }

    override fun onViewCreated(binding: StubDailyChartBinding) {
        // Nothing to do
    }

    override fun bindView(viewBinding: StubDailyChartBinding, position: Int) {
        // Nothing to do
    }

    override fun bind(
        viewHolder: GroupieViewHolder<StubDailyChartBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.bind(viewHolder, position, payloads)
        (viewHolder as ViewHolder).bindModel(model)
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<StubDailyChartBinding> {
        val viewBinding: StubDailyChartBinding = initializeViewBinding(itemView)
        // The two nulls and the trailing lambda go to ViewHolder; every click event from it is
        // forwarded unchanged to callback.
        return ViewHolder(
            sharedContext,
            itemProvider.getContainer(),
            adapter,
            viewBinding,
            null,
            null
        ) {
            callback.invoke(it)
        }
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<StubDailyChartBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        (viewHolder as ViewHolder).setActive(true)
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<StubDailyChartBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        (viewHolder as ViewHolder).setActive(false)
    }
}
