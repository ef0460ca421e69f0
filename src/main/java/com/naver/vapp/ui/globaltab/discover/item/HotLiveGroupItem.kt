package com.naver.vapp.ui.globaltab.discover.item

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.support.zenrorex.UkePipe
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel
import com.naver.vapp.base.uke.viewmodel.OnVideoItemClickListener
import com.naver.vapp.databinding.StubHotliveBinding
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.naver.vapp.ui.globaltab.discover.HotLivePresenter
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration

class HotLiveGroupItem(
    val model: HotLivePresenter.Model,
    val callback: (DiscoverClickEvent) -> Unit
) : BindableGroupItem<StubHotliveBinding>() {

    override fun getLayout(): Int {
        return R.layout.Cc
    }

    private fun addVideoItems(context: Context) {
        adapter.clear()
        model.forEach {
            val viewModel = DeprecatedVideoViewModel(it, context, UkePipe.create("discover/hotlive"))
            viewModel.setGeneralClickListener(object : OnVideoItemClickListener {
                override fun onItemClick(clickEvent: DiscoverClickEvent) {
                    callback.invoke(clickEvent)
                }
            })
            adapter.add(SimpleBindableItem<ViewDataBinding>(
                layoutId = R.layout.og,
                // binding variable id of the video layout
                bindingVariablesMap = mapOf(142 to viewModel)
            ))
        }
    }

    override fun bindView(viewBinding: StubHotliveBinding, position: Int) {
        addVideoItems(viewBinding.bindingContext)
        viewBinding.recyclerView.adapter = adapter
        // With fewer than two videos the count text is left unchanged.
        if (adapter.itemCount < 2) {
            return
        }
        viewBinding.nChannelsOnAirView.text =
            String.format(viewBinding.root.context.getString(R.string.gf), adapter.itemCount)
    }

    override fun initializeViewBinding(view: View): StubHotliveBinding {
        return StubHotliveBinding.bind(view)
    }

    override fun onViewCreated(binding: StubHotliveBinding) {
        val context = binding.root.context

        val llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.apply {
            layoutManager = llm
            // Spacing between horizontal cards; values as given by HorizontalSpaceDecoration.
            addItemDecoration(HorizontalSpaceDecoration(context, 5f, 15f))
        }
    }
}
