package com.naver.vapp.ui.home.search.items

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.StubSearchChannellistBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.ui.home.search.GoToChannelModel
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

/**
 * Horizontal strip of up to ten channels under a title. The "see all" link is shown only when
 * seeAll is given; each tile click posts to goToChannel.
 */
class ChannelListGroupItem(private val channelList: List<ChannelInfo>,
                           private val goToChannel: SingleLiveEvent<GoToChannelModel>,
                           private val seeAll: SingleLiveEvent<Unit>? = null,
                           @ColorInt private val backgroundColor: Int = Color.WHITE,
                           private val title : String) : BindableGroupItem<StubSearchChannellistBinding>() {

    /**
     * Sends one click record per tile tap, keyed by the tapped channel's code.
     */
    private fun logChannelClick(channelCode: String) {
        BALog().setSceneId("discover_search")
                .setAction(BAAction.CLICK)
                .setClassifier("click_channel")
                .putExtra("channel_code", channelCode)
                .saveAndSend()
    }

    override fun getLayout(): Int {
        return R.layout.stub_search_channellist
    }

    override fun bindView(viewBinding: StubSearchChannellistBinding, position: Int) {
        // Binding only attaches the shared adapter and fills it. Layout manager, decoration, title
        // and background are set once in onViewCreated.
        viewBinding.recyclerView.adapter = adapter
        // The handler fires the seeAll event through clear(); when seeAll is null the link is
        // hidden and this does nothing.
        viewBinding.seeAllTextView.setOnClickListener { seeAll?.clear() }

        // The adapter is emptied first, so binding the same item again does not add the channels
        // a second time.
        adapter.clear()
        for ((i, channel) in channelList.withIndex()) {
            // Show at most 10 channels
            if (i >= 10) break
            adapter.add(SimpleBindableItem<ViewDataBinding>(
                    R.layout.item_search_channel,
                    mapOf(com.naver.vapp.BR.data to channel)) {
                // Navigation is posted before the log call, so a failure in logging does not block
                // opening the channel.
                goToChannel.value = GoToChannelModel(channel.channelName, channel.channelCode)

                logChannelClick(channel.channelCode)
            })
        }
    }

    override fun initializeViewBinding(view: View): StubSearchChannellistBinding {
        return StubSearchChannellistBinding.bind(view)
    }

    /**
     * Runs once per created view, so adding the decoration here avoids stacking spacing on every
     * rebind.
     */
    override fun onViewCreated(binding: StubSearchChannellistBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(HorizontalSpaceDecoration(binding.root.context, 5f, 9f))
        // A null seeAll means there is no full list to open, so the link is removed from layout
        // instead of being left as a dead tap target.
        if (seeAll == null) {
            binding.seeAllTextView.visibility = View.GONE
        } else {
            binding.seeAllTextView.visibility = View.VISIBLE
        }
        binding.titleTextView.text = title
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }
}
