package com.naver.vapp.ui.globaltab.feed.item

import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.StubChannellistBinding
import com.naver.vapp.model.channel.JoinedChannelDataModel
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

/**
 * Horizontal strip of joined channels, capped at MAX_VISIBLE_ITEMS, plus a trailing "more" item
 * when the list is longer.
 */
class ChannelListGroupItem(
    model: List<JoinedChannelDataModel>,
    callback: ((ChannelInfo?)->Unit)? = null) : BindableGroupItem<StubChannellistBinding>() {

    companion object {
        const val MAX_VISIBLE_ITEMS = 20
    }

    /**
     * Items are added once here, not in bindView, so rebinding only reattaches the same adapter.
     */
    init {
        // E.g. 25 channels shows 20 channel items plus the trailing item; exactly 20 shows 20
        // items and no trailing item.
        val maxVisibleCount = model.size.coerceAtMost(MAX_VISIBLE_ITEMS)
        for (position in 0 until maxVisibleCount) {
            val detailItem = SimpleBindableItem<ViewDataBinding>(
                layoutId = R.layout.we,
                bindingVariablesMap = mapOf(142 to model[position]),
                onClick = {
                    callback?.invoke(model[position].channel)
                })
            adapter.add(detailItem)
        }
        // Trailing item shown when there are more channels than fit; reports null to the callback
        if (model.size > MAX_VISIBLE_ITEMS) {
            val countItem =
                SimpleBindableItem<ViewDataBinding>(layoutId = R.layout.te, onClick = {
                    callback?.invoke(null)
                })
            adapter.add(countItem)
        }
    }

    override fun getLayout(): Int {
        return R.layout.zc
    }

    override fun initializeViewBinding(view: View): StubChannellistBinding {
        return StubChannellistBinding.bind(view)
    }

    override fun onViewCreated(binding: StubChannellistBinding) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorizontalSpaceDecoration(binding.root.context, 5f, 15f))
        }
    }

    override fun bindView(viewBinding: StubChannellistBinding, position: Int) {
        viewBinding.recyclerView.adapter = adapter

        // The title is hidden every time the view binds.
        viewBinding.titleTextView.visibility = View.GONE
    }

    override fun getTag(): String {
        return FeedItemTag.CHANNEL_LIST_TAG
    }
}
