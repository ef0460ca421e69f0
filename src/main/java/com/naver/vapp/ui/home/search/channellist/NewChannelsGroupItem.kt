package com.naver.vapp.ui.home.search.channellist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemNewChannelsGroupBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.ui.home.search.GoToChannelModel
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

class NewChannelsGroupItem(
    private val channelList: List<ChannelInfo>,
    private val goToChannel: SingleLiveEvent<GoToChannelModel>
) : BindableGroupItem<ItemNewChannelsGroupBinding>() {
    override fun bindView(viewBinding: ItemNewChannelsGroupBinding, position: Int) {
        val recyclerView = viewBinding.recyclerView
        // The adapter is emptied on every bind, so binding again does not add the channels a
        // second time.
        recyclerView.adapter = adapter
        adapter.clear()
        // At most the first 30 channels are shown; index 30 and later are skipped.
        for ((index, item) in channelList.withIndex()) {
            if (index >= 30) {
                break
            }
            adapter.add(
                SimpleBindableItem<ViewDataBinding>(
                    layoutId = R.layout.item_search_channel_list_new,
                    // 데이터 바인딩 변수 id
                    bindingVariablesMap = mapOf(96 to item),
                    onClick = {
                        goToChannel.value = GoToChannelModel(item.channelName, item.channelCode)
                    })
            )
        }
    }

    override fun initializeViewBinding(view: View) = ItemNewChannelsGroupBinding.bind(view)

    /**
     * The layout manager and spacing are set once when the view is created; doing this on each
     * bind would stack duplicate decorations.
     */
    override fun onViewCreated(binding: ItemNewChannelsGroupBinding) {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(
            HorizontalSpaceDecoration(
                binding.root.context,
                5f,
                9f
            )
        )
    }

    override fun getLayout(): Int {
        return R.layout.item_new_channels_group
    }
}
