package com.naver.vapp.ui.playback.component.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.getDescription
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.defaultNavOptions
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.base.util.keyboard.KeyboardDetector
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.dialog.VProgressDimmedDialogHelper
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentVodChatBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.extension.setMarginBottom
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.board.filter.menu.LanguageFilterMenuType
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.home.SoftInputState
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.component.ChatOverlayFragment
import com.naver.vapp.ui.post.base.PostUtil
import com.naver.vapp.ui.post.comment.CommentEditFragment
import com.naver.vapp.ui.post.comment.CommentEditFragmentArgs
import com.naver.vapp.ui.post.comment.getCommentText
import com.naver.vapp.ui.post.comment.isCommentable
import com.naver.vapp.ui.post.comment.CommentFilter
import com.naver.vapp.ui.post.comment.CommentHighlight
import com.naver.vapp.ui.post.comment.CommentMenuCallback
import com.naver.vapp.ui.post.comment.CommentMenuType
import com.naver.vapp.ui.post.comment.CommentTitleWithFilterItem
import com.naver.vapp.ui.post.comment.CommentType
import com.naver.vapp.ui.post.comment.CommentViewModel
import com.naver.vapp.ui.post.reply.ReplyFragment
import com.naver.vapp.ui.post.reply.ReplyFragmentArgs
import com.naver.vapp.ui.post.starpick.StarPickFragment
import com.naver.vapp.ui.post.starpick.StarPickFragmentArgs
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VodChatFragment : Hilt_VodChatFragment(R.layout.fragment_vod_chat) ,LanguageFilterMenuType.Callback, CommentMenuCallback {
    private val logger = Logger.forClass(VodChatFragment::class.java)
    lateinit var binding: FragmentVodChatBinding
    private val playbackViewModel: PlaybackViewModel by navGraphViewModels(R.id.playback_graph) { defaultViewModelProviderFactory }
    val commentViewModel: CommentViewModel by viewModels()
    private val vodChatViewModel: VodChatViewModel by viewModels()
    private val chatOverlayViewModel: ChatOverlayViewModel
            by viewModels({ requireParentFragment() })
    private val playbackChatViewModel: PlaybackChatViewModel
            by lazy { (parentFragment as ChatOverlayFragment).getChatViewModel() }
    val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
    private val messageWriteView:MessageWriteView get() = binding.messageWriteView
    private val bottomSheet: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    @Inject
    lateinit var navigator: Navigator
    private var needsScroll=false
    var isLoading = false

    companion object {
        const val TAG_REPLY = "ReplyFragment.class"
        const val TAG_COMMENT_EDIT = "CommentEditFragment.class"
        const val TAG_STAR_PICK = "StarPickFragment.class"
        private const val TAG = "VodChatFragment"
    }

    private fun refreshComments(){
        loadComments()
    }

    private fun loadComments(
        onCommentLoadCompleted: (() -> Unit)? = null,
    ) {
        // The refresh spinner is turned on before loading and turned off in observeVodChatData
        // once the new items reach the adapter.
        if (!binding.swipeRefresh.isRefreshing){
            binding.swipeRefresh.isRefreshing = true
        }
        // When no filter has been set yet, a default CommentFilter is used.
        commentViewModel.requestFirstComments(commentFilter = commentViewModel.filter.value ?: CommentFilter(),
            onCommentLoadCompleted = onCommentLoadCompleted)
    }

    /**
     * 입력창 열림 상태에 따라 입력 영역 오른쪽 여백과 전송 버튼 표시를 조정
     */
    private fun updateInputPadding(inputMethodOpen: Boolean = false) {
        // In landscape the input padding and send button are left untouched, so this method does
        // nothing there.
        if (playbackChatViewModel.playbackContext.isLandscape()) return
        val showStickerPane = playbackViewModel.stickModeActive.value ?: false
        if (inputMethodOpen) {
            binding.messageWriteView.setInputViewPadding(0)
        } else {
            // With the input method closed, the right padding leaves room for the side controls:
            // 100dp while the sticker mode is active, 39dp otherwise. With it open the padding
            // drops to 0.
            val dp = if (showStickerPane) {
                100f
            } else {
                39f
            }
            binding.messageWriteView.setInputViewPadding(
                DimensionUtils.dpToPx(context, dp)
            )
        }
        binding.messageWriteView.setSendButtonVisibie(inputMethodOpen)
    }

    private fun <T : Fragment> showInOverlay(
        parentView: View,
        fragmentClass: Class<T>,
        bundle: Bundle?,
        tag: String
    ) {
        logger.debug("showChatOverlay")
        // The container is made visible and the input hidden before the fragment is placed, so the
        // overlay does not open behind the keyboard.
        parentView.visibility = View.VISIBLE
        playbackChatViewModel.openWriteView()
        messageWriteView.resetInputState()
        // replace drops any fragment already in this container, so only one overlay exists per
        // pane.
        childFragmentManager.beginTransaction()
            .replace(
                parentView.id,
                fragmentClass,
                bundle,
                tag
            ).commit()
    }

    private fun checkWriteEnabled() {
        // When playback forbids comments an alert is shown. Otherwise the permission is checked on
        // the server, and an error is passed to commentPermissionError for the view model to show.
        if (!playbackChatViewModel.isCommentAllowed()) {
            PostUtil.showErrorDialog(
                requireActivity(),
                getString(R.string.disable_write_comment_1), true
            )
        } else {
            commentViewModel.checkComment()
                .subscribe({ }, { e: Throwable ->
                    commentViewModel.commentErrorEvent
                        .setValue(e)
                })
                .bind(commentViewModel)
        }
    }

    private fun showLanguageFilter(commentFilter: CommentFilter) {
        // If the keyboard or sticker pane is open, the first tap only closes it and the menu is
        // not shown.
        if (closeInputIfOpen()) return
        bottomSheet.showItems(
            LanguageFilterMenuType.createAllLanguageItems(
                requireContext(),
                AuthorLanguageFilterManager.from(requireContext()).authorLanguages, commentFilter.authorLanguage, this, true
            ),
            1
        )
    }

    private fun updateHint(enable: Boolean) =
        messageWriteView.setHint(
            if (enable) {
                getString(R.string.comment_write_hint)
            } else {
                getString(R.string.disable_write_comment_1)
            }
        )

    override fun onLanguageSelected(selected: AuthorLanguage?) {
        // The language filter is applied only after a current filter exists; otherwise the
        // selection is ignored.
        commentViewModel.filter.value?.let {
            commentViewModel.requestFirstComments(
                commentFilter = it.copy(
                    it.sortType,
                    selected?.languageCode,
                    selected?.languageLabel
                )
            )
        }
    }

    /**
     * Returns true when an open input was just hidden. Callers then drop their action, so a tap
     * closes the input before it does anything else.
     */
    private fun closeInputIfOpen():Boolean {
        return if (globalViewModel.softInputViewModel.isSoftInputVisible) {
            messageWriteView.resetInputState()
            logger.debug("checkKeyboardOrStickerBeforeActionAndHide - true")
            true
        } else {
            logger.debug("checkKeyboardOrStickerBeforeActionAndHide - false")
            false
        }
    }

    private val keyboardDetectorWrapper: KeyboardDetector by lazy { createKeyboardDetectorWrapper() }

    private fun createKeyboardDetectorWrapper(): KeyboardDetector =
        KeyboardDetectorWrapper(this)


    ////채널가입/탈퇴
    private fun onChannelJoin(event: ChannelJoinEvent) {
        if (event is ChannelJoinEvent) {
            if (event.channelCode == playbackChatViewModel.channelCode) {
                refreshComments()
            }
        }
    }
    /**
     * The fragment is looked up by the same tag that showInOverlay used; if none is found, the
     * pane is still hidden and the status bar is refreshed.
     */
    private fun hideOverlay(parentView: View, tag: String) {
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        messageWriteView.resetInputState()
        playbackChatViewModel.closeWriteView()
        parentView.visibility = View.GONE
        onRestoreStatusBar(requireActivity().window)
    }


    private fun observeChannelJoin() {
        globalViewModel.channelObject.joinEvent.observe(viewLifecycleOwner, {
            onChannelJoin(it)
        })
    }

    private fun resetComments(){
        commentViewModel.checkCommentAvailability()
        commentViewModel.requestFirstComments(
            commentFilter = CommentFilter()
        )
    }


    private fun setupMessageWriteView() {
        messageWriteView.bindViewModelWithTag(TAG, globalViewModel, viewLifecycleOwner)
        keyboardDetectorWrapper.attach(binding.root)
        messageWriteView.setStickerPreviewHolder(binding.floatingLayout)
        messageWriteView.setDummyKeyboardView(binding.dividerView)
        messageWriteView.setMessageSendExecutor(messageSendExecutor)
        val enable = playbackChatViewModel.isCommentAllowed()
        messageWriteView.setEnabled(enable)
        updateHint(enable)
        messageWriteView.setReplyMode(false)
        messageWriteView.setMessageViewEditTextOnClickListener(object : MessageWriteView.MessageViewEditTextOnClickListener {
            override fun onClickWhenEnabled() {
                // NOP
            }

            override fun onClickWhenDisabled() {
                checkWriteEnabled()
            }
        })
        messageWriteView.setMessageViewStickerOnClickListener(object : MessageWriteView.MessageViewStickerOnClickListener {
            override fun onClickWhenEnabled() {
            }

            override fun onClickWhenDisabled() {
                checkWriteEnabled()
            }
        })
        messageWriteView.setMessageViewStickerNavigateListener(object : MessageWriteView.MessageViewStickerNavigateListener {
            override fun onNavigate() {
                playbackChatViewModel.playbackContext.close()
            }

            override fun onPrepareNavigate() {
                playbackChatViewModel.playbackContext.close()
            }

            override fun onNavigateFinished() {
                playbackChatViewModel.playbackContext.close()
            }

        })
        messageWriteView.setObjectTarget(
            ObjectType.VIDEO,
            playbackChatViewModel.videoSeq
        )
        messageWriteView.setStickerPaneListener(object : MessageWriteView.StickerPaneListener {
            override fun onStickerPaneShown() {
                globalViewModel.softInputViewModel.setSoftInputState(SoftInputState.SHOW_STICKER)
            }

            override fun onStickerPaneHidden() {
                globalViewModel.softInputViewModel.setSoftInputState(SoftInputState.SHOW_NOTHING)
            }

        })
        globalViewModel.softInputViewModel.keyboardHeightLiveData.observe(viewLifecycleOwner) { height ->
            val inputMethodOpen = height > 1
            val keyboardHeight = if (inputMethodOpen) {
                globalViewModel.softInputViewModel.onKeyboardDetected(height)
                height
            } else {
                0
            }
            binding.dividerView.setMarginBottom(keyboardHeight)
            binding.dividerView.requestLayout()
            // This uses height > 0 while the margin above uses height > 1, so a reported height of
            // exactly 1 leaves the margin at 0 but still hides the right padding and shows the
            // send button.
            updateInputPadding(height > 0)
        }
        updateInputPadding(false)
    }

    private fun setupCommentObservers() {
        commentViewModel.initParam(
            CommentType.POST,
            playbackChatViewModel.postId,
            true,
            playbackChatViewModel.channelCode,
            playbackChatViewModel.channelName,
            true,
            playbackChatViewModel.videoSeq,
            true,
        )

        commentViewModel.items.observe(viewLifecycleOwner) {
            vodChatViewModel.updateComments(requireContext(), it)
            // The flag is only reset here; any scroll itself is driven by needScroll in
            // loadComments.
            if (needsScroll){
                needsScroll=false
            }
        }
        commentViewModel.totalCommentCount.observe(viewLifecycleOwner) {
            // Only the first title-with-filter item is refreshed, so the count shown in the header
            // follows commentCount without redrawing the whole list.
            for (position in 0 until adapter.itemCount) {
                val item = adapter.getItem(position)
                if (item is CommentTitleWithFilterItem) {
                    adapter.notifyItemChanged(position)
                    break
                }
            }
        }
    }

    private fun setupVideoObservers() {
        playbackChatViewModel.maximized.observe(viewLifecycleOwner) { isMaximized ->
            logger.debug("maximized state to $isMaximized")
            // While the sticker pane is open, the change is passed on as an event instead of
            // hiding the input directly.
            if (globalViewModel.softInputViewModel.isStickerShown) {
                globalViewModel.eventBusObject.replyEventBus.maximizedChangedEvent.clear()
            } else {
                closeInputIfOpen()
            }
            // The chat is hidden while the player is maximized and shown again once it is not.
            if (isMaximized) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
            }
        }
        playbackChatViewModel.video.observe(viewLifecycleOwner) {
            vodChatViewModel.video = it
        }
    }

    private fun setupList() {
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.loadingFrame)
        binding.chatList.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
        binding.swipeRefresh.setOnRefreshListener {
            refreshComments()
        }
    }

    private fun observeOverlayHeights() {
        chatOverlayViewModel.positionLiveData.observe(viewLifecycleOwner) {
            // The spacer heights copy the video info and overlay heights only in portrait; in
            // landscape they keep their last size.
            if (playbackChatViewModel.playbackContext.isLandscape()) return@observe
            val newSize = chatOverlayViewModel.positionLiveData.value ?: 0
            // The height is only changed when it differs, which avoids a layout pass on every
            // identical emission.
            if (newSize != binding.shadowView.height) {
                binding.shadowView.layoutParams.height = newSize
                binding.shadowView.requestLayout()
            }
        }
        chatOverlayViewModel.sizeLiveData.observe(viewLifecycleOwner) {
            if (playbackChatViewModel.playbackContext.isLandscape()) return@observe
            val newSize = chatOverlayViewModel.sizeLiveData.value ?: 0
            if (newSize != binding.shadowTopView.height) {
                binding.shadowTopView.layoutParams.height = newSize
                binding.shadowTopView.requestLayout()
            }
        }
        // On each global layout, the bottom margin of the list container is set to the write
        // view's height, so the last comment stays visible above the input. A missing
        // MarginLayoutParams is treated as a margin of 0.
        RxView.globalLayouts(binding.messageWriteView).subscribe {
            val height = binding.messageWriteView.height
            if (((binding.swipeRefresh.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != height) {
                binding.swipeRefresh.setMarginBottom(height)
                binding.swipeRefresh.requestLayout()
            }
        }.bind(vodChatViewModel)
    }

    private fun observeVodChatData() {
        vodChatViewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // The adapter is updated before the spinner stops and before the view model is told,
            // so later position lookups match the displayed items.
            adapter.update(it)
            binding.swipeRefresh.isRefreshing = false
            commentViewModel.invokePendingCallback()
        }
        vodChatViewModel.chatEnabledEvent.observe(viewLifecycleOwner) { previousChat ->
            if (closeInputIfOpen()) return@observe
            BALog()
                .setSceneId("video_end")
                .setAction(BAAction.CLICK)
                .setClassifier("chat_replay")
                .send()
            showInOverlay(
                binding.emptyFrame,
                LiveHistoryChatFragment::class.java,
                bundleOf(
                    "videoSeq" to playbackChatViewModel.videoSeq,
                    "channelSeq" to playbackChatViewModel.channelSeq,
                    "previousChat" to previousChat
                ),
                "LiveHistoryChatFragment"
            )
        }
        vodChatViewModel.liveChatEvent.observe(viewLifecycleOwner) {
            hideOverlay(binding.emptyFrame, "LiveHistoryChatFragment")
        }
    }

    private fun observeVodEvent() {
        vodChatViewModel.minimizeEvent.observe(viewLifecycleOwner) {
            playbackChatViewModel.playbackContext.close()
        }
    }

    private fun observeMessageSent() {
        commentViewModel.commentSelectEvent.observe(viewLifecycleOwner) {
            VProgressDimmedDialogHelper.dismiss()
            messageWriteView.resetInput()
            messageWriteView.resetInputState()
        }
    }

    private val messageSendExecutor = object : MessageWriteView.MessageSendExecutor {
        override fun execute() {
            val message = messageWriteView.message
            val vSticker: Sticker? = messageWriteView.vSticker?.let { Sticker(it) }
            VProgressDimmedDialogHelper.show(
                requireActivity(),
                true,
                commentViewModel::cancelPendingRequest
            )
            // The progress dialog can be cancelled through cancelPendingRequest; it is dismissed in
            // observeMessageSent when commentCreated fires.
            commentViewModel.checkAndCreateComment(CommentParam(message.toString(), vSticker))
        }
    }

    private fun initCommentExecutor() {
        commentViewModel.observeError(
            fragment = this,
            uiExceptionExecutor = uiExceptionExecutor,
            navigator = navigator,
            LogTag = TAG)
    }

    private fun observePlaybackEvent() {
        playbackChatViewModel.actions.observe(viewLifecycleOwner) {
            if (globalViewModel.softInputViewModel.isStickerShown) {
                globalViewModel.eventBusObject.replyEventBus.playbackActionEvent.clear()
            } else {
                closeInputIfOpen()
            }
        }
    }

    ///스타픽으로
    private fun navigateToStarPick() {
        logger.debug("navigateToStarPick")
        playbackChatViewModel.openWriteView()
        showInOverlay(
            binding.writeFrame,
            StarPickFragment::class.java, StarPickFragmentArgs(
                playbackChatViewModel.postId.orEmpty(),
                "",
                playbackChatViewModel.channelCode.orEmpty()
            ).toBundle(), TAG_STAR_PICK
        )
    }
    private fun navigateToChannelMy(member: Member) {
        logger.debug("navigateToChannelMy")
        if (closeInputIfOpen()) return
        playbackChatViewModel.playbackContext.close()
        navigator.mainController?.navigate(
            R.id.channel_my,
            Bundle().apply {
                putString("channelCode", member.channelCode)
                putString("memberId", member.memberId)
            },
            defaultNavOptions()
        )
    }

    private fun navigateToReply(
        args: ReplyFragmentArgs,
    ) {
        logger.debug("navigateToReply")
        if (closeInputIfOpen()) return

        showInOverlay(
            binding.emptyFrame,
            ReplyFragment::class.java, args.toBundle(), TAG_REPLY
        )
        // These observers are registered each time a reply is opened; onBack removes all three, so
        // repeated openings do not pile up listeners.
        globalViewModel.eventBusObject.replyEventBus.onBack.observe(viewLifecycleOwner) {
            logger.debug("replyEventLiveData.onBack")
            hideOverlay(binding.emptyFrame, TAG_REPLY)
            globalViewModel.eventBusObject.replyEventBus.onBack.removeObservers(viewLifecycleOwner)
            globalViewModel.eventBusObject.replyEventBus.goToEditComment.removeObservers(viewLifecycleOwner)
            globalViewModel.eventBusObject.replyEventBus.goToChannelMy.removeObservers(viewLifecycleOwner)
        }
        globalViewModel.eventBusObject.replyEventBus.goToEditComment.observe(viewLifecycleOwner) {
            logger.debug("replyEventLiveData.goToEditComment")
            onEdit(it)
        }
        globalViewModel.eventBusObject.replyEventBus.goToChannelMy.observe(viewLifecycleOwner) {
            logger.debug("replyEventLiveData.goToChannelMy")
            navigateToChannelMy(it)
        }
    }

    override fun onEdit(comment: Comment) {
        // Editing needs both a channel code and a loaded profile, because the edit arguments take
        // the profile's memberId; without them, an error toast is shown.
        if (!playbackChatViewModel.channelCode.isNullOrEmpty() && commentViewModel.myMember.value != null) {
            playbackChatViewModel.openWriteView()
            showInOverlay(
                binding.writeFrame,
                CommentEditFragment::class.java,
                CommentEditFragmentArgs(
                    comment,
                    playbackChatViewModel.channelName,
                    playbackChatViewModel.channelCode ?: "",
                    commentViewModel.myMember.value!!.memberId
                ).toBundle(),
                TAG_COMMENT_EDIT
            )

            // Only onBack removes its own observer and calls onFullSizePaneHidden; the other three
            // exits minimize the player instead.
            globalViewModel.eventBusObject.commentEditEventBus.backEvent.observe(viewLifecycleOwner) {
                hideOverlay(binding.writeFrame, TAG_COMMENT_EDIT)
                globalViewModel.eventBusObject.commentEditEventBus.backEvent.removeObservers(viewLifecycleOwner)
                playbackChatViewModel.closeWriteView()
            }

            globalViewModel.eventBusObject.commentEditEventBus.doneEvent.observe(viewLifecycleOwner) {
                hideOverlay(binding.writeFrame, TAG_COMMENT_EDIT)
                playbackChatViewModel.playbackContext.close()
            }

            globalViewModel.eventBusObject.commentEditEventBus.closeEvent.observe(viewLifecycleOwner) {
                hideOverlay(binding.writeFrame, TAG_COMMENT_EDIT)
                playbackChatViewModel.playbackContext.close()
            }

            globalViewModel.eventBusObject.commentEditEventBus.deleteEvent.observe(viewLifecycleOwner) {
                hideOverlay(binding.writeFrame, TAG_COMMENT_EDIT)
                playbackChatViewModel.playbackContext.close()
            }

        } else {
            ToastUtil.show(context, R.string.comment_edit_error)
        }
    }

    override fun reportComment(comment: Comment) {
        // Reporting needs a member id, so with no profile loaded the action silently does nothing.
        commentViewModel.myMember.value?.memberId?.let { memberId ->
            BottomSheetUtil.reportComment(
                requireActivity(),
                memberId,
                commentViewModel.myMember.value?.isOfficial() ?: false,
                comment.commentId,
                comment.hasStarReaction,
                uiExceptionExecutor
            )
                .subscribe({ }, { e: Throwable ->
                    commentViewModel.commentErrorEvent.value = e
                })
                .bind(commentViewModel)

        }
    }

    override fun onDelete(comment: Comment) {
        commentViewModel.myMember.value?.memberId?.let { memberId ->
            BottomSheetUtil.deleteComment(
                requireActivity(),
                memberId,
                comment.commentId,
                uiExceptionExecutor
            )
                .subscribe({ commentViewModel.removeComment(comment) }, {
                    commentViewModel.commentErrorEvent.value = it
                })
                .bind(commentViewModel)
        }
    }

    override fun onReply(comment: Comment) {
        if (!messageWriteView.isEnabled) {
            checkWriteEnabled()
        } else {
            if (playbackChatViewModel.channelCode != null && commentViewModel.myMember.value != null) {
            }
            // A commentable comment opens the reply pane with its text and author. Otherwise only
            // the comment id is sent as the body, with needsRefresh so the reply pane reloads it.
            if (comment.isCommentable) {
                navigateToReply(
                    ReplyFragmentArgs(
                        commentId = comment.commentId,
                        targetAuthor = comment.author,
                        channelCode = playbackChatViewModel.channelCode,
                        channelName = playbackChatViewModel.channelName,
                        myMemberProfile = commentViewModel.myMember
                            .value,
                        videoSeq = playbackChatViewModel.videoSeq
                    )
                )
            } else
                navigateToReply(
                    ReplyFragmentArgs(
                        channelCode = playbackChatViewModel.channelCode,
                        channelName = playbackChatViewModel.channelName,
                        commentId = comment.commentId,
                        openKeyboard = true,
                        myMemberProfile = commentViewModel.myMember.value,
                        videoSeq =
                        playbackChatViewModel.videoSeq
                    )
                )
        }
    }


    override fun onDestroyView() {
        // The input is hidden before the view is torn down, so the keyboard or sticker pane does
        // not outlive the view.
        messageWriteView.resetInputState()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentVodChatBinding>()

        // Overlay heights are observed before the list is set up, so the spacer views have their
        // size before the first comments arrive.
        observeOverlayHeights()
        setupList()

        // The observers depend on uiExceptionExecutor, which setupList creates, so observeAll has
        // to run after setupList.
        observeAll()

        // A true result reloads the comments and, once loading finishes, highlights the given
        // comment id if there is one.
        getBackStackData<Pair<Boolean, String?>>("KEY_NEED_REFRESH_COMMENTS", true) {
            if (it.first) {
                loadComments {
                    it.second?.let { commentId ->
                        commentViewModel.highlightComment(commentId)
                    }
                }
            }
        }

        getBackStackData<List<Comment>>("KEY_EDITED_COMMENTS", true) {
            it.forEach { comment ->
                commentViewModel.updateEditedComment(comment)
            }
        }

        // Every emission of liveVideo repeats the whole setup, so the write view, the observers
        // and the comment list are rebuilt for each new video. Comments are loaded only when a
        // channel code exists.
        playbackChatViewModel.video.observe(viewLifecycleOwner, {
            logger.debug("liveVideo change title:" + it.title)
            setupMessageWriteView()
            observeChannelJoin()
            setupVideoObservers()
            // Comments are initialized and reset only for a non-empty channel code, because the
            // comment view model uses it as the video id.
            if (playbackChatViewModel.channelCode.isNotEmpty()) {
                setupCommentObservers()
                resetComments()
            }
        })
    }
    /**
     * 답글창으로 이동
     */
    private fun observeReply() {
        commentViewModel.replyEvent.observe(viewLifecycleOwner) {
            navigateToReply(it)
        }

        commentViewModel.replyWithCommentEvent.observe(viewLifecycleOwner) { (args, _) ->
            if (!messageWriteView.isEnabled) {
                checkWriteEnabled()
            } else {
                navigateToReply(
                    args
                )
            }
        }
    }

    private fun observeAll() {
        observeWriteEnabled()
        observeMessageSent()
        observeReaction()
        observeReply()
        observeSortTypeFilter()
        observeLanguageFilter()
        observeCommentMoreMenu()
        observeCommentScroll()
        observeCommentChanged()
        observeTranslate()
        // The comment executor uses uiExceptionExecutor, so this call must not run before
        // setupList has assigned it.
        initCommentExecutor()
        observeProfile()
        observePlaybackEvent()
        observeVodEvent()
        observeVodChatData()
    }

    private fun observeCommentChanged() {
        commentViewModel.scrollPositionEvent.observe(viewLifecycleOwner) {
            val position = vodChatViewModel.toItemPosition(it)
            // Positions outside the adapter's range are ignored, since the adapter and the view
            // model's list can briefly differ.
            if (position >= 0 && adapter.itemCount > position) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun observeLanguageFilter() {
        commentViewModel.filterEvent
            .observe(
                viewLifecycleOwner,
                { commentFilter ->
                    showLanguageFilter(commentFilter)
                }
            )
    }


    private fun observeCommentMoreMenu() {
        commentViewModel.commentReportEvent.observe(viewLifecycleOwner) {
            logger.debug("CommentMoreMenu")
            if (closeInputIfOpen()) return@observe
            bottomSheet.showItems(CommentMenuType.createSampleBodyItems(it, this, true), 1)
        }
    }

    private fun observeWriteEnabled() {
        commentViewModel.checkCommentResultLive.observe(viewLifecycleOwner) { enabled ->
            messageWriteView.isEnabled = playbackChatViewModel.isCommentAllowed() && enabled
        }
    }


    private fun observeProfile() {
        commentViewModel.myMember.observe(viewLifecycleOwner) {
            // Each profile change checks again whether the current user may write.
            commentViewModel.checkCommentAvailability()
        }

        commentViewModel.myProfileImageUrl.observe(viewLifecycleOwner) {
            messageWriteView.setProfileImageUrl(it)
        }
    }

    private fun observeCommentScroll() {
        commentViewModel.scrollToItemEvent.observe(viewLifecycleOwner) { position ->
            (binding.chatList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
        commentViewModel.highlightPositionEvent.observe(viewLifecycleOwner) { position->
            val itemCount = adapter.itemCount
            // After 300 ms the highlight is cleared with a payload, so only the highlight is
            // redrawn and not the whole item.
            if (0 <= position && itemCount > position) {
                val layoutManager = binding.chatList.layoutManager as LinearLayoutManager

                // 잠시 후 해당 댓글의 하이라이트를 해제
                binding.chatList.postDelayed(
                    {
                        adapter.notifyItemChanged(
                            position,
                            CommentHighlight.forTheme(false)
                        )
                    },
                    300
                )
            }
        }
    }

    private fun observeTranslate() {
        commentViewModel.translateCommentEvent.observe(
            viewLifecycleOwner
        ) { comment ->
            commentViewModel.translateComment(comment, String.format("body.translate(\"%s\")", VSettings.getLanguage()), false)
        }

        commentViewModel.translateCommentRetryEvent.observe(
            viewLifecycleOwner
        ) { comment ->
            commentViewModel.translateComment(comment, String.format("body.translate(\"%s\")", VSettings.getLanguage()), true)
        }
    }

    private fun observeReaction() {
        commentViewModel.authorEvent.observe(viewLifecycleOwner) {
            navigateToChannelMy(it)
        }
    }

    private fun observeSortTypeFilter() {
        commentViewModel.sortFilterEvent.observe(viewLifecycleOwner) { commentFilter ->
            logger.debug("SortTypeFilter")
            if (closeInputIfOpen()) return@observe
            bottomSheet.showItems(SortType.values().map { sortType ->
                SampleBodyItem(
                    Body(
                        0,
                        sortType.getDescription(requireContext()),
                        selected = commentFilter.sortType == sortType
                    ),
                    true
                )
            }.onEach { item ->
                item.addClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The clicked position is assumed to match SortType.values() order, since
                        // the items were built from that same list; out-of-range positions are
                        // ignored.
                        if (0 <= position && SortType.values().size > position) {
                            commentViewModel.requestFirstComments(commentFilter = commentFilter.copy(sortType = SortType.values()[position]))
                        }
                    }
                })
            }, 1)
        }
    }
}
