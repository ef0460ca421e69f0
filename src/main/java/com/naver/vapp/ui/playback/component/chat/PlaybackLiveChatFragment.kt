package com.naver.vapp.ui.playback.component.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentPlaybackChatBinding
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.shared.extension.CommentModelEx
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.chat.ChatCelebMinimizedBindableItem
import com.naver.vapp.ui.chat.ChatItemEvent
import com.naver.vapp.ui.chat.ChatMinimizedBindableItem
import com.naver.vapp.ui.chat.LiveChatBindableItem
import com.naver.vapp.ui.chat.LiveChatModel
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel
import com.naver.vapp.ui.playback.widget.CountBarViewModel
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.uke.support.FirstPositionAndBottomSpaceDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaybackLiveChatFragment : Hilt_PlaybackLiveChatFragment(R.layout.fragment_playback_chat) {
    companion object {
        /**
         * Gives the list time to lay out submitted items before scrolling to the bottom.
         */
        const val SCROLL_DELAY_MS = 200L
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var binding: FragmentPlaybackChatBinding

    private val liveChatViewModel: PlaybackLiveChatViewModel by viewModels()
    private val countBarViewModel: CountBarViewModel by viewModels()
    private val LOG: Logger by lazy { Logger.forTag("Chat.PlaybackLiveChat") }
    private val adapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }
    var lastFirstVisiblePosition = 0

    private fun setupChatViews() = binding.run {
        chatList.run {
            // base
            setHasFixedSize(true)

            // view
            itemAnimator = null
            adapter = this@PlaybackLiveChatFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(FirstPositionAndBottomSpaceDecoration(requireContext(), 14f))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@PlaybackLiveChatFragment.liveChatViewModel.onScrollStateChanged(newState, recyclerView.layoutManager as LinearLayoutManager)
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val curPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (lastFirstVisiblePosition != curPosition) {
                        LOG.debug("onScrolled - lastPos:$lastFirstVisiblePosition curPos:$curPosition")
                    }
                    // Logs when the first visible position moves back by more than one between
                    // callbacks, for example from 10 to 8.
                    if (lastFirstVisiblePosition - curPosition > 1)
                        LOG.debug("onScrolled - invalid")
                    lastFirstVisiblePosition = curPosition
                }
            })
            setHasFixedSize(true)
        }
        messageWriteView.run {
            // base
            bindViewModelWithTag("PlaybackLiveChat", globalViewModel, viewLifecycleOwner)

            // view
            setMaxInputLength(100)
            attachStickerPreview(stickerPreviewHolder, R.color.message_write_background)
            setMessageSendExecutor(messageSendExecutor)
            // Sets the initial writable state; the liveChatVideo observer recomputes it for each
            // video.
            val enabled = this@PlaybackLiveChatFragment.liveChatViewModel.isProhibited()
            isEnabled = enabled
            updateInputHint(enabled)
            setMessageViewEditTextOnClickListener(object : MessageWriteView.MessageViewEditTextOnClickListener {
                override fun onClickWhenDisabled() {
                    showCommentDisabledToast()
                }

                override fun onClickWhenEnabled() {
                }
            })
            setMessageViewStickerOnClickListener(object : MessageWriteView.MessageViewStickerOnClickListener {
                override fun onClickWhenDisabled() {
                    showCommentDisabledToast()
                }

                override fun onClickWhenEnabled() {
                }
            })
            setMessageViewStickerNavigateListener(object : MessageWriteView.MessageViewStickerNavigateListener {
                override fun onPrepareNavigate() {
                    this@PlaybackLiveChatFragment.liveChatViewModel.onStickerPurchaseConfirmed()
                }
                override fun onNavigate() {
                    this@PlaybackLiveChatFragment.liveChatViewModel.onStickerPurchaseConfirmed()
                }
                override fun onNavigateFinished() {
                    this@PlaybackLiveChatFragment.liveChatViewModel.onStickerPurchaseConfirmed()
                }
            })
        }
    }

    private val messageSendExecutor = object : MessageWriteView.MessageSendExecutor {
        override fun execute() {
            val commentString = binding.messageWriteView.message
            val sticker = binding.messageWriteView.vSticker
            LOG.info("sendComment: text=$commentString, sticker=$sticker")
            val model = CommentModelEx.create(
                commentString?.toString(),
                sticker,
                LoginManager.getUserSeq()
            )
            val context = requireContext()
            // The text and sticker have already been copied into the model, so clearing the input
            // afterwards does not affect what is sent.
            liveChatViewModel.sendChat(context, model)  // start comment send
            binding.messageWriteView.resetInput()
            binding.messageWriteView.hideKeyboard()
        }
    }

    private fun observeViewModel() {
        liveChatViewModel.getScrollToBottomEvent().observe(viewLifecycleOwner) {
            LOG.debug("scrollToBottomEvent")
            binding.chatList.scrollToBottom(true)
        }

        liveChatViewModel.getChatItems().observe(viewLifecycleOwner) {
            // Must be read before F0 replaces the items, because itemCount reflects the new list
            // afterwards. Only the first fill of an empty list jumps to the bottom without
            // animation; later updates scroll smoothly.
            val needScroll = adapter.run {
                if (itemCount == 0) {
                    true
                } else {
                    false
                }
            }
            LOG.debug("liveChatViewModel.items update old:${adapter.itemCount} new:${it.size}")
            adapter.update(it)
            if (needScroll) {
                // Posted with a delay so the scroll runs after the list has laid out the items
                // just submitted.
                binding.chatList.postDelayed({ binding.chatList.scrollToBottom(false) }, SCROLL_DELAY_MS)
            } else {
                binding.chatList.postDelayed({ binding.chatList.scrollToBottom(true) }, SCROLL_DELAY_MS)
            }
        }
        liveChatViewModel.getVideo().observe(viewLifecycleOwner) { liveVideo ->
            LOG.debug("liveChatAvailable title:${liveVideo.title}")

            // Drops the previous video's chat before starting a new one, so comments from two
            // videos never share the list.
            if (liveChatViewModel.isStarted())
                liveChatViewModel.reset()

            val commentFactory = { model: LiveChatModel ->
                if (model.isCeleb()) {
                    ChatCelebMinimizedBindableItem(liveChatViewModel.getChatItemEvent()).apply {
                        updateComment(model)
                    }
                } else {
                    ChatMinimizedBindableItem(liveChatViewModel.getChatItemEvent()).apply {
                        updateComment(model)
                    }
                }
            }
            liveChatViewModel.setConverter(commentFactory, false)
            liveChatViewModel.loadChat(requireContext(), liveVideo)

            binding.messageWriteView.run {
                val enabled = liveChatViewModel.isProhibited()
                isEnabled = enabled
                updateInputHint(enabled)
                setObjectTarget(
                    ObjectType.VIDEO,
                    liveVideo.videoSeq
                )
                visibility = View.VISIBLE
            }
            // While maximized the chat is left paused; the maximized observer resumes it once the
            // view is minimized.
            if (liveChatViewModel.getMaximized().value == true) {
                liveChatViewModel.stop()
                return@observe
            }
            liveChatViewModel.start()
        }
        liveChatViewModel.getMaximized().observe(viewLifecycleOwner) { maximized ->
            LOG.debug("maximized $maximized init:${liveChatViewModel.getVideo().value != null}")

            // Pause and resume apply only to a started chat, so changes that arrive before
            // initialization are ignored.
            if (liveChatViewModel.getVideo().value == null)
                return@observe
            // The soft input is hidden on both maximize and minimize.
            binding.messageWriteView.hideKeyboard()
            if (maximized) {
                liveChatViewModel.stop()
                binding.messageWriteView.closeOpenPanels()
            } else {
                liveChatViewModel.start()
                updateInputViewPadding()
            }
        }
        liveChatViewModel.getLikeVisibility().observe(viewLifecycleOwner) {
            updateInputViewPadding()
        }
        liveChatViewModel.getChatEvent().observe(viewLifecycleOwner) {
            if (liveChatViewModel.getMaximized().value == true)
                return@observe
            LOG.debug("liveStickChange event")
            updateInputViewPadding()
        }
        liveChatViewModel.getChatLanguage().observe(viewLifecycleOwner) {
            if (liveChatViewModel.getMaximized().value == true)
                return@observe
            LOG.debug("liveChatLanguage event")
            if (liveChatViewModel.getVideo().value == null)
                return@observe
            // Records whether the chat was running before it is cleared, because only a running
            // chat is resumed after the language change.
            val needScroll = liveChatViewModel.isStarted()
            // Clearing comes before the filter change so comments in the old language are not kept
            // alongside the new ones.
            liveChatViewModel.reset() // clear chat list
            liveChatViewModel.setFilter(it) // start language change
            if (needScroll)
                liveChatViewModel.start()
        }

        globalViewModel.softInputViewModel.softInputStateLiveData.observe(viewLifecycleOwner) {
            if (liveChatViewModel.getMaximized().value == true)
                return@observe

            LOG.debug("softInput show:${it.name}")
            updateInputViewPadding()
        }
        liveChatViewModel.getChatItemEvent().observe(viewLifecycleOwner) { event ->
            LOG.debug("onChatItemEvent:${event::class.java.simpleName}")
            when (event) {
                // the writer's own chat offers delete, any other one report
                is ChatItemEvent.ChatClickEvent ->
                    liveChatViewModel.onChatClicked(requireActivity(), event.chatModel)
                is ChatItemEvent.StickerClickEvent -> {
                    val packCode = event.chatModel.sticker.packCode
                    liveChatViewModel.onStickerClicked(requireActivity(), packCode, Runnable {
                        binding.messageWriteView.openStickerPaneWithPack(packCode)
                    })
                }
                is ChatItemEvent.RetryClickEvent ->
                    liveChatViewModel.onRetrySendClicked(event.chatModel)
            }
        }
        liveChatViewModel.getProhibitReasonLiveData().observe(viewLifecycleOwner) {
            LOG.debug("onProhibitReason:$it")
            liveChatViewModel.showChatProhibitDialog(requireActivity(), binding.messageWriteView, it.reason)
        }
        liveChatViewModel.getCollapsed().observe(viewLifecycleOwner) {
            if (it)
                binding.messageWriteView.hideKeyboard()
        }
        liveChatViewModel.getHideKeyboardEvent().observe(viewLifecycleOwner) {action ->
            binding.messageWriteView.hideKeyboard()
        }
        liveChatViewModel.getPlaybackError().observe(
            viewLifecycleOwner,
            EventObserver {
                navigateBackToPlaybackInfo()
            }
        )
        liveChatViewModel.getTransitionY().observe(viewLifecycleOwner) {
            binding.messageWriteView.translationY = it
        }
    }

    /**
     * Compares only the item count and the commentNo2 of the first and last items. Two lists of
     * equal size with the same ends but different middle items count as unchanged.
     */
    private fun hasItemsChanged(
        adapter: GroupAdapter<GroupieViewHolder>,
        newItems: List<LiveChatBindableItem>
    ): Boolean {
        if (adapter.itemCount != newItems.size) return true
        // Sizes are already equal here, so both lists are empty.
        if (adapter.itemCount == 0) return false
        if ((adapter.getItem(0) as LiveChatBindableItem).commentNo != newItems[0].commentNo) return true
        // With a single item the first and last are the same, so the first check already covered
        // it.
        if (adapter.itemCount > 1) {
            val itemInAdapterId = (adapter.getItem(adapter.itemCount - 1) as LiveChatBindableItem).commentNo
            if (itemInAdapterId != newItems[newItems.size - 1].commentNo) return true
        }
        return false
    }

    private fun showCommentDisabledToast() = requireActivity().run {
        val text = getString(R.string.disable_write_comment_1)
        ToastUtil.show(this, text)

    }

    private fun navigateBackToPlaybackInfo() {
        LOG.info("showPlaybackInfo")
        findNavController().navigateUp()
    }

    private fun updateInputHint(enable: Boolean) {
        binding.messageWriteView.setHint(if (enable) getString(R.string.write_comment_hint) else getString(R.string.disable_write_comment_1))
    }

    private fun updateInputViewPadding() {
        // Either flag in the pair counts as true. A missing value counts as false.
        val keyboardOpen = liveChatViewModel.getLikeVisibility().value?.let {
            it.first || it.second
        } ?: false
        // Padding applies only while the soft input is hidden and at least one likeVisibility flag
        // is set; otherwise it is reset to 0.
        if (globalViewModel.softInputViewModel.isSoftInputVisible || !keyboardOpen) {
            binding.messageWriteView.setInputViewPadding(0)
        } else {
            binding.messageWriteView.setInputViewPadding(liveChatViewModel.getStickerOrDefaultInputFlags())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LOG.debug("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentPlaybackChatBinding>()
        binding.backButton.setOnClickListener {
            binding.messageWriteView.hideKeyboard()
            navigateBackToPlaybackInfo()

        }
        binding.setCountBarViewModel(countBarViewModel)
        // LiveData delivers values only once the view lifecycle is started, so setupChatViews has
        // attached the adapter before the first update arrives.
        observeViewModel()
        setupChatViews()
    }
}
