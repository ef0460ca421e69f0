package com.naver.vapp.ui.globaltab.more.bookmark

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.BottomSheetSimpleItems
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentNoScrollTitleBarBinding
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.error.EmptyContentException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.feed.FeedVideoClickEvent
import com.naver.vapp.ui.globaltab.feed.PostClickEvent
import com.naver.vapp.ui.post.FromSource
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies BookmarkViewModel through viewModels(); without this annotation that creation
 * fails.
 */
@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment(R.layout.fragment_no_scroll_title_bar) {

    private val adapter by lazy { PagedListGroupAdapter<Group, GroupieViewHolder>() }
    private val viewModel by viewModels<BookmarkViewModel>()
    private val bottomSheet by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    private lateinit var binder: FragmentNoScrollTitleBarBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    override fun onPageShown() {
        viewModel.load(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is cast here, so the layout passed to the constructor must inflate
        // FragmentNoScrollTitleBarBinding or this throws ClassCastException.
        binder = dataBinding as FragmentNoScrollTitleBarBinding
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binder.accountErrorFragment)
        setupViews()
        observeViewModel()
        // The first load passes no argument, unlike onPageShown, pull-to-refresh and page reset,
        // which pass true.
        viewModel.load()
    }

    private fun setupViews() {
        val titleText = getString(R.string.post_menu_bookmark)
        binder.title.setTitle(titleText)
        binder.title.setBackBtnClickListener { popBackStackOnce() }
        binder.recyclerView.layoutManager = LinearLayoutManager(context)
        binder.recyclerView.addItemDecoration(LineDecoration(requireContext(), 15, 1, backgroundColor = R.color.list_divider))
        binder.recyclerView.adapter = adapter
        binder.pullToRefresh.setOnRefreshListener {
            // Clearing first drops the current items, so the check in updateList sees an empty
            // adapter and shows the empty-content screen if the refreshed result has no bookmarks.
            adapter.clear()
            viewModel.load(true)
        }
        viewModel.onVideoClick = {
            onVideoItemClick(it)
        }
        viewModel.onPostClick = {
            onPostItemClick(it)
        }
    }

    private fun showError(throwable: Throwable) {
        // The spinner is stopped here and in updateList, so either a result or an error ends
        // pull-to-refresh.
        binder.pullToRefresh.isRefreshing = false
        uiExceptionExecutor.handleException(throwable)
    }

    private fun onPostItemClick(postClickEvent: PostClickEvent) {
        if (postClickEvent is PostClickEvent.ItemClickEvent) {
            getNavigator().openPostEntry(postClickEvent.data.postId, fromSource = FromSource.BOOKMARK)
        } else if (postClickEvent is PostClickEvent.ChannelClickEvent) {
            getNavigator().openChannelNamed(postClickEvent.data.channelCode, postClickEvent.data.channelName)
        } else if (postClickEvent is PostClickEvent.MoreClickEvent) {
            showBookmarkBottomSheet(postClickEvent.data)
        }
    }

    private fun onVideoItemClick(videoClickEvent: FeedVideoClickEvent) {
        if (videoClickEvent is FeedVideoClickEvent.VideoClickEvent) {
            getNavigator().playVideo(videoClickEvent.data)
        } else if (videoClickEvent is FeedVideoClickEvent.ChannelClickEvent) {
            getNavigator().openChannelNamed(videoClickEvent.data.channelCode, videoClickEvent.data.channelName)
        } else if (videoClickEvent is FeedVideoClickEvent.MoreClickEvent) {
            showBookmarkBottomSheet(videoClickEvent.data)
        }
    }

    private fun observeViewModel() {
        viewModel.list.observe(viewLifecycleOwner, Observer { list ->
            updateList(list)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            if (error != null) {
                showError(error)
            }
        })
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            adapter.clear()
            viewModel.load(true)
        })
    }

    private fun showBookmarkBottomSheet(post: Post) {
        val itemList = mutableListOf<BottomViewItem<*>>()
        itemList.add(SampleBodyItem(Body(R.drawable.ic_bookmark_delete, descriptionResId = R.string.bookmark_delete)))
        itemList.add(BottomSheetSimpleItems.firstItem)
        itemList.add(BottomSheetSimpleItems.secondItem)
        // The listener is set again on each call on the same lazily created sheet, so each
        // selection acts on the post passed most recently.
        bottomSheet.setOnItemSelected { which ->
            when (which) {
                // Positions follow the order items were added to itemList above: 0 is delete, 1
                // copies the link, 2 shares. Reordering the list without updating these branches
                // runs the wrong action.
                0 -> {
                    viewModel.deleteBookmark(post.postId)
                        .subscribeOn(RxSchedulers.computationScheduler)
                        .observeOn(RxSchedulers.mainScheduler)
                        .subscribe({ adapter.clear() }, { LogManager.error("Bookmark", "deleteBookmark error", it) })
                }
                1 -> BottomSheetUtil.copyPostUrl(requireContext(), post)
                2 -> BottomSheetUtil.showShareDialog(requireContext(), post)
                else -> return@setOnItemSelected
            }
        }
        bottomSheet.showItems(itemList)
    }

    private fun updateList(list: PagedList<Group>) {
        binder.pullToRefresh.isRefreshing = false
        // An empty page shows the empty-content screen only when the adapter also holds nothing;
        // if items are already shown, the empty list is submitted instead, replacing them.
        if (list.isEmpty() && (adapter.currentList?.size ?: 0) == 0) {
            uiExceptionExecutor.handleException(EmptyContentException(R.string.bookmark_empty))
        } else {
            adapter.submitList(list)
            uiExceptionExecutor.dismiss()
        }
    }
}
