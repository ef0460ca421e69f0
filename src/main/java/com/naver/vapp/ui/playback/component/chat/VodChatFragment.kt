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
import com.naver.vapp.base.extension.toLabel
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
import com.naver.vapp.shared.extension.screenOrientation
import com.naver.vapp.shared.extension.setMarginBottom
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.board.filter.menu.LanguageFilterMenuType
import com.naver.vapp.ui.error.UIExceptionExecutor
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
    private lateinit var binding: FragmentVodChatBinding
    private val playbackViewModel: PlaybackViewModel by navGraphViewModels(R.id.playback_graph) { defaultViewModelProviderFactory }
    private val commentViewModel: CommentViewModel by viewModels()
    private val vodChatViewModel: VodChatViewModel by viewModels()
    private val chatOverlayViewModel: ChatOverlayViewModel
            by lazy { (parentFragment as ChatOverlayFragment).chatOverlayViewModel }
    private val playbackChatViewModel: PlaybackChatViewModel
            by lazy { (parentFragment as ChatOverlayFragment).playbackChatViewModel }
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
    private val messageWriteView:MessageWriteView by lazy { binding.messageWriteView }
    private val bottomSheet: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    @Inject
    lateinit var navigator: Navigator
    private var needsScroll=false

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
        if (!binding.pullToRefresh.isRefreshing){
            binding.pullToRefresh.isRefreshing = true
        }
        // When no filter has been set yet, a default CommentFilter is used.
        commentViewModel.loadComments(filter = commentViewModel.commentFilter.value ?: CommentFilter(),
            onCommentLoadCompleted = onCommentLoadCompleted,needScroll = true)
    }

    /**
     * 입력창 열림 상태에 따라 입력 영역 오른쪽 여백과 전송 버튼 표시를 조정
     */
    private fun updateInputPadding(inputMethodOpen: Boolean = false) {
        // In landscape the input padding and send button are left untouched, so this method does
        // nothing there.
        if (playbackChatViewModel.isLandscape()) return
        val showStickerPane = playbackViewModel.isActiveStickMode.value ?: false
        if (inputMethodOpen) {
            binding.messageWriteView.setInputViewRightPadding(0)
        } else {
            // With the input method closed, the right padding leaves room for the side controls:
            // 100dp while the sticker mode is active, 39dp otherwise. With it open the padding
            // drops to 0.
            val dp = if (showStickerPane) {
                100f
            } else {
                39f
            }
            binding.messageWriteView.setInputViewRightPadding(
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
        playbackChatViewModel.onOverlayShown()
        messageWriteView.hideInput()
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
        if (!playbackChatViewModel.canWriteComment()) {
            PostUtil.showAlert(
                requireActivity(),
                getString(R.string.disable_write_comment_1)
            )
        } else {
            commentViewModel.checkCommentPermission()
                .subscribe({ }, { e: Throwable ->
                    commentViewModel.commentPermissionError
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
            LanguageFilterMenuType.createItems(
                requireContext(),
                AuthorLanguageFilterManager.from(requireContext()).authorLanguages, commentFilter.languageCode, this, true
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
        commentViewModel.commentFilter.value?.let {
            commentViewModel.loadComments(
                filter = it.copy(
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
        return if (playbackChatViewModel.isInputOpen()) {
            messageWriteView.hideInput()
            logger.debug("checkKeyboardOrStickerBeforeActionAndHide - true")
            true
        } else {
            logger.debug("checkKeyboardOrStickerBeforeActionAndHide - false")
            false
        }
    }

    private val keyboardDetectorWrapper: KeyboardDetector by lazy { createKeyboardDetectorWrapper() }

    private fun createKeyboardDetectorWrapper(): KeyboardDetector =
        object : KeyboardDetector {}


    ////채널가입/탈퇴
    private fun onChannelJoin(event: ChannelJoinEvent) {
        if (event is ChannelJoinEvent) {
            if (activityViewModel.channelJoinEvent.isTargetChannel(playbackChatViewModel.channelCode)) {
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
        messageWriteView.hideInput()
        playbackChatViewModel.onOverlayHidden()
        parentView.visibility = View.GONE
        updateStatusBar(statusBarMode())
    }


    private fun observeChannelJoin() {
        activityViewModel.channelJoinEvent.event.observe(viewLifecycleOwner, {
            onChannelJoin(it)
        })
    }

    private fun resetComments(){
        commentViewModel.checkWritable()
        commentViewModel.loadComments(
            filter = CommentFilter(),
            reset = true,
            needScroll = true
        )
    }


    private fun setupMessageWriteView() {
        messageWriteView.setViewLifecycleOwner(viewLifecycleOwner)
        messageWriteView.initialize()
        messageWriteView.setKeyboardDetector(keyboardDetectorWrapper)
        messageWriteView.setStickerPreviewHolder(binding.floatingLayout)
        messageWriteView.setDummyKeyboardView(binding.dummyKeyboard)
        messageWriteView.setMessageSendExecutor(messageSendExecutor)
        val enable = playbackChatViewModel.canWriteComment()
        messageWriteView.setEnabled(enable)
        updateHint(enable)
        messageWriteView.setReplyMode(false)
        messageWriteView.setMessageViewEditTextOnClickListener(object : MessageWriteView.MessageViewEditTextOnClickListener {
            override fun onClick() {
                // NOP
            }

            override fun onDisabledClick() {
                checkWriteEnabled()
            }
        })
        messageWriteView.setMessageViewStickerOnClickListener(object : MessageWriteView.MessageViewStickerOnClickListener {
            override fun onDisabledClick() {
                checkWriteEnabled()
            }
        })
        messageWriteView.setMessageViewStickerNavigateListener(object : MessageWriteView.MessageViewStickerNavigateListener {
            override fun onNavigateToStore() {
                playbackViewModel.minimize()
            }

            override fun onNavigateToStickerDetail() {
                playbackViewModel.minimize()
            }

            override fun onNavigateToPurchase() {
                playbackViewModel.minimize()
            }

        })
        messageWriteView.initSticker(
            ObjectType.VIDEO,
            playbackChatViewModel.videoSeq
        )
        messageWriteView.setStickerPaneListener(object : MessageWriteView.StickerPaneListener {
            override fun onOpened() {
                playbackChatViewModel.onStickerPaneOpened()
            }

            override fun onClosed() {
                playbackChatViewModel.onStickerPaneClosed()
            }

        })
        playbackChatViewModel.keyboardHeight.observe(viewLifecycleOwner) { height ->
            val inputMethodOpen = height > 1
            val keyboardHeight = if (inputMethodOpen) {
                playbackChatViewModel.saveKeyboardHeight(height, screenOrientation())
                height
            } else {
                0
            }
            binding.dummyKeyboard.setMarginBottom(keyboardHeight)
            binding.dummyKeyboard.requestLayout()
            // This uses height > 0 while the margin above uses height > 1, so a reported height of
            // exactly 1 leaves the margin at 0 but still hides the right padding and shows the
            // send button.
            updateInputPadding(height > 0)
        }
        updateInputPadding(false)
    }

    private fun setupCommentObservers() {
        commentViewModel.init(
            commentType = CommentType.POST,
            postId = playbackChatViewModel.postId,
            channelSetting = true,
            videoId = playbackChatViewModel.channelCode,
            communityId = playbackChatViewModel.communityId ?: "",
            isVideoComment = true,
            playbackChatEventLiveData = playbackChatViewModel.videoSeq,
            isVodChat = true,
        )

        commentViewModel.comments.observe(viewLifecycleOwner) {
            vodChatViewModel.updateComments(requireContext(), it)
            // The flag is only reset here; any scroll itself is driven by needScroll in
            // loadComments.
            if (needsScroll){
                needsScroll=false
            }
        }
        commentViewModel.commentCount.observe(viewLifecycleOwner) {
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
        playbackChatViewModel.isMaximized.observe(viewLifecycleOwner) { isMaximized ->
            logger.debug("maximized state to $isMaximized")
            // While the sticker pane is open, the change is passed on as an event instead of
            // hiding the input directly.
            if (playbackChatViewModel.isStickerPaneShown()) {
                vodChatViewModel.maximizeEvent.call()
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
        playbackChatViewModel.liveVideo.observe(viewLifecycleOwner) {
            vodChatViewModel.setVideo(it)
        }
    }

    private fun setupList() {
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.exceptionLayout)
        binding.list.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
        binding.pullToRefresh.setOnRefreshListener {
            refreshComments()
        }
    }

    private fun observeOverlayHeights() {
        chatOverlayViewModel.videoInfoHeight.observe(viewLifecycleOwner) {
            // The spacer heights copy the video info and overlay heights only in portrait; in
            // landscape they keep their last size.
            if (playbackChatViewModel.isLandscape()) return@observe
            val newSize = chatOverlayViewModel.videoInfoHeight.value ?: 0
            // The height is only changed when it differs, which avoids a layout pass on every
            // identical emission.
            if (newSize != binding.dummyInfo.height) {
                binding.dummyInfo.layoutParams.height = newSize
                binding.dummyInfo.requestLayout()
            }
        }
        chatOverlayViewModel.videoOverlayHeight.observe(viewLifecycleOwner) {
            if (playbackChatViewModel.isLandscape()) return@observe
            val newSize = chatOverlayViewModel.videoOverlayHeight.value ?: 0
            if (newSize != binding.dummyVideo.height) {
                binding.dummyVideo.layoutParams.height = newSize
                binding.dummyVideo.requestLayout()
            }
        }
        // On each global layout, the bottom margin of the list container is set to the write
        // view's height, so the last comment stays visible above the input. A missing
        // MarginLayoutParams is treated as a margin of 0.
        RxView.globalLayouts(binding.messageWriteView).subscribe {
            val height = binding.messageWriteView.height
            if (((binding.pullToRefresh.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != height) {
                binding.pullToRefresh.setMarginBottom(height)
                binding.pullToRefresh.requestLayout()
            }
        }.bind(vodChatViewModel)
    }

    private fun observeVodChatData() {
        vodChatViewModel.items.observe(viewLifecycleOwner) {
            // The adapter is updated before the spinner stops and before the view model is told,
            // so later position lookups match the displayed items.
            adapter.u0(it)
            binding.pullToRefresh.isRefreshing = false
            commentViewModel.onCommentsUpdated()
        }
        vodChatViewModel.showLiveHistoryChat.observe(viewLifecycleOwner) { previousChat ->
            if (closeInputIfOpen()) return@observe
            BALog()
                .setSceneId("video_end")
                .setAction(BAAction.CLICK)
                .setClassifier("chat_replay")
                .send()
            showInOverlay(
                binding.infoSizePane,
                LiveHistoryChatFragment::class.java,
                bundleOf(
                    "videoSeq" to playbackChatViewModel.videoSeq,
                    "channelSeq" to playbackChatViewModel.channelSeq,
                    "previousChat" to previousChat
                ),
                "LiveHistoryChatFragment"
            )
        }
        vodChatViewModel.hideLiveHistoryChat.observe(viewLifecycleOwner) {
            hideOverlay(binding.infoSizePane, "LiveHistoryChatFragment")
        }
    }

    private fun observeVodEvent() {
        vodChatViewModel.minimizeEvent.observe(viewLifecycleOwner) {
            playbackViewModel.minimize()
        }
    }

    private fun observeMessageSent() {
        commentViewModel.commentCreated.observe(viewLifecycleOwner) {
            VProgressDimmedDialogHelper.dismiss()
            messageWriteView.clear()
            messageWriteView.hideInput()
        }
    }

    private val messageSendExecutor = object : MessageWriteView.MessageSendExecutor {
        override fun execute() {
            val message = messageWriteView.getMessage()
            val vSticker: Sticker? = messageWriteView.getVSticker()?.let { Sticker(it) }
            VProgressDimmedDialogHelper.show(
                requireActivity(),
                true,
                commentViewModel::cancelCreateComment
            )
            // The progress dialog can be cancelled through cancelCreateComment; it is dismissed in
            // observeMessageSent when commentCreated fires.
            commentViewModel.createComment(CommentParam(message.toString(), vSticker))
        }
    }

    private fun initCommentExecutor() {
        commentViewModel.initExecutor(
            fragment = this,
            uiExceptionExecutor = uiExceptionExecutor,
            navigator = navigator,
            location = TAG)
    }

    private fun observePlaybackEvent() {
        playbackChatViewModel.playbackEvent.observe(viewLifecycleOwner) {
            if (playbackChatViewModel.isStickerPaneShown()) {
                vodChatViewModel.playbackEvent.call()
            } else {
                closeInputIfOpen()
            }
        }
    }

    ///스타픽으로
    private fun navigateToStarPick() {
        logger.debug("navigateToStarPick")
        playbackViewModel.onFullSizePaneShown()
        showInOverlay(
            binding.fullSizePane,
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
        playbackViewModel.minimize()
        navigator.navController?.navigate(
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
            binding.infoSizePane,
            ReplyFragment::class.java, args.toBundle(), TAG_REPLY
        )
        // These observers are registered each time a reply is opened; onBack removes all three, so
        // repeated openings do not pile up listeners.
        vodChatViewModel.replyEventLiveData.onBack.observe(viewLifecycleOwner) {
            logger.debug("replyEventLiveData.onBack")
            hideOverlay(binding.infoSizePane, TAG_REPLY)
            vodChatViewModel.replyEventLiveData.onBack.removeObservers(viewLifecycleOwner)
            vodChatViewModel.replyEventLiveData.goToEditComment.removeObservers(viewLifecycleOwner)
            vodChatViewModel.replyEventLiveData.goToChannelMy.removeObservers(viewLifecycleOwner)
        }
        vodChatViewModel.replyEventLiveData.goToEditComment.observe(viewLifecycleOwner) {
            logger.debug("replyEventLiveData.goToEditComment")
            editComment(it)
        }
        vodChatViewModel.replyEventLiveData.goToChannelMy.observe(viewLifecycleOwner) {
            logger.debug("replyEventLiveData.goToChannelMy")
            navigateToChannelMy(it)
        }
    }

    override fun editComment(comment: Comment) {
        // Editing needs both a channel code and a loaded profile, because the edit arguments take
        // the profile's memberId; without them, an error toast is shown.
        if (!playbackChatViewModel.channelCode.isNullOrEmpty() && commentViewModel.profile.value != null) {
            playbackViewModel.onFullSizePaneShown()
            showInOverlay(
                binding.fullSizePane,
                CommentEditFragment::class.java,
                CommentEditFragmentArgs(
                    comment,
                    playbackChatViewModel.communityId ?: "",
                    playbackChatViewModel.channelCode ?: "",
                    commentViewModel.profile.value!!.memberId
                ).toBundle(),
                TAG_COMMENT_EDIT
            )

            // Only onBack removes its own observer and calls onFullSizePaneHidden; the other three
            // exits minimize the player instead.
            vodChatViewModel.commentEditEventLiveData.onBack.observe(viewLifecycleOwner) {
                hideOverlay(binding.fullSizePane, TAG_COMMENT_EDIT)
                vodChatViewModel.commentEditEventLiveData.onBack.removeObservers(viewLifecycleOwner)
                playbackViewModel.onFullSizePaneHidden()
            }

            vodChatViewModel.commentEditEventLiveData.onComplete.observe(viewLifecycleOwner) {
                hideOverlay(binding.fullSizePane, TAG_COMMENT_EDIT)
                playbackViewModel.minimize()
            }

            vodChatViewModel.commentEditEventLiveData.onGoToChannel.observe(viewLifecycleOwner) {
                hideOverlay(binding.fullSizePane, TAG_COMMENT_EDIT)
                playbackViewModel.minimize()
            }

            vodChatViewModel.commentEditEventLiveData.onGoToSticker.observe(viewLifecycleOwner) {
                hideOverlay(binding.fullSizePane, TAG_COMMENT_EDIT)
                playbackViewModel.minimize()
            }

        } else {
            ToastUtil.show(context, R.string.comment_edit_error)
        }
    }

    override fun reportComment(comment: Comment) {
        // Reporting needs a member id, so with no profile loaded the action silently does nothing.
        commentViewModel.profile.value?.memberId?.let { memberId ->
            BottomSheetUtil.reportComment(
                requireActivity(),
                memberId,
                comment.commentId,
                uiExceptionExecutor
            )
                .subscribe({ }, { e: Throwable ->
                    commentViewModel.reportError.value = e
                })
                .bind(commentViewModel)

        }
    }

    override fun deleteComment(comment: Comment) {
        commentViewModel.profile.value?.memberId?.let { memberId ->
            BottomSheetUtil.deleteComment(
                requireActivity(),
                memberId,
                comment.commentId,
                uiExceptionExecutor
            )
                .subscribe({ commentViewModel.removeComment(comment) }, {
                    commentViewModel.deleteError.value = it
                })
                .bind(commentViewModel)
        }
    }

    override fun replyComment(comment: Comment) {
        if (!messageWriteView.isEnabled) {
            checkWriteEnabled()
        } else {
            if (playbackChatViewModel.channelCode != null && commentViewModel.profile.value != null) {
            }
            // A commentable comment opens the reply pane with its text and author. Otherwise only
            // the comment id is sent as the body, with needsRefresh so the reply pane reloads it.
            if (comment.isCommentable) {
                navigateToReply(
                    ReplyFragmentArgs(
                        commentId = comment.commentId,
                        author = comment.author,
                        body = comment.getCommentText() ?: throw Exception(),
                        videoId = playbackChatViewModel.channelCode ?: "",
                        communityId = playbackChatViewModel.communityId ?: "",
                        member = commentViewModel.profile
                            .value,
                        videoEventId = playbackChatViewModel.videoSeq
                    )
                )
            } else
                navigateToReply(
                    ReplyFragmentArgs(
                        videoId = playbackChatViewModel.channelCode ?: "",
                        communityId = playbackChatViewModel.communityId ?: "",
                        body = comment.commentId,
                        needsRefresh = true,
                        member = commentViewModel.profile.value,
                        videoEventId =
                        playbackChatViewModel.videoSeq
                    )
                )
        }
    }


    override fun onDestroyView() {
        // The input is hidden before the view is torn down, so the keyboard or sticker pane does
        // not outlive the view.
        messageWriteView.hideInput()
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
        observeNavigationResult<Pair<Boolean, String?>>("KEY_NEED_REFRESH_COMMENTS") {
            if (it.first) {
                loadComments {
                    it.second?.let { commentId ->
                        commentViewModel.highlightComment(commentId)
                    }
                }
            }
        }

        observeNavigationResult<List<Comment>>("KEY_EDITED_COMMENTS") {
            it.forEach { comment ->
                commentViewModel.updateComment(comment)
            }
        }

        // Every emission of liveVideo repeats the whole setup, so the write view, the observers
        // and the comment list are rebuilt for each new video. Comments are loaded only when a
        // channel code exists.
        playbackChatViewModel.liveVideo.observe(viewLifecycleOwner, {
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
        commentViewModel.showReply.observe(viewLifecycleOwner) {
            navigateToReply(it)
        }

        commentViewModel.writeReply.observe(viewLifecycleOwner) { (args, _) ->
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
        commentViewModel.commentChanged.observe(viewLifecycleOwner) {
            val position = vodChatViewModel.adapterPositionOf(it)
            // Positions outside the adapter's range are ignored, since the adapter and the view
            // model's list can briefly differ.
            if (position >= 0 && adapter.itemCount > position) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun observeLanguageFilter() {
        commentViewModel.showLanguageFilter
            .observe(
                viewLifecycleOwner,
                { commentFilter ->
                    showLanguageFilter(commentFilter)
                }
            )
    }


    private fun observeCommentMoreMenu() {
        commentViewModel.showMoreMenu.observe(viewLifecycleOwner) {
            logger.debug("CommentMoreMenu")
            if (closeInputIfOpen()) return@observe
            bottomSheet.showItems(CommentMenuType.createItems(it, this, true), 1)
        }
    }

    private fun observeWriteEnabled() {
        commentViewModel.isWritable.observe(viewLifecycleOwner) { enabled ->
            messageWriteView.isEnabled = playbackChatViewModel.canWriteComment() && enabled
        }
    }


    private fun observeProfile() {
        commentViewModel.profile.observe(viewLifecycleOwner) {
            // Each profile change checks again whether the current user may write.
            commentViewModel.checkWritable()
        }

        commentViewModel.profileImageUrl.observe(viewLifecycleOwner) {
            messageWriteView.setProfileImageUrl(it)
        }
    }

    private fun observeCommentScroll() {
        commentViewModel.scrollToComment.observe(viewLifecycleOwner) { position ->
            (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
        commentViewModel.highlightCommentPosition.observe(viewLifecycleOwner) { position->
            val itemCount = adapter.itemCount
            // After 300 ms the highlight is cleared with a payload, so only the highlight is
            // redrawn and not the whole item.
            if (0 <= position && itemCount > position) {
                val layoutManager = binding.list.layoutManager as LinearLayoutManager

                // 잠시 후 해당 댓글의 하이라이트를 해제
                binding.list.postDelayed(
                    {
                        adapter.notifyItemChanged(
                            position,
                            CommentHighlight.of(false)
                        )
                    },
                    300
                )
            }
        }
    }

    private fun observeTranslate() {
        commentViewModel.translateEvent.observe(
            viewLifecycleOwner
        ) { comment ->
            commentViewModel.translate(comment, String.format("body.translate(\"%s\")", VSettings.getLanguage()), false)
        }

        commentViewModel.translateReplyEvent.observe(
            viewLifecycleOwner
        ) { comment ->
            commentViewModel.translate(comment, String.format("body.translate(\"%s\")", VSettings.getLanguage()), true)
        }
    }

    private fun observeReaction() {
        commentViewModel.showChannelMy.observe(viewLifecycleOwner) {
            navigateToChannelMy(it)
        }
    }

    private fun observeSortTypeFilter() {
        commentViewModel.showSortTypeFilter.observe(viewLifecycleOwner) { commentFilter ->
            logger.debug("SortTypeFilter")
            if (closeInputIfOpen()) return@observe
            bottomSheet.showItems(SortType.values().map { sortType ->
                SampleBodyItem(
                    Body(
                        0,
                        sortType.toLabel(requireContext()),
                        isSelected = commentFilter.sortType == sortType
                    ),
                    true
                )
            }.onEach { item ->
                item.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The clicked position is assumed to match SortType.values() order, since
                        // the items were built from that same list; out-of-range positions are
                        // ignored.
                        if (0 <= position && SortType.values().size > position) {
                            commentViewModel.loadComments(filter = commentFilter.copy(sortType = SortType.values()[position]))
                        }
                    }
                })
            }, 1)
        }
    }
}
