package com.naver.vapp.ui.post.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.extension.getDescription
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.appupdate.AppUpdateUtil
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.dialog.VProgressDimmedDialogHelper
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentPostBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.store.main.StickerModel
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.board
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.toVideoModel
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.board.filter.menu.LanguageFilterMenuType
import com.naver.vapp.ui.channeltab.writing.WritingHelper
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.post.comment.CommentEditFragmentArgs
import com.naver.vapp.ui.post.comment.CommentFilter
import com.naver.vapp.ui.post.comment.CommentHighlight
import com.naver.vapp.ui.post.comment.CommentMenuCallback
import com.naver.vapp.ui.post.comment.CommentMenuType
import com.naver.vapp.ui.post.comment.CommentType
import com.naver.vapp.ui.post.comment.CommentViewModel
import com.naver.vapp.ui.post.comment.parentCommentId
import com.naver.vapp.ui.post.comment.isReply
import com.naver.vapp.ui.post.reply.ReplyFragmentArgs
import com.naver.vapp.ui.post.starpick.StarPickFragmentArgs
import com.naver.vapp.ui.web.WebViewFragmentArgs
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.internal.functions.Functions
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class PostFragment : Hilt_PostFragment(
    R.layout.Q3
), PostMenuCallback, CommentMenuCallback {
    companion object {
        private val TAG = "PostFragment"
    }

    @Inject
    lateinit var navigator: Navigator

    private val postViewModel: PostViewModel by viewModels()
    private val postCommentViewModel: PostCommentViewModel by viewModels()
    private val commentViewModel: CommentViewModel by viewModels()

    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
    internal val args by navArgs<PostFragmentArgs>()

    private val bottomSheetView: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    private val postMoveBottomSheet: PostMoveBottomSheet by lazy {
        PostMoveBottomSheet(childFragmentManager)
    }

    private lateinit var binding: FragmentPostBinding
    private var refreshComment = false

    private lateinit var messageWriteView: MessageWriteView

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private val isBottomPaddingEnabled = false

    /**
     * N7 레이아웃을 쓰는 첫 아이템의 위치, 없으면 Int.MAX_VALUE
     */
    private var todayPosition = Int.MAX_VALUE

    /**
     * 레이아웃이 끝날 때마다 [todayPosition] 을 다시 계산
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Reset before scanning so that when the N7 item disappears, the app bar check in
            // onScrolled stops matching a stale position.
            todayPosition = Int.MAX_VALUE
            val itemCount = adapter.itemCount
            for (index in 0 until itemCount) {
                val viewType: Int = adapter.getItemViewType(index)
                // Only the first N7 item counts; the scan stops there, so the cost is the index of
                // that item, or every item when none exists.
                if (viewType == R.layout.N7) {
                    todayPosition = index
                    return@OnGlobalLayoutListener
                }
            }
        }

    /**
     * 송신
     */
    private val messageSendExecutor: MessageWriteView.MessageSendExecutor =
        object : MessageWriteView.MessageSendExecutor {
            override fun execute() {
                val message: CharSequence = messageWriteView.message
                val sticker: StickerModel? = messageWriteView.vSticker
                VProgressDimmedDialogHelper.show(
                    requireActivity(),
                    true,
                    { commentViewModel.cancelPendingRequest() }
                )
                commentViewModel.checkAndCreateComment(
                    CommentParam(
                        message.toString(),
                        sticker?.let { Sticker(it) }
                    )
                )
                sendCommentAddLog()
            }
        }

    private val receiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                reloadComments()
            }
        }

    private fun observeProfile() {
        commentViewModel.myMember.observe(viewLifecycleOwner) {
            commentViewModel.checkCommentAvailability()
        }
        commentViewModel.myProfileImageUrl.observe(viewLifecycleOwner) {
            messageWriteView.setProfileImageUrl(it)
        }
    }

    private fun observeCommentScrollAndHighlight() {
        commentViewModel.scrollToItemEvent.observe(
            viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(position: Int) {
                    // Comment positions from the view model count from the first comment, so the
                    // offset of the post items ahead of them is added to get the adapter index.
                    val index = position + postCommentViewModel.getPostCount()
                    // Events can arrive while the adapter still holds an older list, so
                    // out-of-range indexes are dropped instead of being scrolled to.
                    if (index >= 0 && adapter.itemCount > index) {
                        (binding.list.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(index, 0)
                        adapter.notifyItemChanged(index, CommentHighlight.forTheme(true))
                    }
                }
            }
        )

        commentViewModel.highlightPositionEvent.observe(viewLifecycleOwner) {
            val index = it + postCommentViewModel.getPostCount()
            val itemCount = adapter.itemCount
            if (index >= 0 && itemCount > index) {
                // This layoutManager value is not used by the delayed update.
                val layoutManager = binding.list.layoutManager as LinearLayoutManager
                // The highlight payload is posted 400 ms later so it lands after the list has
                // rebound from the comment load, rather than being overwritten by that rebind.
                binding.list.postDelayed(
                    {
                        adapter.notifyItemChanged(index, CommentHighlight.forTheme(false))
                    },
                    400L
                )
            }
        }
    }

    private fun observeTranslate() {
        commentViewModel.translateCommentEvent.observe(viewLifecycleOwner) {
            // The translate expression carries the current app language, such as "ko" giving
            // body.translate("ko"); the retry event sends the same expression with the retry flag
            // set to true.
            commentViewModel.translateComment(it, String.format("body.translate(\"%s\")", VSettings.getLanguage()), false)
        }
        commentViewModel.translateCommentRetryEvent.observe(viewLifecycleOwner) {
            commentViewModel.translateComment(it, String.format("body.translate(\"%s\")", VSettings.getLanguage()), true)
        }
    }

    private fun observeGlobalRefresh() {
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            refreshComments()
        })
    }

    private fun observeFeedPreview() {
        postViewModel.mediaViewerEvent.observe(viewLifecycleOwner) { p ->
            val targetPost = p.first
            val isLive = p.second
            val postIds = postViewModel.feedPreviews()
            // indexOf returns -1 when the clicked post is not among the previews.
            val startIndex = postIds.indexOf(targetPost)
            navigator.openMediaViewer(
                previews = FeedPreviewArgs(postIds),
                index = startIndex,
                autoPlay = isLive,
                channelSeq = ChannelCode.toChannelSeq(postViewModel.post.value!!.channelCode) ?: -1
            )
        }
    }

    private fun observeReplies() {
        commentViewModel.replyEvent.observe(viewLifecycleOwner) {
            navigateToReply(it)
        }
        commentViewModel.replyWithCommentEvent.observe(viewLifecycleOwner) {
            logCommentReply(it.second)
            if (!messageWriteView.isEnabled) {
                showErrorDialogWhenMessageWriteDisabled()
            } else {
                navigateToReply(it.first)
            }
        }
    }

    private fun observeChannelNavigation() {
        postViewModel.goToChannelEvent.observe(viewLifecycleOwner) {
            // Logging and navigation are both skipped while either value is missing.
            if (postViewModel.channelCode.value != null && postViewModel.channelName.value != null) {
                postViewModel.logChannelClick()
                navigator.openChannelTab(
                    channelCode = postViewModel.channelCode.value!!,
                    channelName = postViewModel.channelName.value!!
                )
            }
        }
    }

    private fun observePost() {
        postViewModel.post.observe(viewLifecycleOwner) {
            it.channel?.channelName?.let { channelName ->
                binding.appBarSubtitle.text = channelName
            }
            it.board?.let { board ->
                board.title?.let { title ->
                    binding.appBarTitle.text = title
                }
            }
        }

        postViewModel.items.observe(viewLifecycleOwner) {
            postCommentViewModel.setPostList(it)
        }

        postViewModel.clearEvent.observe(viewLifecycleOwner) {
            adapter.clear()
        }

        commentViewModel.items.observe(viewLifecycleOwner) {
            postCommentViewModel.setCommentList(it)
            // The flag is cleared once per comment delivery. Nothing in this class sets it to
            // true.
            if (refreshComment) {
                refreshComment = false
            }
        }

        postCommentViewModel.items.observe(viewLifecycleOwner) {
            // Post and comment items are merged by postCommentViewModel, and the combined list is
            // pushed to the adapter here. The pull-to-refresh spinner stops only after that.
            adapter.update(it.orEmpty())
            binding.pullToRefresh.isRefreshing = false
            commentViewModel.invokePendingCallback()
        }

        commentViewModel.authorEvent.observe(viewLifecycleOwner, ::navigateToChannelMy)

        postViewModel.authorClickEvent.observe(viewLifecycleOwner) {
            postViewModel.post.value?.author?.let { author ->
                navigateToChannelMy(author)
            }
        }

        postViewModel.translatePostClickEvent.observe(viewLifecycleOwner) {
            postViewModel.post.value?.let { post ->
                postViewModel.onPostInfo(post)
            }
        }

        postViewModel.boardItemClickEvent.observe(viewLifecycleOwner) {
            postViewModel.logGotoBoard()
            navigateToChannel()
        }

        postViewModel.linkEvent.observe(viewLifecycleOwner) { url ->
            if (!NavigatorForScheme.openScheme(activity as HomeActivity, url)) {
                navigator.mainController?.let {
                    it.safeNavigate2(
                        R.id.D60,
                        WebViewFragmentArgs(url, showToolbar = true).toBundle()
                    )
                }
            }
        }

        postViewModel.unknownContentEvent.observe(viewLifecycleOwner) {
            AppUpdateUtil.getInstance(activity).launchUpdateStore()
        }

        postViewModel.loadErrorEvent.observe(viewLifecycleOwner) {
            updateAppBarVisibility(isShow = true)
            // Channel and board details carried on the API error still fill in the app bar, and
            // they seed channelCode and channelName so that channel navigation keeps working after
            // the post fails to load.
            val exception = it as? FanshipApiException
            exception?.channel?.let { channel ->
                binding.appBarSubtitle.text = channel.channelName
                postViewModel.channelCode.value = channel.channelCode
                postViewModel.channelName.value = channel.channelName
            }

            exception?.board?.let { board ->
                binding.appBarTitle.text = board.title
            }
            // The more menu is hidden because its items need a loaded post.
            BindingAdapters.setVisible(binding.imgMore, false)
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(it)
        }

        postViewModel.translationErrorEvent.observe(viewLifecycleOwner) {
            ToastUtil.showShortResourceToast(requireContext(), R.string.WP)
        }

        postViewModel.webLinkEvent.observe(viewLifecycleOwner) { url ->
            if (!NavigatorForScheme.openScheme(activity as HomeActivity, url)) {
                navigator.openWebView(
                    url = url
                )
            }
        }
    }

    private fun observeCommentChanged() {
        postViewModel.reactionPositionEvent.observe(viewLifecycleOwner) {
            val itemCount = adapter.itemCount
            if (it >= 0 && itemCount > it) {
                adapter.notifyItemChanged(it)
            }
        }
    }

    private fun observeReaction() {
        postViewModel.shareEvent.observe(viewLifecycleOwner) {
            val post = postViewModel.post.value
            if (post != null) {
                postViewModel.logShare()
                onShare(post)
            }
        }

        postViewModel.profileClickEvent.observe(viewLifecycleOwner, ::navigateToChannelMy)

        postViewModel.starPickMoreClickEvent.observe(viewLifecycleOwner) {
            navigateToStarPick()
        }

        postViewModel.likeErrorEvent.observe(
            viewLifecycleOwner
        ) { throwable: Throwable ->
            if (uiExceptionExecutor == null || throwable !is FanshipApiException || 704 != throwable.apiErrorCode) {
                PostUtil.showApiErrorDialog(
                    requireActivity(),
                    throwable
                )
            } else {
                uiExceptionExecutor.dismiss()
                uiExceptionExecutor.handleException(throwable)
            }
        }

        postViewModel.likeCompleteEvent.observe(viewLifecycleOwner) {
            val post = postViewModel.post.value ?: return@observe
            post.postId?.let {
                // The post id is left for the previous screen so that it refreshes this post's
                // counts when the user goes back.
                setBackStackData(
                    "KEY_REFRESH_POST_ID",
                    it,
                    false
                )
            }
        }
    }

    private fun observeCommentFilter() {
        commentViewModel.sortFilterEvent.observe(viewLifecycleOwner) { commentFilter ->
            logCommentOrder(commentFilter)
            val items: MutableList<BottomViewItem<*>> = ArrayList()
            for (sortType in SortType.values()) {
                val item: BottomViewItem<*> = SampleBodyItem(
                    Body(
                        0,
                        description = sortType.getDescription(requireContext()),
                        selected = sortType === commentFilter.sortType
                    )
                )
                item.addClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        val size = SortType.values().size
                        // The clicked row position maps straight onto SortType.values(), because
                        // the rows were added in that same order; any other position is ignored.
                        if (position >= 0 && size > position) {
                            commentViewModel.requestFirstComments(
                                commentFilter = commentFilter.copy(
                                    sortType = SortType.values()[position]
                                )
                            )
                        }
                    }
                })
                items.add(item)
            }
            bottomSheetView.showItems(items)
        }
    }

    private fun observeCommentEnabled() {
        postViewModel.commentEnabled.observe(viewLifecycleOwner) {
            if (!it) {
                messageWriteView.isEnabled = false
                messageWriteView.setHint(getString(R.string.df))
            }
        }
        commentViewModel.checkCommentResultLive.observe(viewLifecycleOwner) {
            // Writing is allowed only when the post accepts comments and the view model reports
            // the user may write; a post that has not loaded counts as not accepting comments.
            messageWriteView.isEnabled =
                (postViewModel.post.value?.isCommentEnabled ?: false) && it
        }
    }

    private fun observeCommentCreated() {
        commentViewModel.commentSelectEvent.observe(viewLifecycleOwner) { comment ->
            VProgressDimmedDialogHelper.dismiss()
            messageWriteView.resetInput()
            messageWriteView.hideKeyboard()
            logCommentOccur(comment)
            postViewModel.post.value?.postId?.let { postId ->
                setBackStackData("KEY_REFRESH_POST_ID", postId, false)
            }
            postViewModel.updateCommentCount(true)
        }
    }

    private fun observeRefreshComments() {
        commentViewModel.commentCountEvent.observe(viewLifecycleOwner) {
            // The pair says that the comments need reloading, plus the id from the removal event
            // for the previous screen to use.
            setBackStackData("KEY_NEED_REFRESH_COMMENTS", true to it, false)
            postViewModel.post.value?.postId?.let { postId ->
                setBackStackData("KEY_REFRESH_POST_ID", postId, false)
            }
            postViewModel.updateCommentCount(false)
        }
    }

    private fun observeLanguageFilter() {
        commentViewModel.filterEvent.observe(viewLifecycleOwner) { commentFilter ->
            showLanguageFilter(commentFilter)
        }
    }

    private fun observeCommentMenu() {
        commentViewModel.commentReportEvent.observe(viewLifecycleOwner) {
            bottomSheetView.showItems(
                CommentMenuType.createSampleBodyItems(it, this)
            )
        }
    }

    private fun observeCommentUpdates() {
        commentViewModel.scrollPositionEvent.observe(viewLifecycleOwner) {
            val index = postCommentViewModel.getPostCount() + it
            val itemCount = adapter.itemCount
            if (index >= 0 && itemCount > index) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun observeCommentLike() {
        commentViewModel.likeUpdateEvent.observe(viewLifecycleOwner) {
            logCommentLike(it)
        }
    }

    private fun initCommentViewModel() {
        commentViewModel.observeError(this, uiExceptionExecutor, navigator, TAG)
    }

    private fun bindObservers() {
        observePost()
        observeCommentEnabled()
        observeCommentCreated()
        observeRefreshComments()
        observeReplies()
        observeCommentFilter()
        observeLanguageFilter()
        observeFeedPreview()
        observeCommentMenu()
        observeCommentScrollAndHighlight()
        observeCommentUpdates()
        observeTranslate()
        observeCommentChanged()
        observeChannelNavigation()
        observeReaction()
        observeProfile()
        observeCommentLike()
        initChannelJoinObservers()
        initCommentViewModel()
        observeGlobalRefresh()
        observeListPaddingBottom(binding.list)
    }

    internal fun refreshComments() {
        postViewModel.requestMyMemberProfile().subscribe({ member ->
            uiExceptionExecutor.dismiss()
            // The member is set before the reloads so that the rebuilt comments reflect the
            // current member.
            commentViewModel.myMember.value = member
            reloadComments()
            loadComments()
        }, { throwable ->
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(throwable)
        }).bind(postViewModel)
    }

    private fun loadComments(onCommentLoadCompleted: (() -> Unit)? = null) {
        // The spinner is set only when it is not already showing, so a refresh started by a pull
        // gesture is left alone.
        if (!binding.pullToRefresh.isRefreshing) {
            binding.pullToRefresh.isRefreshing = true
        }
        // The comment section is marked as reloading before the request, so stale comment items
        // are not rendered alongside new ones.
        postCommentViewModel.clearCommentList()
        commentViewModel.requestFirstComments(
            commentFilter = commentViewModel.filter.value
                ?: CommentFilter(),
            onCommentLoadCompleted = onCommentLoadCompleted
        )
    }

    private fun reloadComments() {
        if (!binding.pullToRefresh.isRefreshing) {
            binding.pullToRefresh.isRefreshing = true
        }
        postCommentViewModel.clearPostList()
        postViewModel.loadPost()
    }

    private fun sendCommentAddLog() {
        BALog().setSceneId("article_detail").setAction(BAAction.CLICK).setClassifier("comment_add").send()
    }

    private fun logCommentOccur(comment: Comment) {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.OCCUR).setClassifier("post_comment")
            .putExtra("board_id", postViewModel.post.value?.board?.boardId)
            .putExtra("article_no", postViewModel.post.value?.postId)
            .putExtra("comment_id", comment.commentId)
            .putExtra("is_subscriber", postViewModel.myProfile.value?.joined)
            .putExtra("channel_code", postViewModel.channelCode.value)
            .send()
    }

    private fun logCommentOrder(commentFilter: CommentFilter) {
        BALog().setSceneId("article_detail").setAction(BAAction.CLICK).setClassifier("comment_order")
            .putExtra("selected_option", commentFilter.sortType.optionName)
            .send()
    }

    private fun logCommentWrite() {
        BALog().setSceneId("article_detail").setAction(BAAction.CLICK).setClassifier("comment_write").send()
    }

    private fun logCommentLike(comment: Comment) {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.CLICK).setClassifier("comment_like")
            .putExtra("board_id", postViewModel.post.value?.board?.boardId)
            .putExtra("comment_writer_type", comment.author?.writerType)
            .putExtra("article_no", postViewModel.post.value?.postId)
            .putExtra("channel_code", postViewModel.channelCode.value)
            .send()
    }

    private fun logCommentSticker() {
        BALog().setSceneId("article_detail").setAction(BAAction.CLICK).setClassifier("comment_sticker").send()
    }

    private fun logCommentReply(comment: Comment) {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.CLICK).setClassifier("comment_reply")
            .putExtra("board_id", postViewModel.post.value?.board?.boardId)
            .putExtra("comment_writer_type", comment.author?.writerType)
            .putExtra("article_no", postViewModel.post.value?.postId)
            .putExtra("channel_code", postViewModel.channelCode.value)
            .send()
    }

    private fun updateAppBarVisibility(isShow: Boolean) {
        val visibility = if (isShow) View.VISIBLE else View.GONE
        binding.appBarTitle.visibility = visibility
        binding.appBarSubtitle.visibility = visibility
        binding.titleBarShadow.visibility = visibility
    }

    private fun bindClickListeners() {
        binding.imgBack.setOnClickListener { popBackStackOnce() }
        binding.imgMore.setOnClickListener {
            val post = postViewModel.post.value ?: return@setOnClickListener
            bottomSheetView.showItems(
                PostMenuType.createMenuItems(requireActivity(), post, false, this)
            )
        }
    }

    private fun showErrorDialogWhenMessageWriteDisabled() {
        if (postViewModel.post.value != null
            && !postViewModel.post.value?.isCommentEnabled!!
        ) {
            PostUtil.showErrorDialog(
                requireActivity(),
                getString(R.string.df)
            )
            return
        }
        commentViewModel.checkComment()
            .subscribe({}, { throwable: Throwable? ->
                commentViewModel.commonErrorEvent.value = throwable
            }).bind(commentViewModel)
    }

    private fun showLanguageFilter(commentFilter: CommentFilter) {
        bottomSheetView.showItems(
            LanguageFilterMenuType.createAllLanguageItems(
                requireContext(),
                AuthorLanguageFilterManager.from(requireContext()).authorLanguages,
                commentFilter.authorLanguage,
                object : LanguageFilterMenuType.Callback {
                    override fun onLanguageSelected(authorLanguage: AuthorLanguage?) {
                        val filter = commentViewModel.filter.value
                        // The selection is ignored until a comment filter exists. The shared
                        // filter is updated first, so other screens pick up the same language.
                        if (filter != null) {
                            globalViewModel.boardFilterManager.updateAuthorLanguage(
                                authorLanguage?.languageCode,
                                authorLanguage?.languageLabel
                            )
                            commentViewModel.requestFirstComments(
                                commentFilter = filter.copy(
                                    filter.sortType,
                                    authorLanguage?.languageCode,
                                    authorLanguage?.languageLabel
                                )
                            )
                        }
                    }
                })
        )
    }

    private fun handleChannelEvent(event: ChannelJoinEvent?) {
        // A null event fails the is check, so it does not trigger a refresh.
        if (event is ChannelJoinEvent) {
            refreshComments()
        }
    }

    private fun initChannelJoinObservers() {
        val liveData: LiveData<ChannelJoinEvent> = globalViewModel.channelObject.joinEvent
        liveData.observe(viewLifecycleOwner) { event -> handleChannelEvent(event) }
    }

    private fun initLoad() {
        postViewModel.requestMyMemberProfile().subscribe({ member: Member? ->
            postViewModel.logPostView()
            commentViewModel.myMember.value = member
            val comments = args.targetCommentId
            // Opening on a specific comment switches to LATEST sort; a null or empty id keeps the
            // default filter.
            val commentFilter = if (comments == null || comments.isEmpty()) {
                CommentFilter()
            } else {
                CommentFilter(SortType.LATEST)
            }
            commentViewModel.requestFirstComments(
                targetCommentId = comments,
                commentFilter = commentFilter,
                onCommentLoadCompleted = {
                    if (comments != null) {
                        commentViewModel.scrollToCommentItem(comments)
                        commentViewModel.highlightComment(comments)
                    }
                }
            )
        }, { throwable ->
            uiExceptionExecutor.handleException(throwable)
        }).bind(postViewModel)
    }

    private fun initMessageWriteView() {
        messageWriteView = binding.messageWriteView
        messageWriteView.bindViewModel(globalViewModel, viewLifecycleOwner)
        messageWriteView.setStickerPreviewHolder(binding.stickerPreview)
        messageWriteView.setMessageSendExecutor(messageSendExecutor)
        messageWriteView.setHint(getString(R.string.c00))
        messageWriteView.setReplyMode(false)
        messageWriteView.setMessageViewEditTextOnClickListener(object :
            MessageWriteView.MessageViewEditTextOnClickListener {
            override fun onClickWhenDisabled() {
                logCommentWrite()
                showErrorDialogWhenMessageWriteDisabled()
            }

            override fun onClickWhenEnabled() {
                logCommentWrite()
            }
        })
        messageWriteView.setMessageViewStickerOnClickListener(object :
            MessageWriteView.MessageViewStickerOnClickListener {
            override fun onClickWhenDisabled() {
                logCommentSticker()
                showErrorDialogWhenMessageWriteDisabled()
            }

            override fun onClickWhenEnabled() {
                logCommentSticker()
            }
        })
        messageWriteView.setObjectTarget(
            ObjectType.CHANNEL,
            (ChannelCode.toChannelSeq(postViewModel.channelCode.value ?: "") ?: -1).toLong()
        )
        // The height is read at once if the view is already laid out; otherwise a one-shot
        // listener removes itself after the first layout and reports the height then.
        if (ViewCompat.isLaidOut(messageWriteView) && !messageWriteView.isLayoutRequested) {
            globalViewModel.setBottomHeight(messageWriteView.height)
        } else {
            messageWriteView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    globalViewModel.setBottomHeight(messageWriteView.height)
                }
            })
        }
    }

    private fun initPostContent() {
        commentViewModel.initParam(
            commentType = CommentType.POST,
            contentId = args.post.postId,
            channelCode = args.post.channel?.channelCode ?: "",
            channelName = args.post.channel?.channelName ?: ""
        )
        postViewModel.initParams(
            args.post,
            args.showGoToChannel,
            args.fromSource,
            PostContentVideoCustomView(requireActivity())
        )
    }

    private fun initUi() {
        binding = getBinding() as FragmentPostBinding
        binding.setViewModel(postViewModel)

        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binding.exceptionLayout,
            "article_detail"
        )

        binding.list.adapter = adapter
        binding.list.layoutManager =
            GridLayoutManager(
                binding.list.context,
                1
            )
        // Animations are off so that the highlight payloads sent through notifyItemChanged redraw
        // in place without a cross-fade.
        binding.list.itemAnimator = null
        binding.list.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = binding.list.layoutManager as? LinearLayoutManager ?: return
                    // The app bar title shows once the first visible row is at or past the first
                    // N7 item; while todayPosition is Int.MAX_VALUE this is always false and the
                    // bar stays hidden.
                    updateAppBarVisibility(layoutManager.findFirstVisibleItemPosition() >= todayPosition)
                }
            }
        )
        binding.list.viewTreeObserver
            .addOnGlobalLayoutListener(
                layoutListener
            )

        binding.pullToRefresh.setOnRefreshListener {
            refreshComments()
        }

        bindClickListeners()
    }

    private fun navigateToChannel() {
        val post = postViewModel.post.value
        if (post != null) {
            if (args.fromSource === FromSource.BOARD) {
                popBackStackOnce()
            } else {
                navigator.openChannelTab(
                    channelCode = post.channelCode,
                    channelName = post.channel!!.channelName,
                    boardId = post.boardId.toString()
                )
            }
        }
    }

    private fun navigateToChannelMy(member: Member) {
        navigator.openMemberInChannel(member.channelCode, member.memberId)
    }

    private fun navigateToReply(args: ReplyFragmentArgs) {
        navigator.openReply(args)
    }

    private fun navigateToStarPick() {
        val post = postViewModel.post.value
        navigator.navigate(
            R.id.XQ,
            args = StarPickFragmentArgs(
                post?.postId ?: "",
                post?.channel?.channelName ?: "",
                post?.channel?.channelCode ?: ""
            ).toBundle()
        )
    }

    override fun isBottomPaddingEnabled(): Boolean {
        return isBottomPaddingEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content setup and the first load run in onCreate, not onViewCreated, so they happen once
        // per fragment instance rather than again each time the view is recreated from the back
        // stack.
        initPostContent()
        initLoad()
    }

    override fun onDestroy() {
        postMoveBottomSheet.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The global layout listener is detached along with the view, because it reads the adapter
        // and updates todayPosition.
        binding.list.viewTreeObserver
            .removeOnGlobalLayoutListener(
                layoutListener
            )
        messageWriteView.hideKeyboard()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered in onStart and unregistered in onStop, so a posting-completed
        // broadcast reloads the post only while the screen is visible; the two calls must stay
        // paired.
        requireActivity().registerReceiver(receiver, IntentFilter("com.naver.vapp.channel.posting.COMPLETED"))
    }

    override fun onStop() {
        requireActivity().unregisterReceiver(receiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        initMessageWriteView()
        bindObservers()

        // A true first value reloads the comments and then scrolls to the given comment id, if
        // there is one. The post id is then passed back so the previous screen refreshes this
        // post.
        getBackStackData<Pair<Boolean, String?>>("KEY_NEED_REFRESH_COMMENTS") {
            val first = it.first
            val second = it.second
            if (first) {
                loadComments {
                    if (second != null) {
                        commentViewModel.scrollToCommentItem(second)
                    }
                }
                val post = postViewModel.post.value ?: return@getBackStackData
                post.postId?.let { postId ->
                    setBackStackData("KEY_REFRESH_POST_ID", postId, false)
                }
            }
        }
        getBackStackData<List<Comment>>("KEY_EDITED_COMMENTS") { comments ->
            comments.forEach { comment ->
                commentViewModel.updateEditedComment(comment)
            }
        }
        getBackStackData<String>("post_pin") {
            reloadComments()
            val post = postViewModel.post.value ?: return@getBackStackData
            post.postId?.let { postId ->
                setBackStackData("KEY_REFRESH_POST_ID", postId, false)
            }
        }

        // The post loads only after the observers are bound, so the first results reach the UI.
        postViewModel.loadPost()
        postViewModel.markAsRead()
    }

    override fun onVideoMoment(post: Post) {
        BottomSheetUtil.showMomentMoreMenu(
            navigator, post.toVideoModel()
        )
    }

    override fun onEdit(post: Post) {
        WritingHelper
            .startEdit(
                requireContext(),
                post.channelCode,
                if (post.channel != null) post.channel?.channelName ?: "" else "", post
            )
    }

    override fun onReport(post: Post) {
        BottomSheetUtil.reportPost(
            activity = requireActivity(),
            postId = post.postId,
            hasStarReaction = post.hasStarReaction,
            isOfficialProfile = commentViewModel
                .myMember
                .value?.isOfficial() ?: false
        ).subscribe(
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        ).bind(postViewModel)
    }

    override fun onDelete(post: Post) {
        BottomSheetUtil.deletePost(
            activity = requireActivity(),
            postId = post.postId,
            uiExceptionExecutor = uiExceptionExecutor
        )
            .subscribe({
                // Only a successful delete returns the id under KEY_DELETED_POST_ID; errors are
                // swallowed here.
                setBackStackData("KEY_DELETED_POST_ID", post.postId, true)
            }, {})
            .bind(postViewModel)
    }

    override fun onChangeBoard(post: Post) {
        postMoveBottomSheet.show(requireActivity(), post) {
            reloadComments()
            // After a move, this screen reloads and the moved post id is returned under
            // "post_move" so the previous list can react.
            setBackStackData("post_move", post.postId, false)
        }
    }

    override fun onBookmark(post: Post) {
        BottomSheetUtil.bookmarkPost(requireActivity(), post)
            .subscribe(
                { post.isViewerBookmarked = true },
                {}
            )
            .bind(postViewModel)
    }

    override fun onCancelBookmark(post: Post) {
        BottomSheetUtil.deleteBookmarkPost(requireActivity(), post)
            .subscribe(
                { post.isViewerBookmarked = false },
                {}
            )
            .bind(postViewModel)
    }

    override fun onLink(post: Post) {
        BottomSheetUtil.copyPostUrl(requireContext(), post)
    }

    override fun onShare(post: Post) {
        BottomSheetUtil.showShareDialog(requireContext(), post)
    }

    override fun onDoNotice(post: Post) {
        navigator.openPostPinOption(post)
    }

    override fun onCancelNotice(post: Post) {
        BottomSheetUtil.unpinPost(requireActivity(), post.postId)
            .subscribe({
                reloadComments()
                setBackStackData("KEY_REFRESH_POST_ID", post.postId, false)
            }, {})
            .bind(postViewModel)
    }

    override fun onReply(comment: Comment) {
        if (!messageWriteView.isEnabled) {
            showErrorDialogWhenMessageWriteDisabled()
            return
        }
        val post = postViewModel.post.value ?: return
        val channel = post.channel ?: return
        val member = postViewModel.myProfile.value ?: return
        if (comment.isReply) {
            // A reply must have a parent comment id; a missing one throws.
            val parentId = comment.parentCommentId ?: throw Exception()
            navigateToReply(
                ReplyFragmentArgs(
                    targetReplyId = comment.commentId,
                    targetAuthor = comment.author,
                    commentId = parentId,
                    channelCode = channel.channelCode,
                    channelName = channel.channelName,
                    myMemberProfile = member
                )
            )
        } else {
            // Replying to a top-level comment opens the reply screen on that comment with the
            // reply input added.
            navigateToReply(
                ReplyFragmentArgs(
                    commentId = comment.commentId,
                    channelCode = channel.channelCode,
                    channelName = channel.channelName,
                    activateInput = true,
                    myMemberProfile = member
                )
            )
        }
    }

    override fun onEdit(comment: Comment) {
        val post = postViewModel.post.value ?: return
        val channel = post.channel ?: return
        navigator.mainController?.let {
            val memberId = postViewModel.myProfile.value?.memberId
            it.safeNavigate2(
                R.id.Fd,
                if (memberId != null) {
                    CommentEditFragmentArgs(
                        comment = comment,
                        channelName = channel.channelName,
                        channelCode = channel.channelCode,
                        memberId = memberId
                    ).toBundle()
                } else {
                    return@let
                }
            )
        }
    }

    override fun onDelete(comment: Comment) {
        commentViewModel.myMember.value?.let { member ->
            val memberId = member.memberId ?: return
            BottomSheetUtil.deleteComment(
                activity = requireActivity(),
                memberId = memberId,
                commentId = comment.commentId,
                uiExceptionExecutor = uiExceptionExecutor
            )
                .subscribe(
                    { commentViewModel.removeComment(comment) },
                    { throwable ->
                        commentViewModel.uiErrorEvent.value = throwable
                    })
                .bind(commentViewModel)
        }
    }

    override fun reportComment(comment: Comment) {
        commentViewModel.myMember.value?.let { member ->
            val memberId = member.memberId ?: return
            BottomSheetUtil.reportComment(
                activity = requireActivity(),
                memberId = memberId,
                isOfficialProfile = commentViewModel.myMember.value?.isOfficial() ?: false,
                commentId = comment.commentId,
                hasStarReaction = comment.hasStarReaction,
                uiExceptionExecutor = uiExceptionExecutor
            ).subscribe(
                { },
                { throwable -> commentViewModel.apiDialogErrorEvent.value = throwable }
            )
                .bind(commentViewModel)
        }
    }
}
