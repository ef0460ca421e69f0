/*
 * Shows one tag's videos as a paged list driven by TagEndViewModel. onViewCreated binds the views
 * and registers observers for the tag title, the video pages, the network state and click events.
 * Only then does it set the tag from the navigation arguments, when the view model has none, and
 * start the first load. The first load and pull-to-refresh both go through requestLoad.clear().
 * createArguments builds the bundle this screen is opened with.
 */
package com.naver.vapp.ui.home.search.tagend

import android.os.Bundle
import com.naver.vapp.model.common.TagModel
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentTagendBinding
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.ui.error.NoTaggedVideoException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * The tag end screen: the title of the tag given in the arguments and the paged videos of that
 * tag. A video click plays the video, a channel click opens the channel.
 */
@AndroidEntryPoint
class TagEndFragment : Hilt_TagEndFragment(R.layout.fragment_tagend) {

    private val args: TagEndFragmentArgs by navArgs()

    private val viewModel: TagEndViewModel by viewModels()

    private lateinit var binding: FragmentTagendBinding

    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()

        adapter = PagedListGroupAdapter()
        binding.recyclerView.adapter = adapter
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.tagendErrorFragment)
        binding.backImageView.setOnClickListener { findNavController().popBackStack() }
        binding.pullToRefresh.setOnRefreshListener {
            // Reloading uses the same call as the first load; the refresh spinner is hidden at
            // once, and loadingView shows progress instead.
            viewModel.requestLoad.clear()
            binding.pullToRefresh.isRefreshing = false
        }

        viewModel.tag.observe(viewLifecycleOwner, Observer {
            // The title is read from viewModel.tagTitle, not from the emitted value.
            binding.titleTextView.text = viewModel.tagTitle
        })
        viewModel.videos.observe(viewLifecycleOwner, Observer { list ->
            list ?: return@Observer
            adapter.submitList(list)
            // a tag with no videos shows the page's empty state
            if (list.isEmpty()) uiExceptionExecutor.handleException(NoTaggedVideoException()) else uiExceptionExecutor.dismiss()
        })
        viewModel.networkState.observe(viewLifecycleOwner, Observer { state ->
            binding.loadingView.visibility = if (state == NetworkState.loading()) View.VISIBLE else View.GONE
        })
        viewModel.discoverClick.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is DiscoverClickEvent.VideoItemClickEvent -> navigator.openVideo(event.data.toVideo())
                is DiscoverClickEvent.ChannelClickEvent -> navigator.openChannel(event.data, "")
                else -> {
                }
            }
        })

        // The view model outlives the view, so the tag is set and loaded only the first time.
        if (viewModel.tag.value == null) {
            viewModel.setTagInput(args.tagModel)
            viewModel.requestLoad.clear()
        }
        // The page enter is logged on every view creation, including a return from the back stack.
        viewModel.logPageEnter()
    }

    companion object {
        @JvmStatic
        fun createArguments(tagModel: TagModel): Bundle = TagEndFragmentArgs(tagModel).toBundle()
    }
}
