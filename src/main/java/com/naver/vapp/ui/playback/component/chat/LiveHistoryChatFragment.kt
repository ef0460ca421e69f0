package com.naver.vapp.ui.playback.component.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.shared.extension.isMine
import com.naver.vapp.base.extension.isReported
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.paging.Status
import com.naver.vapp.base.util.ViewUtils
import com.naver.vapp.databinding.FragmentLiveHistoryChatBinding
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.chat.LiveChatBindableItem
import com.naver.vapp.ui.error.NoHistoryChatException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.uke.support.LastPositionAndBottomSpaceDecorationForReversed
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveHistoryChatFragment : Hilt_LiveHistoryChatFragment(R.layout.fragment_live_history_chat) {

    /**
     * Resolved on first use; only valid while the parent is a PlaybackCommentFragment, otherwise
     * the cast throws.
     */
    private val vodChatViewModel: VodChatViewModel by lazy {
       (parentFragment as PlaybackCommentFragment).vodChatViewModel
    }
    private val adapter: PagedListGroupAdapter<LiveChatBindableItem, GroupieViewHolder> by lazy {
        PagedListGroupAdapter<LiveChatBindableItem, GroupieViewHolder>()
    }
    private val uiExceptionExecutor: UIExceptionExecutor by lazy {
        // Lazy because binding is assigned in onViewCreated; touching this earlier would fail on
        // the uninitialized binding.
        UIExceptionExecutor(childFragmentManager, binding.exceptionLayout, darkTheme = true)
    }

    private lateinit var viewModel: LiveHistoryChatViewModel
    private lateinit var binding: FragmentLiveHistoryChatBinding

    /**
     * Must be called before onViewCreated, since viewModel is lateinit and read there immediately.
     */
    fun bindViewModel(liveHistoryChatVM: LiveHistoryChatViewModel) {
        viewModel = liveHistoryChatVM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel

        // Order matters: the chat is initialised from arguments before observers attach, so the
        // first emissions already reflect this chat.
        applyArguments()
        setupRecyclerView()
        observeViewModel()

        // Cleared only after the observers are attached.
        viewModel.fetchTrigger.clear()
    }

    private fun applyArguments() {
        arguments?.let {
            viewModel.initChat(
                it.getString(
                    ARG_OBJECT_ID,
                    ""
                ), it.getLong(ARG_CHANNEL_SEQ), it.getBoolean(
                    ARG_PREVIOUS_CHAT
                )
            )
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            items.observe(
                viewLifecycleOwner,
                Observer {
                    // A null or empty list shows the no-history error view instead of an empty
                    // list.
                    if (it.isNullOrEmpty()) {
                        uiExceptionExecutor.handleException(NoHistoryChatException())
                    } else {
                        // Captured before submitList, which raises itemCount; only the first
                        // non-empty list jumps to the bottom.
                        val isFirst = adapter.itemCount == 0
                        adapter.submitList(it)

                        if (isFirst && it.size > 0) {
                            binding.recycler.scrollToBottomWhenLaidOut(false)
                        }
                    }
                }
            )

            networkState.observe(viewLifecycleOwner, Observer {
                when {
                    // Dismissing first so a new error replaces any exception view already shown.
                    it.error != null -> {
                        uiExceptionExecutor.dismiss()
                        uiExceptionExecutor.handleException(it.error)
                    }
                    else -> {
                        // Without an error, the loading view shows only while the status is
                        // LOADING.
                        ViewUtils.setVisible(binding.loadingView, it.status == Status.LOADING)
                    }
                }
            })

            retryEvent.observe(viewLifecycleOwner, Observer {
                binding.recycler.scrollToBottom(true)
            })

            refreshEvent.observe(viewLifecycleOwner, Observer {
                vodChatViewModel.liveChatEvent.clear()
            })

            commentEvent.observe(viewLifecycleOwner, Observer { comment ->
                activity?.let { activity ->
                    when {
                        // Own comments offer delete, already reported ones do nothing, all others
                        // offer report.
                        comment.isMine() -> viewModel.showDeleteCommentDialog(activity, comment.commentNo)
                        comment.isReported() -> Unit
                        else -> viewModel.showReportCommentDialog(activity, comment)
                    }
                }
            })

            loadingState.observe(viewLifecycleOwner, Observer { show ->
                val contentView = binding.root

                // layout not measured yet
                if (contentView.height == 0) {
                    return@Observer
                }

                LOGGER.debug("liveShowBottomBtn show:$show")
                if (show) {
                    // Slides the button from the bottom edge up by 50dp to show it; the else
                    // branch reverses this to hide it.
                    AnimationUtils.moveYAndHide(binding.goBottom, contentView.height, contentView.height - 50.dpToPxInt(), true)
                } else {
                    AnimationUtils.moveYAndHide(binding.goBottom, contentView.height - 50.dpToPxInt(), contentView.height, false)
                }
            })

            // Back press closes the chat through the shared VodChatViewModel, the same path as
            // refreshEvent.
            addBackPressCallback {
                vodChatViewModel.liveChatEvent.clear()
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding.recycler) {
            adapter = this@LiveHistoryChatFragment.adapter
            layoutManager =
                LinearLayoutManager(
                    context
                ).also {
                    // With reverseLayout, position 0 is drawn at the bottom, so the newest items
                    // sit at the bottom and older ones load upward.
                    it.stackFromEnd = true
                    it.reverseLayout = true
                }

            addItemDecoration(LastPositionAndBottomSpaceDecorationForReversed(context, 14f))
            setHasFixedSize(true)
        }

        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Any first visible position above 0 means the list is scrolled away from the
                // bottom item, which shows the go-bottom button.
                viewModel.setLoading(manager.findFirstVisibleItemPosition() > 0)
            }
        })
    }

    companion object {
        const val TAG = "LiveHistoryChatFragment"
        /**
         * The key string must match the one the caller uses when building arguments.
         */
        const val ARG_OBJECT_ID = "chatObjetId"
        const val ARG_CHANNEL_SEQ = "channelSeq"
        const val ARG_PREVIOUS_CHAT = "previousChat"

        private val LOGGER: Logger = Logger.forTag("Chat.LiveHistoryChatFragment")
    }
}
