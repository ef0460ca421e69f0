package com.naver.vapp.ui.playback.component.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.shared.extension.CommentModelEx
import com.naver.vapp.shared.extension.isPortrait
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentLiveChatOverlayBinding
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.chat.ChatCelebMaximizedBindableItem
import com.naver.vapp.ui.chat.ChatItemEvent
import com.naver.vapp.ui.chat.ChatMaximizedBindableItem
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel
import com.naver.vapp.ui.uke.support.BottomSpaceWithoutLastItemDecorationForReversed
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaybackLiveChatOverlayFragment : Hilt_PlaybackLiveChatOverlayFragment(R.layout.fragment_live_chat_overlay) {

    private val logger = Logger.forTag("Chat.LiveOverlay")

    private lateinit var binding: FragmentLiveChatOverlayBinding

    private val ownViewModel by viewModels<PlaybackLiveChatViewModel>()
    private var sharedViewModel: PlaybackLiveChatViewModel? = null
    private val viewModel: PlaybackLiveChatViewModel
        get() = sharedViewModel ?: ownViewModel

    /**
     * The host's live chat view model; when set, it is used instead of this fragment's own.
     */
    fun setLiveChatViewModel(liveChatViewModel: PlaybackLiveChatViewModel) {
        sharedViewModel = liveChatViewModel
    }

    private val adapter by lazy {
        GroupAdapter<GroupieViewHolder>()
    }

    private val bottomSheet by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    // Own lifecycle, resumed only while the player is maximized and chat is active
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this@PlaybackLiveChatOverlayFragment)
    }

    private val lifecycleOwner by lazy {
        object : LifecycleOwner {
            override fun getLifecycle(): Lifecycle {
                return lifecycleRegistry
            }
        }
    }

    private val messageSendExecutor = object : MessageWriteView.MessageSendExecutor {
        override fun execute() {
            val comment = binding.messageWriteView.message
            val vSticker = binding.messageWriteView.vSticker
            // Both text and sticker are logged at verbose level, so message content reaches the
            // log only when verbose logging is enabled.
            logger.verbose("sendComment: text=$comment, sticker=$vSticker")
            val commentModel = CommentModelEx.create(
                comment?.toString(),
                vSticker,
                LoginManager.getUserSeq()
            )
            // The comment is handed to the view model before the input is cleared, so the message
            // and sticker are read while they still hold the user's entry.
            viewModel.sendChat(requireContext(), commentModel)
            binding.messageWriteView.resetInput()
        }
    }

    private fun refreshWriteEnabled() {
        val enabled = viewModel.isProhibited()
        // This returns early when the enabled state is unchanged, so the hint text is rewritten
        // only when writability flips.
        if (binding.messageWriteView.isEnabled == enabled) {
            return
        }
        updateWriteViewEnabled()
    }

    private fun bindVideo(videoSeq: Long) {
        // The write target is reset only when the video changes, so repeated visibility updates
        // keep any input in progress.
        if (binding.messageWriteView.isSameObject(videoSeq).not()) {
            binding.messageWriteView.setObjectTarget(ObjectType.VIDEO, videoSeq)
            updateWriteViewEnabled()
            binding.messageWriteView.visibility = View.VISIBLE
        }
    }

    private fun updateVisibility() {
        logger.debug(
            "checkStatus maximized:${viewModel.getMaximized().value == true} chatVisible:${viewModel.isChatVisible()} " +
                "alpha:${viewModel.isChatTempVisible()}"
        )

        // All five conditions must hold for the overlay to show and the chat to connect; if any
        // one fails, the chat is disconnected and the overlay is gone.
        if (viewModel.isChatAvailableTimeline() && viewModel.getMaximized().value == true &&
            viewModel.isChatVisible() && !viewModel.isChatUnavailable() && !viewModel.isHiddenState()
        ) {
            if (binding.root.visibility != View.VISIBLE) {
                binding.root.visibility = View.VISIBLE
            }

            if (viewModel.isChatTempVisible()) {
                // In translucent mode the overlay is drawn at 20% opacity instead of being hidden,
                // so the chat stays connected.
                binding.root.alpha = 0.2f
            } else if (binding.root.alpha != 1f) {
                binding.root.alpha = 1f
            }

            // If no live chat info has been published yet, the overlay is shown but nothing is
            // connected or bound.
            viewModel.getVideo().value?.let {
                // An existing connection for the same chat is resumed instead of reconnected; both
                // paths then bind the write view to the video.
                if (viewModel.isCurrentVideo(it)) {
                    viewModel.start()
                    bindVideo(it.videoSeq)
                } else {
                    viewModel.loadChat(requireContext(), it)
                    bindVideo(it.videoSeq)
                }
            }
        } else {
            viewModel.stop()

            // Open input such as the keyboard or sticker panel is closed before hiding, so it
            // cannot stay up over an invisible overlay.
            if (binding.messageWriteView.isInputActive) {
                binding.messageWriteView.resetInputState()
            }

            if (binding.root.visibility != View.GONE) {
                binding.root.visibility = View.GONE
            }
        }
    }

    private fun updateWriteViewEnabled() {
        val enabled = viewModel.isProhibited()
        binding.messageWriteView.isEnabled = enabled
        updateHint(enabled)
    }

    private fun observeViewModel() {
        viewModel.getPipOrMaximized().observe(
            viewLifecycleOwner,
            Observer {
                logger.debug(
                    "livePlayerModeChanged - maxi:${viewModel.getMaximized().value == true} mini:${viewModel.getCollapsed().value == true} " +
                        "pip:${viewModel.isPip()}"
                )
                if (viewModel.getMaximized().value == true && viewModel.isChatAvailableTimeline()) {
                    // Only maximized plus active chat resumes the private lifecycle; that is what
                    // lets the chat, input, item and event observers receive updates.
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                    updateChatLayout()
                    refreshWriteEnabled()
                } else {
                    // Dropping back to CREATED pauses those observers without removing them, so
                    // they pick up the latest values when the player is maximized again.
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
                // Visibility is recomputed on every mode change, whichever branch ran, so leaving
                // maximized mode always reaches the disconnect path.
                updateVisibility()
            }
        )

        viewModel.getLiveChatStatus().observe(
            lifecycleOwner,
            Observer {
                updateVisibility()
            }
        )

        globalViewModel.softInputViewModel.softInputStateLiveData.observe(
            lifecycleOwner,
            Observer {
                updateInputLayout()
            }
        )

        viewModel.getScrollToBottomEvent().observe(
            lifecycleOwner,
            Observer {
                logger.debug("scrollToBottomEvent")
                binding.chatList.scrollToBottom(true)
            }
        )

        viewModel.getChatItems().observe(
            lifecycleOwner,
            Observer {
                // Item updates that arrive while not maximized are dropped; the list gets the
                // current items on the next delivery after resuming.
                if (viewModel.getMaximized().value != true) {
                    return@Observer
                }

                logger.debug("liveChatViewModel.items update old:${adapter.itemCount} new:${it.size}")
                // On the first fill the list jumps to the bottom without animation; after that it
                // scrolls only if the user is not scrolling, so reading older messages is not
                // interrupted.
                val first = adapter.itemCount == 0
                adapter.update(it)
                if (first) {
                    binding.chatList.jumpToBottom(false)
                } else if (viewModel.userScrolling.get() == false) {
                    binding.chatList.scrollToBottom(true)
                }
            }
        )

        viewModel.getChatLanguage().observe(
            lifecycleOwner,
            Observer {
                logger.debug("liveChatLanguage event")
                viewModel.setFilter(it)
            }
        )

        viewModel.getProhibitReasonLiveData().observe(
            lifecycleOwner,
            Observer {
                logger.debug("liveChatProhibitReason:$it")
                viewModel.showChatProhibitDialog(requireActivity(), binding.messageWriteView, it.reason)
            }
        )

        viewModel.getHideKeyboardEvent().observe(
            lifecycleOwner,
            Observer {
                binding.messageWriteView.resetInputState()
            }
        )

        viewModel.getChatItemEvent().observe(
            lifecycleOwner,
            Observer {
                showBottomSheet(it)
            }
        )
    }

    private fun setupChatView() {

        binding.chatList.let { list ->
            list.itemAnimator = null
            list.adapter = adapter
            val layoutManager = LinearLayoutManager(requireContext())
            // Stacking from the end anchors messages to the bottom, which matches the
            // newest-at-bottom scrolling above.
            layoutManager.setStackFromEnd(true)
            list.layoutManager = layoutManager
            list.addItemDecoration(
                BottomSpaceWithoutLastItemDecorationForReversed(
                    requireContext(),
                    6f
                )
            )

            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The cast assumes the layout manager set just above; onScrolled checks the
                    // type before casting.
                    viewModel.onScrollStateChanged(newState, recyclerView.layoutManager as LinearLayoutManager)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        val totalItemCount = layoutManager.itemCount
                        viewModel.onScrolled(
                            lastVisiblePosition,
                            totalItemCount,
                            binding.messageWriteView.isAnyInputVisible
                        )

                        val lastCompletelyVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        // This is true whenever the last item is not fully visible, in which case
                        // the bottom fading edge stays on to show more content below.
                        val isAtBottom = lastCompletelyVisibleItemPosition < totalItemCount - 1
                        binding.chatHolder.setFadeEdges(true, false, isAtBottom, false)
                    }
                }
            })
            list.setHasFixedSize(true)
        }

        binding.messageWriteView.let { writeView ->
            writeView.bindViewModelWithTag(
                "LiveChatOverLay",
                globalViewModel,
                lifecycleOwner
            )
            writeView.hideProfileImage()
            writeView.applyDarkTheme()
            writeView.applyCompactStyle()
            writeView.enableMemberLimit()
            // Input is capped at 100 characters.
            writeView.setMaxInputLength(100)
            writeView.attachStickerPreview(
                binding.stickerPreviewHolder,
                R.color.live_chat_sticker_preview_background
            )
            writeView.setMessageSendExecutor(messageSendExecutor)
            writeView.setMessageViewEditTextOnClickListener(object :
                MessageWriteView.MessageViewEditTextOnClickListener {
                override fun onClickWhenDisabled() {
                    viewModel.showProhibitedDialog(requireActivity())
                }

                override fun onClickWhenEnabled() {
                }
            })
            writeView.setMessageViewStickerOnClickListener(object :
                MessageWriteView.MessageViewStickerOnClickListener {
                override fun onClickWhenDisabled() {
                    viewModel.showProhibitedDialog(requireActivity())
                }

                override fun onClickWhenEnabled() {
                }
            })
            writeView.setMessageViewStickerNavigateListener(object :
                MessageWriteView.MessageViewStickerNavigateListener {
                override fun onPrepareNavigate() {
                    viewModel.onStickerPurchaseConfirmed()
                }

                override fun onNavigate() {
                    viewModel.onStickerPurchaseConfirmed()
                }

                override fun onNavigateFinished() {
                    viewModel.onStickerPurchaseConfirmed()
                }
            })
        }
    }

    private fun setupItemFactory() {
        viewModel.setConverter(
            {
                val item = if (it.isCeleb()) {
                    ChatCelebMaximizedBindableItem(
                        viewModel.getChatItemEvent()
                    )
                } else {
                    ChatMaximizedBindableItem(
                        viewModel.getChatItemEvent()
                    )
                }
                item.updateComment(it)
                item
            },
            true
        )
    }

    private fun showBottomSheet(chatItemEvent: ChatItemEvent) {
        logger.debug("showBottomSheet by chatItemEvent: ${chatItemEvent::class.java.simpleName}")
        // A tap on a chat item while input is open only closes the input, and the sheet is not
        // shown; the user has to tap again.
        if (binding.messageWriteView.isAnyInputVisible) {
            binding.messageWriteView.resetInputState()
            return
        }

        val list = viewModel.getBottomSheetItems(chatItemEvent)
        // Events with no applicable actions open no sheet.
        if (list.isEmpty()) {
            return
        }

        // The listener captures this event's list, so the index maps into the same items that
        // showItems displays.
        bottomSheet.setOnItemClickListener { index ->
            val item = list[index]
            viewModel.onBottomSheetItemClicked(requireActivity(), binding.messageWriteView, chatItemEvent, item)
            bottomSheet.dismiss()
        }

        bottomSheet.showItems(list, 1)
    }

    private fun updateChatLayout() {
        logger.debug("updateChatLayout - port:${isPortrait()}")

        var chatHeight: Int
        var chatWidth: Int
        if (isPortrait()) {
            // In portrait the chat takes 3/8 of the display height; for example, 1920 px gives 720
            // px, and the width is capped at the overlay width dimension.
            chatHeight = (DeviceInfoUtil.getScreenHeight(context) * 3 / 8f).toInt()
            chatWidth = DeviceInfoUtil.getScreenWidth(context).coerceAtMost(
                DimensionUtils.getDimenPixelSize(
                    requireContext(),
                    R.dimen.live_chat_overlay_width
                )
            )
        } else {
            // In landscape the chat fills the display height minus a margin dimension, using the
            // fixed overlay width.
            chatHeight = DeviceInfoUtil.getScreenHeight(context) - DimensionUtils.getDimenPixelSize(
                requireContext(),
                R.dimen.live_chat_overlay_height_margin
            )
            chatWidth = DimensionUtils.getDimenPixelSize(requireContext(), R.dimen.live_chat_overlay_width)
        }

        // If the size is unchanged, the relayout is skipped, but the input padding is still
        // refreshed.
        if (binding.chatHolder.height == chatHeight && binding.chatHolder.width == chatWidth) {
            updateInputLayout()
            return
        }

        binding.chatHolder.layoutParams.height = chatHeight
        binding.chatHolder.layoutParams.width = chatWidth
        binding.chatHolder.requestLayout()

        updateInputLayout()
    }

    private fun updateHint(enable: Boolean) {
        binding.messageWriteView.setHint(
            getString(if (enable) R.string.live_chat_input_hint else R.string.live_chat_input_hint_disabled)
        )
    }

    private fun updateInputLayout() {
        val softInput = globalViewModel.softInputViewModel.isSoftInputVisible
        logger.debug("updateInputLayout softInput:$softInput port:${isPortrait()}")

        binding.messageWriteView.let { writeView ->
            if (softInput) {
                // With the soft keyboard up, the input gets no start padding and a solid
                // background instead of the overlay padding.
                writeView.setInputPadding(0, R.dimen.live_chat_input_margin_soft_input)
                writeView.setInputViewBgColorRes(R.color.live_chat_input_background)
            } else {
                if (isPortrait()) {
                    writeView.setInputPadding(viewModel.getStickerOrDefaultInputFlags(), R.dimen.live_chat_input_margin)
                } else {
                    val maxWidth = DimensionUtils.getDimenPixelSize(
                        requireContext(),
                        R.dimen.live_chat_overlay_max_width
                    )
                    val deviceWidth = DeviceInfoUtil.getRealScreenSize(requireContext()).x
                    val screenWidth = DeviceInfoUtil.getScreenSize(requireContext()).x
                    logger.debug("maxWidth:$maxWidth deviceWidth:$deviceWidth inset:${deviceWidth - screenWidth}")
                    // In landscape the start padding is the screen width minus the overlay max
                    // width, which pushes the input toward the end edge; for example, a 2000 px
                    // screen with a 700 px max gives 1300 px.
                    writeView.setInputPadding((screenWidth - maxWidth), R.dimen.live_chat_input_margin)
                }
                writeView.setInputViewBgColorRes(0)
            }
        }
    }

    override fun onDestroyView() {
        // The chat is disconnected and the private lifecycle destroyed before the view goes, so
        // its observers are removed and no updates reach a released binding.
        viewModel.stop()

        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.debug("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The private lifecycle starts at CREATED, so every observer bound to lifecycleOwner stays
        // inactive until the player-mode observer moves it to RESUMED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        binding = getBinding<FragmentLiveChatOverlayBinding>()
        binding.viewModel = viewModel

        // The item factory is installed before the observers so the first items delivered can be
        // built.
        setupItemFactory()
        setupChatView()
        observeViewModel()
    }
}
