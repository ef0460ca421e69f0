package com.naver.vapp.ui.playback.component.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.comment.CommentProvider
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentPlaybackChatBinding
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.shared.extension.CommentModelEx
import com.naver.vapp.shared.extension.isMyComment
import com.naver.vapp.shared.extension.isUnselectable
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.chat.ChatCelebMinimizedBindableItem
import com.naver.vapp.ui.chat.ChatMinimizedBindable
import com.naver.vapp.ui.chat.ChatMinimizedBindableItem
import com.naver.vapp.ui.chat.Comment
import com.naver.vapp.ui.playback.PlaybackLiveChatViewModel
import com.naver.vapp.ui.playback.widget.CountBarViewModel
import com.naver.vapp.ui.post.base.PostUtil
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
    private var commentProvider: CommentProvider? = null
    /**
     * Returns the cached provider only while both its videoSeq and channelSeq match the current
     * liveVideo. Otherwise it creates and caches a new one, so a video change never reuses the
     * previous video's provider.
     */
    private fun resolveCommentProvider(): CommentProvider {
        commentProvider?.let {
            if (it.videoSeq == liveChatViewModel.liveVideo.value?.videoSeq &&
                it.channelSeq == liveChatViewModel.liveVideo.value?.channelSeq
            )
                return it
        }
        commentProvider = liveChatViewModel.createCommentProvider(requireContext())
        return commentProvider!!
    }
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
                    liveChatViewModel.onChatScrollStateChanged(newState, recyclerView.layoutManager as LinearLayoutManager)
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
            initialize("PlaybackLiveChat", homeViewModel(), viewLifecycleOwner)
            initInputView()
            initStickerView()
            initSendButton()

            // view
            setMaxInputLength(100)
            bindBackground(messageBackground, R.color.message_write_background)
            setMessageSendExecutor(messageSendExecutor)
            // Sets the initial writable state; the liveChatVideo observer recomputes it for each
            // video.
            val enabled = liveChatViewModel.isCommentWritable()
            isEnabled = enabled
            updateInputHint(enabled)
            setMessageViewEditTextOnClickListener(object : MessageWriteView.MessageViewEditTextOnClickListener {
                override fun onDisabledClick() {
                    showCommentDisabledToast()
                }

                override fun onEnabledClick() {
                }
            })
            setMessageViewStickerOnClickListener(object : MessageWriteView.MessageViewStickerOnClickListener {
                override fun onDisabledClick() {
                    showCommentDisabledToast()
                }
            })
            setMessageViewStickerNavigateListener(object : MessageWriteView.MessageViewStickerNavigateListener {
                override fun onStoreNavigate() {
                    liveChatViewModel.onStickerNavigate()
                }
                override fun onPackNavigate() {
                    liveChatViewModel.onStickerNavigate()
                }
                override fun onDetailNavigate() {
                    liveChatViewModel.onStickerNavigate()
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
            liveChatViewModel.sendComment(context, model)  // start comment send
            binding.messageWriteView.clearMessage()
            binding.messageWriteView.hideSoftInput()
        }
    }

    private fun observeViewModel() {
        liveChatViewModel.getRefreshEvent().observe(viewLifecycleOwner) {
            LOG.debug("scrollToBottomEvent")
            binding.chatList.scrollToBottom(true)
        }

        liveChatViewModel.commentList.observe(viewLifecycleOwner) {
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
            adapter.F0(it)
            if (needScroll) {
                // Posted with a delay so the scroll runs after the list has laid out the items
                // just submitted.
                binding.chatList.postDelayed({ binding.chatList.scrollToBottom(false) }, SCROLL_DELAY_MS)
            } else {
                binding.chatList.postDelayed({ binding.chatList.scrollToBottom(true) }, SCROLL_DELAY_MS)
            }
        }
        liveChatViewModel.liveChatVideo.observe(viewLifecycleOwner) { liveVideo ->
            LOG.debug("liveChatAvailable title:${liveVideo.title}")

            // Drops the previous video's chat before starting a new one, so comments from two
            // videos never share the list.
            if (liveChatViewModel.isChatInitialized())
                liveChatViewModel.clearChat()

            val commentFactory = { model: Comment ->
                if (model.isCeleb()) {
                    ChatCelebMinimizedBindableItem(liveChatViewModel.chatItemHandler()).apply {
                        commentModel = model
                    }
                } else {
                    ChatMinimizedBindableItem(liveChatViewModel.chatItemHandler()).apply {
                        commentModel = model
                    }
                }
            }
            val commentProvider = resolveCommentProvider()
            val width = PlaybackUtils.chatWidth(requireContext())
            val height = PlaybackUtils.chatHeight(requireContext())
            liveChatViewModel.startLiveChat(commentFactory, commentProvider, width, height)

            binding.messageWriteView.run {
                val enabled = liveChatViewModel.isCommentWritable()
                isEnabled = enabled
                updateInputHint(enabled)
                setStickerTarget(
                    ObjectType.VIDEO,
                    liveChatViewModel.liveVideo.value!!.videoSeq
                )
                visibility = View.VISIBLE
            }
            // While maximized the chat is left paused; the maximized observer resumes it once the
            // view is minimized.
            if (liveChatViewModel.maximized.value == true)
                return@observe
            liveChatViewModel.resumeChat()
        }
        liveChatViewModel.maximized.observe(viewLifecycleOwner) { maximized ->
            LOG.debug("maximized $maximized init:${liveChatViewModel.isChatInitialized()}")
            // Pause and resume apply only to a started chat, so changes that arrive before
            // initialization are ignored.
            if (!liveChatViewModel.isChatInitialized())
                return@observe
            // The soft input is hidden on both maximize and minimize.
            binding.messageWriteView.hideSoftInput()
            if (maximized) {
                liveChatViewModel.pauseChat()
                binding.messageWriteView.onMaximized()
            } else {
                liveChatViewModel.resumeChat()
                binding.messageWriteView.onMinimized()
                updateInputViewPadding()
            }
        }
        liveChatViewModel.likeVisibility.observe(viewLifecycleOwner) {
            updateInputViewPadding()
        }
        liveChatViewModel.activeStickEvent.observe(viewLifecycleOwner) {
            if (liveChatViewModel.maximized.value == true)
                return@observe
            LOG.debug("liveStickChange event")
            updateInputViewPadding()
        }
        liveChatViewModel.chatLanguage.observe(viewLifecycleOwner) {
            if (liveChatViewModel.maximized.value == true)
                return@observe
            LOG.debug("liveChatLanguage event")
            if (!liveChatViewModel.isChatInitialized())
                return@observe
            // Records whether the chat was running before it is cleared, because only a running
            // chat is resumed after the language change.
            val needScroll = liveChatViewModel.isChatResumed()
            // Clearing comes before changeLanguage so comments in the old language are not kept
            // alongside the new ones.
            liveChatViewModel.clearChat() // clear chat list
            resolveCommentProvider().changeLanguage(it) // start language change
            if (needScroll)
                liveChatViewModel.resumeChat()
        }

        this@PlaybackLiveChatFragment.homeViewModel().softInput().state().observe(viewLifecycleOwner) {
            if (liveChatViewModel.maximized.value == true)
                return@observe

            LOG.debug("softInput show:${it.name}")
            if (this@PlaybackLiveChatFragment.homeViewModel().softInput().isShown())
                liveChatViewModel.onSoftInputShown()
            else
                liveChatViewModel.onSoftInputHidden()
            updateInputViewPadding()
        }
        liveChatViewModel.commentClickEvent.observe(viewLifecycleOwner) {
            LOG.debug("onCommentClick:${it.commentNo}")
            when {
                isMyComment(it) -> // writer owner
                    liveChatViewModel.showMyCommentMenu(requireActivity(), it, resolveCommentProvider())
                isUnselectable(it) -> {}
                else ->
                    liveChatViewModel.showCommentMenu(requireActivity(), it, resolveCommentProvider())
            }
        }
        liveChatViewModel.stickerEvent.observe(viewLifecycleOwner) {
            LOG.debug("onStickerClick:${it.stickerId}")
            liveChatViewModel.prepareStickerPack(requireActivity(), it.packCode) {
                binding.messageWriteView.showStickerPack(it.packCode)
            }
        }
        liveChatViewModel.toastEvent.observe(viewLifecycleOwner) {
            LOG.debug("onCommentEvent:$it")
            // Only event codes 1 and 2 are handled; any other value is only logged.
            if (it == 1 || it == 2) {
                liveChatViewModel.handleCommentEvent(it, requireActivity(), binding.messageWriteView)
            }
        }
        liveChatViewModel.commentSelectEvent.observe(viewLifecycleOwner) {
            LOG.debug("onCommentRetryClick")
            liveChatViewModel.retryComment(requireContext(), it)
        }
        liveChatViewModel.writeProhibit.observe(viewLifecycleOwner) {
            // The first element is the writable flag, the second is passed to enableInput, and the
            // third is the hint shown while disabled. Nothing is done when the view is already in
            // the requested state.
            if (it.first == binding.messageWriteView.isEnabled)
                return@observe
            if (it.first) {
                binding.messageWriteView.enableInput(it.second)
            } else {
                binding.messageWriteView.isEnabled = false
                binding.messageWriteView.setHint(it.third)
            }
        }
        liveChatViewModel.writeViewTranslationY.observe(viewLifecycleOwner) {
            if (it)
                binding.messageWriteView.hideSoftInput()
        }
        liveChatViewModel.actionEvent.observe(viewLifecycleOwner) {action ->
            binding.messageWriteView.hideSoftInput()
        }
        liveChatViewModel.playbackError.observe(
            viewLifecycleOwner,
            EventObserver {
                navigateBackToPlaybackInfo()
            }
        )
        liveChatViewModel.keyboardMode.observe(viewLifecycleOwner) {
            binding.messageWriteView.translationY = it
        }
    }

    /**
     * Compares only the item count and the commentNo2 of the first and last items. Two lists of
     * equal size with the same ends but different middle items count as unchanged.
     */
    private fun hasItemsChanged(
        adapter: GroupAdapter<GroupieViewHolder>,
        newItems: List<ChatMinimizedBindable>
    ): Boolean {
        if (adapter.itemCount != newItems.size) return true
        // Sizes are already equal here, so both lists are empty.
        if (adapter.itemCount == 0) return false
        if ((adapter.X(0) as ChatMinimizedBindable).commentNo != newItems[0].commentNo) return true
        // With a single item the first and last are the same, so the first check already covered
        // it.
        if (adapter.itemCount > 1) {
            val itemInAdapterId = (adapter.X(adapter.itemCount - 1) as ChatMinimizedBindable).commentNo
            if (itemInAdapterId != newItems[newItems.size - 1].commentNo) return true
        }
        return false
    }

    private fun showCommentDisabledToast() = requireActivity().run {
        val text = getString(R.string.disable_write_comment_1)
        PostUtil.showToast(this, text, true)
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
        val keyboardOpen = liveChatViewModel.likeVisibility.value?.let {
            it.first || it.second
        } ?: false
        // Padding applies only while the soft input is hidden and at least one likeVisibility flag
        // is set; otherwise it is reset to 0.
        if (homeViewModel().softInput().isShown() || !keyboardOpen) {
            binding.messageWriteView.setInputViewPadding(0)
        } else {
            binding.messageWriteView.setInputViewPadding(liveChatViewModel.inputViewPadding())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LOG.debug("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentPlaybackChatBinding>()
        binding.backButton.setOnClickListener {
            binding.messageWriteView.hideSoftInput()
            navigateBackToPlaybackInfo()
        }
        binding.setCountBarViewModel(countBarViewModel)
        // LiveData delivers values only once the view lifecycle is started, so setupChatViews has
        // attached the adapter before the first update arrives.
        observeViewModel()
        setupChatViews()
    }
}
