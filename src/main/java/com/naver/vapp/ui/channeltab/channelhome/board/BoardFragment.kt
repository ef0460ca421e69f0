/*
 * Shows one board's posts as a paged list. onViewCreated hands the board, the channel and the
 * board's filter LiveData (from globalViewModel.boardFilterManager) to the view model. It then
 * wires the adapter, swipe refresh and back button, registers the observers, loads the posts and
 * logs the scene. From then on the view model drives the screen through its LiveData: paged list,
 * load errors, loading, refresh, reload, back, toast messages and post selection. A selected post
 * opens with BOARD as its source.
 */
package com.naver.vapp.ui.channeltab.channelhome.board

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentBoardBinding
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.FromSource
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The post list of one board of a channel, filtered by the board filter kept in the shared view
 * model. The navigator comes through the constructor, as the fragment factory builds it.
 */
@AndroidEntryPoint
class BoardFragment @Inject constructor(
    private val navigator: Navigator
) : Hilt_BoardFragment(R.layout.fragment_board) {

    /**
     * Both the board and the channel are passed by whoever navigates here, as a pair of
     * BoardFragmentArgs.
     */
    private val args: BoardFragmentArgs by navArgs()

    private val viewModel: BoardViewModel by viewModels()

    private lateinit var binding: FragmentBoardBinding

    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    private var exceptionExecutor: UIExceptionExecutor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        // initialize must run before loadPosts below; the filter LiveData is fetched for
        // args.board.
        viewModel.initialize(
            args.board,
            args.channel,
            globalViewModel.boardFilterManager.getFilterLiveData(requireContext(), args.board)
        )

        exceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.exceptionLayout)
        adapter = PagedListGroupAdapter()
        binding.contentList.adapter = adapter
        // The view model is passed as the refresh listener, so a pull goes straight to it rather
        // than through this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel)
        binding.backButton.setOnClickListener { findNavController().popBackStack() }

        initObservers()

        viewModel.loadPosts()
        viewModel.logSceneEnter()
    }

    private fun initObservers() {
        viewModel.pagedList.observe(viewLifecycleOwner, Observer { list ->
            list ?: return@Observer
            adapter.submitList(list)
        })
        // Every emission dismisses the previous error view; a new one is shown only for a non-null
        // error, so null just clears it.
        viewModel.postsLoadError.observe(viewLifecycleOwner, Observer { error ->
            exceptionExecutor?.dismiss()
            error?.let { exceptionExecutor?.handleException(it) }
        })
        viewModel.loadingEvent.observe(viewLifecycleOwner, Observer { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading == true
        })
        // Pull to refresh and a reload request both start the list again from the first page.
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            // The list is invalidated to start again from the first page, and the spinner is
            // switched off at once instead of waiting for the loading event.
            viewModel.invalidatePosts()
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.reloadEvent.observe(viewLifecycleOwner, Observer {
            // A reload runs the same loadPosts as the first entry.
            viewModel.loadPosts()
        })
        viewModel.backEvent.observe(viewLifecycleOwner, Observer {
            findNavController().popBackStack()
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer { message ->
            message ?: return@Observer
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })
        viewModel.postSelectedEvent.observe(viewLifecycleOwner, Observer { post ->
            post ?: return@Observer
            // The click is logged before the post screen opens.
            viewModel.logPostClick(post)
            navigator.openPost(post.postId, fromSource = FromSource.BOARD)
        })
    }
}
