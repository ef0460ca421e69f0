package com.naver.vapp.ui.home.search.channellist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentChannelListBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.home.search.ChannelListSortType
import com.naver.vapp.ui.home.search.GoToChannelModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelListFragment : Hilt_ChannelListFragment(
    R.layout.fragment_channel_list
) {

    private val viewModel by viewModels<ChannelListViewModel>()

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private lateinit var binding: FragmentChannelListBinding

    private val sortSheet: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    private fun createAllTagModel(): TagModel {
        // This tag with a fixed id stands for "all tags" when loading new channels.
        return TagModel(tagSeq = -2577, tagName = getString(R.string.all))
    }

    private fun goToChannel(channelModel: GoToChannelModel) {
        getNavigator().openChannelTab(channelModel.channelCode, channelModel.channelName)
        viewModel.logChannelClick(channelModel.channelCode)
    }

    private fun ensureDataLoaded() {
        // Data held by the view model outlives the view, so only empty or null data triggers a
        // load when the view is recreated.
        if (viewModel.newChannels.value.isNullOrEmpty()) {
            viewModel.loadNewChannels(defaultTagModel = createAllTagModel())
        }

        if (viewModel.channelPagedList.value.isNullOrEmpty()) {
            refreshChannels()
        }
    }

    private fun observeViewModel() {
        viewModel.newChannels.observe(viewLifecycleOwner, Observer(::updateNewChannels))
        viewModel.channelPagedList.observe(viewLifecycleOwner, Observer(::updateChannelList))
        viewModel.tagList.observe(viewLifecycleOwner, Observer { tags ->
            viewModel.isEmpty.value = !tags.isNullOrEmpty()
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(::onError))
        // A page reset from the shared view model reloads both the header and the list.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            resetChannelList()
        })
        viewModel.retryEvent.observe(viewLifecycleOwner, Observer { showSortSheet() })
        viewModel.goToChannelEvent.observe(viewLifecycleOwner, Observer(::goToChannel))
    }

    private fun setupRecyclerView() {
        adapter = PagedListGroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)

                // Keep the sort bar below the new-channels header while it is visible
                if (!viewModel.newChannels.value.isNullOrEmpty()) {
                    val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
                    val firstVisibleView = layoutManager.findViewByPosition(firstVisibleIndex)
                    // A null view, which happens when the position has no laid-out view, falls
                    // back to zero instead of keeping a stale offset.
                    val viewY = firstVisibleView?.bottom?.toFloat() ?: 0.0F

                    // Only the first row, the new-channels header, pushes the sort bar down; the
                    // bar follows that row's bottom edge, so it slides up as the header scrolls
                    // away. Past the header it sits at zero.
                    binding.sortLayout.translationY = if (firstVisibleIndex < 1) {
                        viewY
                    } else {
                        0.0F
                    }
                } else {
                    binding.sortLayout.translationY = 0.0F
                }
            }
        })
    }

    private fun setupViews() {
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)

        binding.swipeRefreshLayout.setOnRefreshListener {
            resetChannelList()
            // The spinner is cleared at once, not when loading finishes; loading and error states
            // are shown by other views.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        setupRecyclerView()

        binding.backBtn.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.logSceneEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentChannelListBinding>().also {
            it.viewModel = viewModel
        }

        setupViews()
        observeViewModel()
        ensureDataLoaded()
    }

    private fun refreshChannels() {
        viewModel.refresh()
    }

    private fun onError(throwable: Throwable?) {
        throwable?.let {
            // Any error view still shown is dismissed first so that only one is on screen.
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(it)
        }
    }

    private fun resetChannelList() {
        uiExceptionExecutor.dismiss()
        // The header group and the paged rows are cleared before reloading; otherwise the next
        // new-channels result would be added as a second header.
        adapter.clear()
        viewModel.loadNewChannels(defaultTagModel = createAllTagModel())
        viewModel.refresh()
    }

    private fun showSortSheet() {
        val types = ChannelListSortType.values()
        val items = types.map {
            val item = Body(description = getString(it.labelStringResId),
                selected = it == viewModel.sortType.value!!)
            SampleBodyItem(item)
        }
        // The position maps back into the same values() array used to build the rows, so row order
        // and sort order match.
        sortSheet.setOnItemSelected { position ->
            viewModel.sortType.value = types[position]
            refreshChannels()
            sortSheet.dismiss()
        }
        sortSheet.setItems(items)
    }

    private fun updateChannelList(channelList: PagedList<Group>?) {
        channelList?.let {
            // An empty page list is ignored, so the rows already shown stay on screen instead of
            // being replaced with nothing.
            if (!it.isEmpty()) {
                adapter.updateEmptyState()
                adapter.submitList(it)
            }
        }
    }

    private fun updateNewChannels(channels: List<ChannelInfo>) {
        // Each non-empty result adds one more header group, so callers clear the adapter first
        // when reloading.
        if (!channels.isNullOrEmpty()) {
            adapter.add(
                NewChannelsGroupItem(channels, viewModel.goToChannelEvent)
            )
            adapter.updateEmptyState()
        }
    }
}
