/*
 * Shows a channel's home page as one recycler list. The home sections (notices, celeb posts, the
 * "more" item) and the paged fan posts share a single PagedListGroupAdapter: the sections go in
 * through update or add, and the fan posts through submitList. onViewCreated binds the view model,
 * sets up the exception layout, the adapter and the buttons, and registers the observers. Only
 * then does it start the home load and the fan post invalidation, so the first results already
 * have observers. The view model's loading, error, link, post and board events become the refresh
 * spinner, the exception layout, a web view, the post screen or board navigation.
 */
package com.naver.vapp.ui.channeltab.channelhome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentChannelHomeBinding
import com.naver.vapp.databinding.NoticeTextViewBinding
import com.naver.vapp.ui.channeltab.channelhome.items.NoticeItem
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.FromSource
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home page of one channel: the channel header, the celeb posts and the paged fan posts of
 * the channel given in the arguments. The navigator comes through the constructor, as the
 * fragment factory builds it.
 */
@AndroidEntryPoint
class ChannelHomeFragment @Inject constructor(
    private val navigator: Navigator
) : Hilt_ChannelHomeFragment(R.layout.fragment_channel_home) {

    /**
     * Only channelCode is read here; it seeds the view model before anything below uses
     * viewModel.channelCode.
     */
    private val args: ChannelHomeFragmentArgs by navArgs()

    private val viewModel: ChannelHomeViewModel by viewModels()

    private lateinit var binding: FragmentChannelHomeBinding

    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    /**
     * Set in onViewCreated and used through ?. by the error observer.
     */
    private var exceptionExecutor: UIExceptionExecutor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        // Runs before the buttons and loads below, so the search and about buttons and the loads
        // see the channel code of the arguments.
        viewModel.initialize(args.channelCode)

        exceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.exceptionLayout)
        // One adapter holds both the fixed home sections at the top and the paged fan posts.
        adapter = PagedListGroupAdapter()
        binding.recyclerView.adapter = adapter

        setupButtons()
        initObservers()

        // The first load passes null; pull to refresh passes the same null with isPullToRefresh
        // set.
        viewModel.loadChannelHomeData(null)
        viewModel.invalidateFanPosts()
        viewModel.logChannelHomeEnter()
    }

    private fun setupButtons() {
        // Goes through the activity's back handling rather than popping this fragment's nav
        // controller directly.
        binding.backBtn.setOnClickListener { requireActivity().onBackPressed() }
        binding.searchBtn.setOnClickListener {
            findNavController().navigate(
                ChannelHomeFragmentDirections.actionToSearchChannelVideoFragment(viewModel.channelCode)
            )
        }
        binding.aboutBtn.setOnClickListener { navigator.openChannelScrolled(viewModel.channelCode) }
        // A pull reloads both the home sections and the fan posts; the spinner is cleared by the
        // loading observer once loading turns false.
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.loadChannelHomeData(null, isPullToRefresh = true)
            viewModel.invalidateFanPosts()
        }
    }

    private fun initObservers() {
        viewModel.channelInfoLive.observe(viewLifecycleOwner, Observer { info ->
            info ?: return@Observer
            binding.expandedChannelName.text = info.channelName
            binding.collapsedChannelNameTv.text = info.channelName
        })
        // Only true keeps the spinner on; a null value counts as not loading.
        viewModel.getLoadingLive().observe(viewLifecycleOwner, Observer { loading ->
            binding.pullToRefresh.isRefreshing = loading == true
        })
        viewModel.getErrorEvent().observe(viewLifecycleOwner, Observer { error ->
            error ?: return@Observer
            // Any error view already shown is dismissed first, so only the latest error is
            // displayed.
            exceptionExecutor?.dismiss()
            exceptionExecutor?.handleException(error)
        })
        // The home's sections (the notices, the star's latest posts) go above the fan posts, which
        // are loaded once the home data is there.
        viewModel.channelHomeDataLive.observe(viewLifecycleOwner, Observer { data ->
            data ?: return@Observer
            // Falls back to color 0 when no background color has arrived yet; the same color goes
            // to the notice header and to every notice row.
            val color = viewModel.backgroundColorLive.value ?: 0
            val groups = mutableListOf<Group>()
            // The notice group is added only for a non-null, non-empty list; ExpandableGroup with
            // true starts expanded, with NoticeItem as its header.
            data.noticePosts?.noticePosts?.takeIf { it.isNotEmpty() }?.let { notices ->
                groups.add(ExpandableGroup(NoticeItem(color), true).apply {
                    notices.forEach { notice ->
                        add(SimpleBindableItem<NoticeTextViewBinding>(R.layout.Ab, mapOf(BR.notice to notice, BR.backgroundColor to color)) {
                            navigator.openPost(notice.postId, fromSource = FromSource.CHANNEL_HOME)
                        })
                    }
                })
            }
            // The celeb posts and rehearsals follow the notices, with the true flag passed through
            // as is.
            groups.addAll(viewModel.buildCelebItems(data.celebNewPostList, data.celebNewRehearsalList, true))
            // The "more" item is appended only when the view model has a channel code.
            if (viewModel.hasChannelCode()) {
                groups.add(viewModel.createCelebMoreItem())
            }
            // update replaces the section groups. Example: two notices give one expandable group
            // with two rows, followed by the celeb groups and possibly the "more" item.
            adapter.update(groups)
            // Loading is switched off here, after the sections are built, and the pending refresh
            // event is cleared next.
            viewModel.setLoading(false)
            viewModel.getRefreshEvent().clear()
        })
        // The celeb posts go above the fan posts, which the paged list fills in below them.
        viewModel.celebPostsEventValue.observe(viewLifecycleOwner, Observer { posts ->
            val items = viewModel.buildCelebItems(posts, null, true)
            // Each celeb group is inserted at its own index from the top, so their order is kept
            // ahead of what the adapter already holds. For example, three groups land at positions
            // 0, 1 and 2.
            items.forEachIndexed { index, group -> adapter.add(index, group) }
        })
        viewModel.fanPostsLive.observe(viewLifecycleOwner, Observer { list ->
            list ?: return@Observer
            // The paged fan posts go to the same adapter through submitList.
            adapter.submitList(list)
        })
        viewModel.getUrlEvent().observe(viewLifecycleOwner, Observer { url ->
            url ?: return@Observer
            navigator.openWebView(url)
        })
        // The post event, the post click event and the fan post event all open the same post
        // screen with CHANNEL_HOME as the source.
        viewModel.getPostEvent().observe(viewLifecycleOwner, Observer { post ->
            post ?: return@Observer
            navigator.openPost(post.postId, fromSource = FromSource.CHANNEL_HOME)
        })
        viewModel.getPostClickEvent().observe(viewLifecycleOwner, Observer { post ->
            post ?: return@Observer
            navigator.openPost(post.postId, fromSource = FromSource.CHANNEL_HOME)
        })
        viewModel.fanPostEventValue.observe(viewLifecycleOwner, Observer { post ->
            post ?: return@Observer
            navigator.openPost(post.postId, fromSource = FromSource.CHANNEL_HOME)
        })
        viewModel.getBoardEvent().observe(viewLifecycleOwner, Observer { board ->
            val channel = viewModel.channelInfoLive.value
            // Navigation happens only when both are present; a board event that arrives before the
            // channel info is dropped.
            if (board != null && channel != null) {
                findNavController().navigate(ChannelHomeFragmentDirections.actionToBoardFragment(board, channel))
            }
        })
    }
}
