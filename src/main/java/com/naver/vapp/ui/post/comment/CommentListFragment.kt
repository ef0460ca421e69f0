package com.naver.vapp.ui.post.comment

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.extension.getDescription
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.dialog.VProgressDimmedDialogHelper
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentCommentListBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.post.base.PostUtil
import com.naver.vapp.ui.post.reply.ReplyFragmentArgs
import com.naver.vapp.ui.channeltab.channelhome.board.filter.menu.LanguageFilterMenuType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommentListFragment : Hilt_CommentListFragment(R.layout.O1), LanguageFilterMenuType.Callback, CommentMenuCallback {

    private lateinit var binding99: FragmentCommentListBinding

    private var loadingMore = false

    private val adapter = GroupAdapter<GroupieViewHolder>()

    private val navArgs by navArgs<CommentListFragmentArgs>()

    private val commentViewModel by viewModels<CommentViewModel>()

    private val commentListViewModel by viewModels<CommentListViewModel>()

    private val bottomSheetView: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    private val commentBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }
    }

    private lateinit var messageWriteView: MessageWriteView

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    @Inject
    lateinit var navigator: Navigator

    private val messageSendExecutor = MessageWriteView.MessageSendExecutor {
        val message = messageWriteView.getMessage()
        val sticker = messageWriteView.getVSticker()

        // The dimmed progress dialog can be cancelled, which cancels the pending create request.
        // On success it is dismissed in observeCommentSaved.
        VProgressDimmedDialogHelper.show(requireActivity(), true, commentViewModel::cancelPendingRequest)
        commentViewModel.checkAndCreateComment(
            CommentParam(
                message.toString(),
                sticker?.let { Sticker(it) }
            )
        )

        // The view model's input state is reset right after the request is sent. The write view's
        // own text and sticker preview are cleared only when the save event arrives.
        messageWriteView.resetInputState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialisation runs in onCreate rather than onViewCreated, so the post is loaded once
        // per fragment instance and not again each time the view is recreated from the back stack.
        commentListViewModel.initialize(navArgs.postId, navArgs.darkTheme)
        commentListViewModel.loadPostInfo(navArgs.postId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        initMessageWriteView()

        observeAll()

        // Edits made on the edit screen come back as a list through the back stack. Each one is
        // merged into the loaded comments without a reload.
        getBackStackData("KEY_EDITED_COMMENTS") { comments: List<Comment> ->
            comments.forEach { commentViewModel.updateEditedComment(it) }
        }
        // The callback is tied to the view lifecycle, so it stops intercepting back presses once
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, commentBackPressedCallback)
        commentViewModel.checkCommentAvailability()
    }

    private fun initUi() {
        binding99 = getBinding()
        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binding99.exceptionLayout,
            null,
            navArgs.darkTheme
        )
        binding99.commentViewModel = commentViewModel
        binding99.listViewModel = commentListViewModel
        binding99.imgBack.setOnClickListener {
            handleBackPressed()
        }

        binding99.list.also {
            it.adapter = adapter
            // A grid with a span count of 1 is laid out as a plain vertical list.
            it.layoutManager = GridLayoutManager(it.context, 1)
            // With item animations off, whole-list updates and highlight payloads redraw without
            // cross-fades.
            it.itemAnimator = null
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // A GridLayoutManager is a LinearLayoutManager, so this cast holds for the
                    // manager set just above.
                    val layoutManager = it.layoutManager as LinearLayoutManager

                    // A page request that is already in flight, or a list with no further pages,
                    // must not start another load. The flag is cleared only when new items arrive
                    // in observeComments.
                    if (loadingMore || commentViewModel.hasNextPage.not()) return

                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    val itemCount = it.adapter!!.itemCount
                    // Load the next page when the last five items come into view
                    if (lastVisibleItemPosition >= itemCount - 5) {
                        loadingMore = true
                        // The loading row is appended at once as feedback. It disappears when
                        // adapter.update replaces the whole list with the next emission of items.
                        adapter.add(LoadingItem())
                        commentViewModel.loadNextComments()
                    }
                }
            })
        }

        binding99.pullToRefresh.setOnRefreshListener {
            refreshOrLoad()
        }
    }

    private fun initMessageWriteView() {
        messageWriteView = binding99.messageWriteView
        messageWriteView.apply {
            bindViewModel(globalViewModel, viewLifecycleOwner)
            if (navArgs.darkTheme) {
                applyDarkTheme()
            }
            setStickerPreviewHolder(binding99.stickerPreviewHolder)
            setMessageSendExecutor(messageSendExecutor)
            setHint(getString(R.string.c00))
            setReplyMode(false)
            setMessageViewEditTextOnClickListener(
                object : MessageWriteView.MessageViewEditTextOnClickListener {
                    override fun onClickWhenEnabled() {
                        commentListViewModel.logCommentWrite()
                    }

                    override fun onClickWhenDisabled() {
                        commentListViewModel.logCommentWrite()
                        showErrorDialogWhenMessageWriteDisabled()
                    }
                }
            )

            setMessageViewStickerOnClickListener(
                object : MessageWriteView.MessageViewStickerOnClickListener {
                    override fun onClickWhenEnabled() {
                        commentListViewModel.logCommentSticker()
                    }

                    override fun onClickWhenDisabled() {
                        commentListViewModel.logCommentSticker()
                        showErrorDialogWhenMessageWriteDisabled()
                    }
                }
            )
        }
    }

    private fun showErrorDialogWhenMessageWriteDisabled() {
        // An explicit false shows the fixed "disabled" dialog. Any other state asks the server
        // why, and its error is routed to the common error handler.
        if (commentListViewModel.commentEnabled.value == false) {
            PostUtil.showErrorDialog(
                requireActivity(),
                getString(R.string.df)
            )
        } else {
            commentViewModel.checkComment()
                .subscribe({ }) {
                    commentViewModel.commonErrorEvent.value = it
                }
                .bind(commentViewModel)
        }
    }

    private fun showMessageWriteView() {
        uiExceptionExecutor.dismiss()
        val color = if (commentListViewModel.isDarkTheme) {
            ContextCompat.getColor(requireContext(), R.color.re)
        } else {
            ContextCompat.getColor(requireContext(), R.color.El)
        }
        binding99.containerTitleBar.setBackgroundColor(color)
        binding99.messageWriteView.visibility = View.VISIBLE
    }

    private fun showCommentError(throwable: Throwable) {
        uiExceptionExecutor.dismiss()
        uiExceptionExecutor.handleException(throwable)

        val color = if (commentListViewModel.isDarkTheme) {
            ContextCompat.getColor(requireContext(), R.color.Lb)
        } else {
            ContextCompat.getColor(requireContext(), R.color.El)
        }
        binding99.containerTitleBar.setBackgroundColor(color)
        binding99.messageWriteView.visibility = View.GONE
    }

    private fun showFilterMenu(commentFilter: CommentFilter) {
        bottomSheetView.showItems(
            LanguageFilterMenuType.createAllLanguageItems(
                requireContext(),
                AuthorLanguageFilterManager.from(requireContext()).authorLanguages,
                commentFilter.authorLanguage,
                this,
                navArgs.darkTheme
            ),
            navArgs.darkTheme
        )
    }

    private fun initCommentViewModel(channelCode: String, channelName: String, member: Member?) {
        commentViewModel.initParam(
            CommentType.POST,
            navArgs.postId,
            true,
            channelCode,
            channelName,
            navArgs.darkTheme,
            null,
            false,
            true
        )
        val commentId = navArgs.targetCommentId
        // A deep link to a specific comment forces LATEST sort, so the target can be located.
        // Otherwise the default filter is used.
        val filter = if (commentId.isNullOrEmpty()) CommentFilter() else CommentFilter(sortType = SortType.LATEST)
        // The completion callback scrolls to and highlights the linked comment only after the
        // first page has loaded. Both steps do nothing when no comment id was given.
        commentViewModel.requestFirstComments(commentId, filter, true, {
            if (commentId != null) {
                commentViewModel.scrollToCommentItem(commentId)
                commentViewModel.highlightComment(commentId)
            }
        }, true)
    }

    private fun navigateToReply(args: ReplyFragmentArgs) {
        navigator.openReply(args, NavParams(animationType = NavAnimationType.NONE))
    }

    private fun observeCommentFilter() {
        commentViewModel.filterEvent.observe(viewLifecycleOwner) { showFilterMenu(it) }
    }

    private fun observeCommentSaved() {
        commentViewModel.commentSelectEvent.observe(viewLifecycleOwner) {
            VProgressDimmedDialogHelper.dismiss()
            messageWriteView.resetInput()
            messageWriteView.clearStickerPreview()
            // Saving a comment tells the previous screen, through back-stack data, to refresh this
            // post.
            setBackStackData("KEY_REFRESH_POST_ID", commentListViewModel.postId, false)
            commentListViewModel.logPostComment(commentViewModel.myMember.value)
        }
    }

    private fun observeCommentUpdate() {
        commentViewModel.totalCommentCount.observe(viewLifecycleOwner) {
            // Every change to the total count is passed back, paired with true, so the previous
            // screen can refresh and show the new count.
            setBackStackData(
                "KEY_NEED_REFRESH_COMMENTS",
                Pair(true, it),
                false
            )
            setBackStackData("KEY_REFRESH_POST_ID", commentListViewModel.postId, false)
        }
    }

    private fun observeCommentIndexLike() {
        commentViewModel.likeUpdateEvent.observe(viewLifecycleOwner) {
            commentListViewModel.logCommentLike(it)
        }
    }

    private fun observeCommentError() {
        commentViewModel.observeError(this, uiExceptionExecutor, navigator, TAG) {
            // Both error paths stop the pull-to-refresh spinner, then hide the write box and show
            // the error view.
            if (binding99.pullToRefresh.isRefreshing) {
                binding99.pullToRefresh.isRefreshing = false
            }
            showCommentError(it)
        }
    }

    private fun observeComments() {
        commentViewModel.items.observe(viewLifecycleOwner) {
            if (binding99.pullToRefresh.isRefreshing) {
                binding99.pullToRefresh.isRefreshing = false
            }

            // Any successful load clears an error view and brings the write box back.
            showMessageWriteView()

            adapter.update(it)
            if (loadingMore) loadingMore = false
            commentViewModel.invokePendingCallback()
        }
    }

    private fun observeCommentMenu() {
        commentViewModel.commentReportEvent.observe(viewLifecycleOwner) {
            bottomSheetView.showItems(
                CommentMenuType.createSampleBodyItems(
                    it,
                    this,
                    navArgs.darkTheme
                ),
                navArgs.darkTheme
            )
        }
    }

    private fun observeMemberAndProfile() {
        commentViewModel.myMember.observe(viewLifecycleOwner) {
            commentViewModel.checkCommentAvailability()
        }
        commentViewModel.myProfileImageUrl.observe(viewLifecycleOwner) {
            messageWriteView.setProfileImageUrl(it)
        }
    }

    private fun observeCommentScrollAndHighlight() {
        commentViewModel.scrollToItemEvent.observe(viewLifecycleOwner) {
            val itemCount = adapter.itemCount
            // Positions come from the view model and can be stale after the adapter changes.
            // Anything outside 0 until itemCount is dropped, so a stale index never reaches the
            // layout manager.
            if (it < 0 || itemCount <= it) return@observe

            // Scroll so that the comment sits in the middle of the list
            val rv = binding99.list
            val layoutManager = rv.layoutManager as LinearLayoutManager
            // Posting waits 300 ms so the list has laid out the new items first. The offset of
            // half the list height puts the target row's top edge at the vertical middle rather
            // than at the top.
            binding99.list.postDelayed({ layoutManager.scrollToPositionWithOffset(it, layoutManager.height / 2) }, 300L)
        }

        commentViewModel.highlightPositionEvent.observe(viewLifecycleOwner) {
            val itemCount = adapter.itemCount
            if (it < 0 || itemCount <= it) return@observe

            val layoutManager = binding99.list.layoutManager as LinearLayoutManager
            // This runs 100 ms after the scroll above so that the row is already bound when the
            // highlight payload arrives. Passing a payload lets the item update only its highlight
            // instead of rebinding fully.
            binding99.list.postDelayed({
                adapter.notifyItemChanged(
                    it,
                    CommentHighlight.forTheme(commentListViewModel.isDarkTheme)
                )
            }, 400)
        }
    }

    private fun observeTranslation() {
        commentViewModel.translateCommentEvent.observe(viewLifecycleOwner) {
            // The translation condition embeds the user's chosen target language. The last
            // argument chooses whether language detection is skipped.
            val condition = String.format("body.translate(\"%s\")", VSettings.getTranslationLanguage())
            commentViewModel.translateComment(it, condition, false)
        }

        commentViewModel.translateCommentRetryEvent.observe(viewLifecycleOwner) {
            val condition = String.format("body.translate(\"%s\")", VSettings.getTranslationLanguage())
            commentViewModel.translateComment(it, condition, true)
        }
    }

    private fun observeGlobalRefresh() {
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                refreshOrLoad()
            }
        )
    }

    private fun initChannelJoinObservers() {
        globalViewModel.channelJoinEvent.observe(viewLifecycleOwner, EventObserver { handleChannelEvent(it) })
    }

    private fun handleChannelEvent(event: ChannelJoinEvent?) {
        // Every join event, whatever its kind, triggers a reload.
        if (event is ChannelJoinEvent) {
            refreshOrLoad()
        }
    }

    private fun observeReplyEvents() {
        commentViewModel.replyEvent.observe(viewLifecycleOwner) {
            navigateToReply(it.copyReplyArgs())
        }

        commentViewModel.replyWithCommentEvent.observe(viewLifecycleOwner) {
            val args = it.first

            // The reply event is always logged, even when writing is disabled and only the error
            // dialog is shown.
            if (!messageWriteView.isEnabled) {
                showErrorDialogWhenMessageWriteDisabled()
            } else {
                navigateToReply(args.copyReplyArgs())
            }
            commentListViewModel.logCommentReply(it.second)
        }
    }

    private fun observePostLoaded() {
        commentListViewModel.postEvent.observe(viewLifecycleOwner) {
            // Pending requests are cancelled before leaving. The screen is then popped and
            // replaced by the media viewer for official videos, or by the post entry otherwise.
            commentViewModel.cancelPendingRequest()
            requireActivity().onBackPressed()
            if (it.officialVideo != null) {
                navigator.openVideo(it.toVideo())
            } else {
                navigator.openPostEntry(it.postId, clearTop = true, fromSource = FromSource.REPLY)
            }
        }
    }

    private fun observeLoadError() {
        commentListViewModel.errorEvent.observe(viewLifecycleOwner) {
            if (binding99.pullToRefresh.isRefreshing) {
                binding99.pullToRefresh.isRefreshing = false
            }
            showCommentError(it)
        }
    }

    private fun observeChannelCode() {
        commentListViewModel.channelEvent.observe(viewLifecycleOwner) {
            // Both channel values are force-unwrapped, so channelEvent must only fire after
            // channelCode and channelName are set. Otherwise this observer throws.
            initCommentViewModel(
                commentListViewModel.channelCode.value!!,
                commentListViewModel.channelName.value!!,
                null
            )
            messageWriteView.setObjectTarget(
                ObjectType.CHANNEL,
                ChannelCode.toChannelSeq(commentListViewModel.channelCode.value ?: "")?.toLong() ?: -1L
            )
        }
    }

    private fun observeMemberClick() {
        commentViewModel.authorEvent.observe(viewLifecycleOwner) {
            navigator.openMemberInChannel(
                channelCode = it.channelCode,
                targetMemberId = it.memberId
            )
        }
    }

    private fun observeSortMenu() {
        commentViewModel.sortFilterEvent.observe(viewLifecycleOwner) { commentFilter ->
            val sortItems = SortType.values().map { sortType ->
                SampleBodyItem(
                    Body(
                        0,
                        sortType.getDescription(requireContext()),
                        selected = sortType == commentFilter.sortType
                    ),
                    navArgs.darkTheme
                ).apply {
                    addClickListener(object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            if (position in SortType.values().indices) {
                                commentViewModel.requestFirstComments(
                                    commentFilter = commentFilter.copy(
                                        sortType = SortType.values()[position]
                                    )
                                )
                            }
                        }
                    })
                }
            }
            bottomSheetView.showItems(
                sortItems,
                navArgs.darkTheme
            )
        }
    }

    private fun observeCommentIndex() {
        commentViewModel.scrollPositionEvent.observe(viewLifecycleOwner) {
            val itemCount = adapter.itemCount
            if (it < 0 || itemCount <= it) return@observe

            adapter.notifyItemChanged(it)
        }
    }

    private fun observeWriteEnabled() {
        commentViewModel.checkCommentResultLive.observe(viewLifecycleOwner) {
            // Writing is enabled only when both the post allows comments and the view model allows
            // writing. An unknown commentEnabled value counts as disabled.
            messageWriteView.isEnabled = (
                commentListViewModel.commentEnabled.value
                    ?: false
                ) && it
        }
    }

    private fun observeAll() {
        // The channel observer is registered first because it initialises the comment view model,
        // which the other observers read from.
        observeChannelCode()
        observeComments()
        observeWriteEnabled()
        observePostLoaded()
        observeCommentSaved()
        observeCommentUpdate()
        observeReplyEvents()
        observeSortMenu()
        observeCommentFilter()
        observeCommentMenu()
        observeCommentScrollAndHighlight()
        observeCommentIndex()
        observeTranslation()
        observeMemberAndProfile()
        observeCommentIndexLike()
        observeCommentError()
        observeMemberClick()
        initChannelJoinObservers()
        observeGlobalRefresh()
        observeLoadError()
    }

    private fun refreshOrLoad() {
        // No filter means post info has not loaded yet, so a refresh restarts from loading the
        // post. After that, only comments are reloaded.
        if (commentViewModel.filter.value == null) {
            commentListViewModel.loadPostInfo(navArgs.postId)
        } else {
            loadComments()
        }
    }

    private fun loadComments(onCommentLoadCompleted: (() -> Unit)? = null) {
        if (binding99.pullToRefresh.isRefreshing.not()) {
            binding99.pullToRefresh.isRefreshing = true
        }
        // A refresh keeps the current sort and language filter. It falls back to defaults only
        // when none is set.
        val currentFilter = commentViewModel.filter.value ?: CommentFilter()
        commentViewModel.requestFirstComments(
            commentFilter = currentFilter,
            onCommentLoadCompleted = onCommentLoadCompleted
        )
    }

    override fun onLanguageSelected(selected: AuthorLanguage?) {
        // Language selection is ignored until a comment filter exists.
        val currentFilter = commentViewModel.filter.value ?: return
        commentViewModel.requestFirstComments(
            commentFilter = currentFilter.copy(
                authorLanguage = selected?.languageCode,
                authorLanguageName = selected?.languageLabel
            )
        )
    }

    override fun onEdit(comment: Comment) {
        commentListViewModel.post?.channel?.let { channelInfo ->
            navigator.mainController?.let { controller ->
                val memberId = commentViewModel.myMember.value?.memberId
                // Without a member id the edit screen is not opened.
                val bundle = if (memberId != null) {
                    CommentEditFragmentArgs(
                        comment = comment,
                        channelName = channelInfo.channelName,
                        channelCode = channelInfo.channelCode,
                        memberId = memberId,
                        darkTheme = commentViewModel.themeDark
                    ).toBundle()
                } else {
                    return@let
                }
                controller.safeNavigate(R.id.Fd, bundle)
            }
        }
    }

    override fun onRestoreNavigationBar(window: Window) {
        if (navArgs.darkTheme) {
            setNavigationBarBlack(window)
        } else {
            super.onRestoreNavigationBar(window)
        }
    }

    override fun reportComment(comment: Comment) {
        // Report and delete require a known member id. Without one the tap does nothing.
        commentViewModel.myMember.value?.memberId?.let { memberId ->
            BottomSheetUtil.reportComment(
                requireActivity(),
                memberId,
                commentViewModel.myMember.value?.isOfficial() ?: false,
                comment.commentId,
                comment.hasStarReaction,
                uiExceptionExecutor,
                commentListViewModel.isDarkTheme
            ).subscribe(
                { },
                { commentViewModel.apiDialogErrorEvent.value = it }
            ).bind(commentViewModel)
        }
    }

    override fun onRestoreStatusBar(window: Window) {
        if (navArgs.darkTheme) {
            setStatusBarColor(window, ContextCompat.getColor(requireContext(), R.color.re))
        } else {
            super.onRestoreStatusBar(window)
        }
    }

    override fun onDelete(comment: Comment) {
        commentViewModel.myMember.value?.memberId?.let { memberId ->
            BottomSheetUtil.deleteComment(
                requireActivity(),
                memberId,
                comment.commentId,
                uiExceptionExecutor,
                commentViewModel.themeDark
            ).subscribe(
                { commentViewModel.removeComment(comment) },
                { commentViewModel.uiErrorEvent.value = it }
            ).bind(commentViewModel)
        }
    }

    override fun onReply(comment: Comment) {
        if (!messageWriteView.isEnabled) {
            showErrorDialogWhenMessageWriteDisabled()
            return
        }

        val channel = commentListViewModel.post?.channel ?: return
        val me = commentViewModel.myMember.value ?: return
        // For a reply, the reply screen targets the parent thread and addresses the reply's
        // author. For a top-level comment, the comment itself is the target.
        if (comment.isReply) {
            // A reply comment must carry its parent id. Without one this throws instead of opening
            // the reply screen.
            val replyTargetId = comment.parentCommentId ?: throw Exception()
            val commentId = comment.commentId
            val author = comment.author
            navigateToReply(
                ReplyFragmentArgs(
                    commentId,
                    author,
                    replyTargetId,
                    channelCode = channel.channelCode,
                    channelName = channel.channelName,
                    activateInput = true,
                    openKeyboard = false,
                    myMemberProfile = me,
                    darkTheme = commentViewModel.themeDark
                )
            )
        } else {
            navigateToReply(
                ReplyFragmentArgs(
                    commentId = comment.commentId,
                    channelCode = channel.channelCode,
                    channelName = channel.channelName,
                    activateInput = true,
                    openKeyboard = false,
                    myMemberProfile = me,
                    darkTheme = commentViewModel.themeDark
                )
            )
        }
    }

    /**
     * The copy always sets the input focus and leaves the keyboard closed, whatever the incoming
     * args say.
     */
    private fun ReplyFragmentArgs.copyReplyArgs() =
        ReplyFragmentArgs(
            commentId = commentId,
            targetAuthor = targetAuthor,
            targetReplyId = targetReplyId,
            channelCode = channelCode,
            channelName = channelName,
            activateInput = true,
            openKeyboard = false,
            myMemberProfile = myMemberProfile,
            darkTheme = darkTheme,
            videoSeq = videoSeq
        )

    companion object {
        const val TAG = "CommentFragment"
    }

    private fun handleBackPressed() {
        // Back only pops the stack when the write box is set up and empty. While text is typed,
        // back presses are consumed and do nothing, so a draft is not lost by accident.
        if (::messageWriteView.isInitialized && !messageWriteView.hasInputText()) {
            popBackStackOnce()
        }
    }
}
