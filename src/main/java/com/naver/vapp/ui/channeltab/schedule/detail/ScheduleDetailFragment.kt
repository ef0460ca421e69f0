package com.naver.vapp.ui.channeltab.schedule.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.extension.getDescription
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.dialog.VProgressDimmedDialogHelper
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentScheduleDetailBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.schedule.PostActionType
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.setMarginBottom
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.base.widget.share.ShareItemUtil
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.board.filter.menu.LanguageFilterMenuType
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.SchedulePostDialog
import com.naver.vapp.ui.channeltab.schedule.detail.item.ScheduleDetailFooterItem
import com.naver.vapp.ui.channeltab.schedule.detail.item.UpdateType
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleFragmentArgs
import com.naver.vapp.ui.channeltab.writing.WritingHelper
import com.naver.vapp.ui.error.ScheduleActionException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.post.base.FeedPreviewArgs
import com.naver.vapp.ui.post.base.PostCommentViewModel
import com.naver.vapp.ui.post.base.PostUtil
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
import com.naver.vapp.ui.web.WebViewFragmentArgs
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

@AndroidEntryPoint
class ScheduleDetailFragment:
  Hilt_ScheduleDetailFragment(R.layout.fragment_schedule_detail),
  LanguageFilterMenuType.Callback,
  CommentMenuCallback {

  lateinit var binding: FragmentScheduleDetailBinding

  private val navArgs by navArgs<ScheduleDetailFragmentArgs>()
  internal val commentViewModel: CommentViewModel by viewModels()
  private val scheduleViewModel: ScheduleDetailViewModel by viewModels()
  internal val postCommentViewModel: PostCommentViewModel by viewModels()

  @Inject
  lateinit var playerManager: PlayerManager

  private var schedule: Schedule? = null
  private var minPosition = Int.MAX_VALUE
  private var uiExceptionExecutor: UIExceptionExecutor? = null
  private var commentsEnabled = false
  private var bottomViewItems: List<BottomViewItem<*>> = ArrayList()

  internal lateinit var messageWriteView: MessageWriteView

  internal var pendingCommentScroll = false

  internal val groupAdapter by lazy { GroupAdapter<GroupieViewHolder>() }

  private val bottomSheet by lazy { VBottomSheetDialogFragment(childFragmentManager) }
  private val TAG = ScheduleDetailFragment::class.java.simpleName

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // initView must run before initObserver and initLoad, because both use binding and
    // uiExceptionExecutor, and setupComments passes uiExceptionExecutor with !!.
    initView()

    initObserver()
    initLoad()
  }

  override fun isBottomPaddingEnabled(): Boolean = commentsEnabled

  private val messageSendExecutor by lazy {
    object : MessageWriteView.MessageSendExecutor {
      override fun execute() {
        val message = messageWriteView.message
        val vSticker = messageWriteView.vSticker

        // The progress dialog is cancelable; cancelling it aborts the pending create request.
        VProgressDimmedDialogHelper.show(requireActivity(), true, commentViewModel::cancelPendingRequest)
        commentViewModel.checkAndCreateComment(
          CommentParam(
            message.toString(), if (vSticker != null) Sticker(vSticker) else null
          )
        )
      }
    }
  }

  private fun initLoad() {
    scheduleViewModel.requestScheduleDetail()
    commentViewModel.initParam(
      CommentType.SCHEDULE,
      navArgs.scheduleId,
      true,
      navArgs.channelCode.orEmpty(),
      scheduleViewModel.channelName.value.orEmpty()
    )

    val targetComment = navArgs.targetCommentId
    // Jumping to a specific comment forces LATEST sort, so the target's position matches the order
    // it is looked up in; with no target the default filter is used.
    val commentFilter = if (targetComment.isNullOrEmpty()) {
      CommentFilter()
    } else {
      CommentFilter(sortType = SortType.LATEST)
    }
    // The callback runs after the first page loads, so scroll and highlight act on comments that
    // exist in the list.
    commentViewModel.requestFirstComments(targetComment, commentFilter, true, {
      if (targetComment != null) {
        commentViewModel.scrollToCommentItem(targetComment)
        commentViewModel.highlightComment(targetComment)
      }
    }, false)

    // A reload hides any earlier error layout; showError turns it back on if the new request
    // fails.
    binding.errorLayout.isVisible = false
    uiExceptionExecutor?.dismiss()
  }

  private fun setupMessageWrite() {
    messageWriteView = binding.messageWriteView.apply {
      isReplyMode = false
      bindViewModel(globalViewModel, viewLifecycleOwner)
      setStickerPreviewHolder(binding.stickerPreviewHolder)
      setMessageSendExecutor(this@ScheduleDetailFragment.messageSendExecutor)
      // A channel code that cannot be turned into a sequence falls back to -1 as the sticker
      // target id.
      setObjectTarget(ObjectType.CHANNEL, ChannelCode.toChannelSeq(scheduleViewModel.channelCode)?.toLong() ?: -1L)
      setMessageViewStickerOnClickListener(object : MessageWriteView.MessageViewStickerOnClickListener {
        override fun onClickWhenDisabled() {
          showErrorDialogWhenMessageWriteDisabled()
        }

        override fun onClickWhenEnabled() {
        }
      })
      setMessageViewEditTextOnClickListener(object : MessageWriteView.MessageViewEditTextOnClickListener {
        override fun onClickWhenDisabled() {
          showErrorDialogWhenMessageWriteDisabled()
        }

        override fun onClickWhenEnabled() {
          scrollToBottom()
        }
      })

      // If the view is already laid out with no pending layout, its height is final and is
      // reported now. Otherwise the height is read after the next layout.
      if (ViewCompat.isLaidOut(this) && isLayoutRequested.not()) {
        globalViewModel.setBottomHeight(messageWriteView.height)
      } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // The listener removes itself so the height is reported only once, not on every later
            // relayout.
            view.removeOnLayoutChangeListener(this)
            globalViewModel.setBottomHeight(messageWriteView.height)
          }
        })
      }
    }
  }

  private fun initObserver() {

    initScheduleObservers()
    initCommentObservers()

    observeChannelJoin()

    addBackPressedCallback {
      popBackIfNotWriting()
    }

    observePostItems()
    observeListPaddingBottom(binding.list)
  }

  private fun observePostItems() {
    postCommentViewModel.items.observe(viewLifecycleOwner) {
      submitCommentList(it!!)
    }
  }

  private fun initScheduleObservers() {
    getBackStackData<Long>(key = ScheduleParam.SELECTED_DATE.key) {
      scheduleViewModel.requestScheduleDetail()
    }
    globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
      onPageShown()
    })
    scheduleViewModel.errorEvent.observe(viewLifecycleOwner) {
      showError(it)
    }
    scheduleViewModel.bottomItems.observe(viewLifecycleOwner) {
      bottomViewItems = it
    }
    scheduleViewModel.unitEvent.observe(viewLifecycleOwner) {
      popBackStackOnce()
    }
    scheduleViewModel.dismissEvent.observe(viewLifecycleOwner) {
      shareSchedule()
    }
    scheduleViewModel.scheduleLive.observe(viewLifecycleOwner) {
      updateLikeItem(it)
    }
    scheduleViewModel.scheduleEvent.observe(viewLifecycleOwner) {
      playScheduleVideo(it)
    }
    scheduleViewModel.toastEvent.observe(viewLifecycleOwner) {
      openUrl(it)
    }
    scheduleViewModel.channelCodeEvent.observe(viewLifecycleOwner) {
      navigateToChannel()
    }
    scheduleViewModel.feedPreviewEvent.observe(viewLifecycleOwner) {
      navigateToPhotoViewer(it)
    }
    scheduleViewModel.schedule.observe(viewLifecycleOwner) {
      schedule = it
    }
    scheduleViewModel.updateEvent.observe(viewLifecycleOwner) {
      startWritingForChannel(it)
    }
    scheduleViewModel.memberEvent.observe(viewLifecycleOwner) {
      goToChannelMy(it)
    }
    scheduleViewModel.loadingState.observe(viewLifecycleOwner) {
      binding.pullToRefresh.isRefreshing = it
    }
    scheduleViewModel.authorLiveEvent.observe(viewLifecycleOwner) {
      commentViewModel.myMember.value = it
    }
    scheduleViewModel.groupItems.observe(viewLifecycleOwner) { list ->
      postCommentViewModel.setPostList(list, scheduleViewModel.schedule.value?.commentWritable == true)
    }
    scheduleViewModel.isCommentWritable.observe(viewLifecycleOwner) { commentWritable ->
      val dp = if (commentWritable) 60f else 0f
      binding.contentLayout.setMarginBottom(DimensionUtils.dpToPx(requireContext(), dp))
    }
  }

  private fun initView() {
    binding = getBinding<FragmentScheduleDetailBinding>().apply {
      viewModel = scheduleViewModel
      lifecycleOwner = viewLifecycleOwner
    }

    uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)

    binding.pullToRefresh.setOnRefreshListener { onPageShown() }

    binding.imgMore.setOnClickListener { onOptionClicked() }

    binding.imgBack.setOnClickListener {
      popBackIfNotWriting()
    }

    binding.list.apply {
      adapter = groupAdapter
      layoutManager = LinearLayoutManager(
        context,
        RecyclerView.VERTICAL,
        false
      )
      itemAnimator = null

      addOnScrollListener(ScheduleDetailScrollListener(this, this@ScheduleDetailFragment))
    }

    setupMessageWrite()
  }

  /**
   * Pending comment callbacks (scroll, highlight) run only after the adapter has the new rows, so
   * their positions resolve against the updated list.
   */
  private fun submitCommentList(commentList: List<Group>) {
    groupAdapter.update(commentList)
    commentViewModel.invokePendingCallback()
    getNavigator()
  }

  private fun observeCommentFilter() {
    commentViewModel.filterEvent.observe(viewLifecycleOwner) {
      showLanguageFilterMenu(it)
    }
  }

  private fun observeCommentAdded() {
    commentViewModel.commentSelectEvent.observe(viewLifecycleOwner) {
      VProgressDimmedDialogHelper.dismiss()

      messageWriteView.resetInput()
      messageWriteView.resetInputState()

      // The displayed count is updated in place and the footer is refreshed by hand; this does not
      // trigger schedule observers.
      scheduleViewModel.schedule.value?.apply {
        // A successfully added comment also clears the progress dialog shown by
        // messageSendExecutor and resets the input.
        commentCount += 1
      }
      findFooterItem()?.notifyChanged(UpdateType.COMMENT to scheduleViewModel.schedule.value?.commentCount)
    }
  }

  private fun observeCommentRemoved() {
    commentViewModel.commentCountEvent.observe(viewLifecycleOwner) { count ->
      scheduleViewModel.schedule.value?.apply {
        // count is the number of removed comments, which can be more than one when replies go with
        // a deleted parent.
        commentCount -= count
      }
      findFooterItem()?.notifyChanged(UpdateType.COMMENT to scheduleViewModel.schedule.value?.commentCount)
    }
  }

  private fun setupCommentActions() {
    commentViewModel.observeError(
      this,
      uiExceptionExecutor!!,
      getNavigator(),
      TAG
    )
  }

  private fun observeCommentMenu() {
    commentViewModel.commentReportEvent.observe(viewLifecycleOwner) {
      val items = CommentMenuType.createSampleBodyItems(it, this)
      bottomSheet.showItems(items)
    }
  }

  private fun observeProfileImage() {
    commentViewModel.myMember.observe(viewLifecycleOwner) {
      commentViewModel.checkCommentAvailability()
    }

    commentViewModel.myProfileImageUrl.observe(viewLifecycleOwner) { profileImageUrl ->
      messageWriteView.setProfileImageUrl(profileImageUrl)
    }
  }

  private fun observeCommentScrollAndHighlight() {
  commentViewModel.scrollToItemEvent.observe(viewLifecycleOwner) { position ->
      val target = position + postCommentViewModel.getPostCount()
      (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(target, 0)
    }

  commentViewModel.highlightPositionEvent.observe(viewLifecycleOwner) {
      // Comment positions from the comment list are offset by the post items shown above them;
      // with 3 post items, comment 2 is adapter row 5.
      val i = it + postCommentViewModel.getPostCount()
      // The range check drops highlight events that arrive before the list holds the target row,
      // so notifyItemChanged never gets an index past the adapter's end.
      if (i in 0 until groupAdapter.itemCount) {
        binding.list.layoutManager as LinearLayoutManager

        // The 400 ms delay lets the scroll from scrollToItemEvent settle first, so the highlight
        // payload reaches a bound, visible row.
        binding.list.postDelayed({
          groupAdapter.notifyItemChanged(i, CommentHighlight.forTheme(false))
        }, 400)
      }
    }
  }

  private fun observeTranslate() {
    commentViewModel.translateCommentEvent.observe(viewLifecycleOwner) {
      val body = String.format("body.translate(\"%s\")", VSettings.getTranslationLanguage())
      commentViewModel.translateComment(it, body)
    }
  }

  private fun observeCommentNotify() {
    commentViewModel.scrollPositionEvent.observe(viewLifecycleOwner) {
      // Same offset as the highlight: the event carries a comment index, and post items come first
      // in the adapter.
      val i = postCommentViewModel.getPostCount() + it
      if (i in 0 until groupAdapter.itemCount) {
        groupAdapter.notifyItemChanged(i)
      }
    }
  }

  private fun observeReplyEvents() {
    commentViewModel.replyEvent.observe(viewLifecycleOwner) {
      navigateToReply(it)
    }

    commentViewModel.replyWithCommentEvent.observe(viewLifecycleOwner) { (args) ->
      if (messageWriteView.isEnabled) {
        navigateToReply(args)
      }
    }
  }

  private fun observeSortMenu() {
    commentViewModel.sortFilterEvent.observe(viewLifecycleOwner) { filter ->
      val items = SortType.values().map {
        SampleBodyItem(
          Body(0, it.getDescription(requireContext()), selected = it == filter.sortType)
        ).apply {
          addClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
              // Clicked positions map to SortType.values() in the same order the items were built,
              // so the index picks the matching sort type.
              if (position in SortType.values().indices) {
                commentViewModel.requestFirstComments(
                  commentFilter = filter.copy(sortType = SortType.values()[position])
                )
              }
            }
          })
        }
      }
      bottomSheet.showItems(items)
    }
  }

  override fun onReply(comment: Comment) {
    if (!messageWriteView.isEnabled) return

    // Nothing happens until the channel name has loaded, since reply args need it.
    scheduleViewModel.channelName.value?.let { channelName ->
      if (comment.isReply) {
        navigateToReply(
          ReplyFragmentArgs(
            targetReplyId = comment.commentId,
            targetAuthor = comment.author,
            commentId = comment.parentCommentId ?: throw Exception(),
            channelCode = scheduleViewModel.channelCode,
            channelName = channelName,
            myMemberProfile = scheduleViewModel.authorLiveEvent.value
          )
        )
      } else {
        navigateToReply(
          ReplyFragmentArgs(
            commentId = comment.commentId,
            channelCode = scheduleViewModel.channelCode,
            channelName = channelName,
            openKeyboard = true,
            myMemberProfile = scheduleViewModel.authorLiveEvent.value
          )
        )
      }
    }
  }

  private fun popBackIfNotWriting() {
    // Before setupMessageWrite runs there is no view to check, so back press does nothing. Once it
    // exists, the writer gets first chance to consume back (for example, to close the sticker
    // panel or keyboard) before the screen is popped.
    if (this::messageWriteView.isInitialized) {
      if (!messageWriteView.handleBackPressed()) {
        this@ScheduleDetailFragment.getNavigator().mainController?.popBackStack()
      }
    }
  }

  override fun onPageShown() {
    initLoad()
  }

  private fun showError(error: Throwable) {
    binding.errorLayout.isVisible = true
    // Schedule action errors only show a toast; other errors go to the shared exception handler.
    // The error layout is made visible in both cases.
    if (error is ScheduleActionException) {
      ToastUtil.showTextToast(error.errorMessage, Toast.LENGTH_SHORT)
    } else {
      uiExceptionExecutor?.handleException(error)
    }
  }

  private fun updateLikeItem(schedule: Schedule) {
    findFooterItem()?.notifyChanged(UpdateType.LIKE to schedule)
  }

  private fun onOptionClicked() {
    bottomSheet.setOnItemClickListener {
      // Click positions index into the view model's current bottom items. These are the same list
      // that was last pushed to bottomViewItems and shown.
      val item = scheduleViewModel.bottomItems.value!![it]
      if (item is SampleBodyItem) {
        when (item.body.descriptionResId) {
          R.string.schedule_option_share -> shareSchedule()
          R.string.schedule_option_copy_link -> copyScheduleLink()
          R.string.schedule_option_delete -> deletePost()
          R.string.schedule_option_edit -> navigateToEditSchedule()
        }
      }
    }
    bottomSheet.showItems(bottomViewItems)
  }

  private fun loadComments(onCommentLoadCompleted: (() -> Unit)? = null) {
    // The refresh spinner is set only when it is off, so a running refresh is not restarted.
    if (binding.pullToRefresh.isRefreshing.not()) {
      binding.pullToRefresh.isRefreshing = true
    }
    commentViewModel.requestFirstComments(
      commentFilter = commentViewModel.filter.value ?: CommentFilter(),
      onCommentLoadCompleted = onCommentLoadCompleted
    )
  }

  private fun scrollToBottom() {
    val count = groupAdapter.itemCount
    // With an empty adapter there is no last row to scroll to.
    if (count == 0) {
      return
    }

    // Delayed so the scroll happens after the keyboard or layout change from tapping the input.
    binding.list.postDelayed({
      (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(count - 1, 0)
    }, 200L)
  }

  private fun shareSchedule() {
    val shareInterface = ShareInterfaceUtil.createScheduleShare(schedule?.scheduleId
      ?: "", scheduleViewModel.channelName.value ?: "")
    val dialog = ShareDialogHelper(context, shareInterface)
    dialog.show()
  }

  private fun showErrorDialogWhenMessageWriteDisabled() {
    // A known false shows the fixed "cannot write" dialog. For null or true, the server is asked
    // why, and its error is passed to uiErrorEvent.
    when (scheduleViewModel.isCommentWritable.value) {
      false -> PostUtil.showErrorDialog(requireActivity(), getString(R.string.disable_write_comment_1))
      else -> commentViewModel.run {
        val disposable = checkComment().subscribe(
          Consumer { },
          Consumer {
            uiErrorEvent.value = it
          }
        )
        disposable.bind(commentViewModel)
      }
    }
  }

  override fun onLanguageSelected(selected: AuthorLanguage?) {
    // The language filter only applies once a filter exists; the language fields are replaced and
    // all else is kept.
    commentViewModel.filter.value?.let { filter ->
      commentViewModel.requestFirstComments(
        commentFilter = filter.copy(
          authorLanguage = selected?.languageCode,
          authorLanguageName = selected?.languageLabel
        )
      )
    }
  }

  private fun showLanguageFilterMenu(commentFilter: CommentFilter) {
    LanguageFilterMenuType.createAllLanguageItems(requireContext(), AuthorLanguageFilterManager.from(requireContext()).authorLanguages, commentFilter.authorLanguage, this).run {
      bottomSheet.showItems(this)
    }
  }

  override fun onEdit(comment: Comment) {
    scheduleViewModel.channelName.value?.let { channelName ->
      this@ScheduleDetailFragment.getNavigator().mainController?.safeNavigate2(R.id.commentEditFragment, CommentEditFragmentArgs(
        comment,
        channelName,
        scheduleViewModel.channelCode,
        scheduleViewModel.authorLiveEvent.value?.memberId ?: ""
      ).toBundle())
    }
  }

  override fun reportComment(comment: Comment) {
    val disposable = BottomSheetUtil.reportComment(
      requireActivity(),
      scheduleViewModel.authorLiveEvent.value?.memberId ?: "",
      scheduleViewModel.authorLiveEvent.value?.isOfficial() ?: false,
      comment.commentId,
      comment.hasStarReaction,
      uiExceptionExecutor
    ).subscribe(
      Action { },
      Consumer {
        commentViewModel.apiDialogErrorEvent.value = it
      }
    )
    // Disposables are bound to commentViewModel, so pending requests are disposed with it, not
    // with the view.
    disposable.bind(commentViewModel)
  }

  /**
   * A comment is removed locally only after the server delete succeeds.
   */
  override fun onDelete(comment: Comment) {
    val disposable = BottomSheetUtil.deleteComment(requireActivity(),
      scheduleViewModel.authorLiveEvent.value?.memberId ?: "",
      comment.commentId,
      uiExceptionExecutor)
      .subscribe(
        Action {
          commentViewModel.removeComment(comment)
        },
        Consumer {
          commentViewModel.apiErrorEvent.value = it
        }
      )
    disposable.bind(commentViewModel)
  }

  private fun navigateToEditSchedule() {
    this@ScheduleDetailFragment.getNavigator().mainController?.run {
      val schedule = this@ScheduleDetailFragment.schedule
      safeNavigate2(R.id.postScheduleFragment, PostScheduleFragmentArgs(
        scheduleViewModel.channelCode,
        scheduleViewModel.channelName.value ?: "",
        scheduleViewModel.scheduleId,
        schedule?.startAt ?: 1L
      ).toBundle())
    }
  }

  private fun copyScheduleLink() {
    schedule?.let {
      val shareInterface = ShareInterfaceUtil.createScheduleShare(it.scheduleId, scheduleViewModel.channelName.value
        ?: "")

      ShareItemUtil.copyToClipboard(requireContext(), shareInterface.url)
      Toast.makeText(requireContext(), R.string.link_copied, Toast.LENGTH_SHORT).show()
    }
  }

  private fun deletePost() {
    SchedulePostDialog(
      requireContext(),
      PostActionType.DELETE,
      {
        scheduleViewModel.deleteSchedule(it).subscribe(
          {
            messageWriteView.resetInputState()
            this@ScheduleDetailFragment.getNavigator().mainController?.popBackStack()
          },
          { }
        )
      }
    ).show()
  }

  private fun findFooterItem(): ScheduleDetailFooterItem? {
    (0 until groupAdapter.itemCount).forEach {
      groupAdapter.getItem(it).run {
        if (this is ScheduleDetailFooterItem) {
          return this
        }
      }
    }
    return null
  }

  private fun startWritingForChannel(schedule: Schedule) {
    WritingHelper.startCreate(
      requireContext(),
      schedule.channel?.channelCode ?: "",
      schedule.channel?.channelName ?: "",
      null
    )
  }

  private fun navigateToChannel() {
    this@ScheduleDetailFragment.getNavigator().openChannelTab(scheduleViewModel.channelCode, scheduleViewModel.channelName.value ?: "")
  }

  private fun goToChannelMy(member: Member) {
    this@ScheduleDetailFragment.getNavigator().openMemberInChannel(member.channelCode, member.memberId)
  }

  private fun navigateToPhotoViewer(selectedPhoto: Pair<FeedPreview, Boolean>) {
    val photos = scheduleViewModel.getPhotoFeedPreviews()
    // index is -1 if the selected preview is not in photoFeedPreviews.
    this@ScheduleDetailFragment.getNavigator().mainController?.safeNavigate2(R.id.photoViewerFragment, bundleOf("previews" to FeedPreviewArgs(photos), "index" to photos.indexOf(selectedPhoto.first), "autoPlay" to selectedPhoto.second, "channelSeq" to ChannelCode.toChannelSeq(scheduleViewModel.channelCode)))
  }

  private fun playScheduleVideo(schedule: Schedule) {
    // Playback starts only when the schedule has a post id, an official video, and a video that
    // converts; otherwise it is silently skipped.
    schedule.postId?.let { postId ->
      val officialVideo = schedule.officialVideo ?: return
      val videoContent = officialVideo.toVideo(postId) ?: return
      playerManager.startPlayback(requireActivity(), videoContent)
    }
  }

  private fun navigateToReply(args: ReplyFragmentArgs) {
    this@ScheduleDetailFragment.getNavigator().openReply(args)
  }

  private fun openUrl(url: String) {
    // Schemes the app can handle open directly. Any other url falls back to the in-app web view.
    if (NavigatorForScheme.openScheme(activity as HomeActivity, url).not()) {
      this@ScheduleDetailFragment.getNavigator().mainController?.safeNavigate2(R.id.webViewFragment,
        WebViewFragmentArgs(url).toBundle())
    }
  }

  private fun observeChannelJoin() {
    globalViewModel.channelObject.joinEvent.observe(viewLifecycleOwner) {
      onChannelJoinEvent(it)
    }
  }

  private fun onChannelJoinEvent(event: ChannelJoinEvent?) {
    if (event is ChannelJoinEvent) {
      onPageShown()
    }
  }

  private fun initCommentObservers() {
    // The result from a child screen asks for a comment reload, then optionally scrolls to the
    // given comment once the reload finishes.
    getBackStackData<Pair<Boolean, String?>>(key = "KEY_NEED_REFRESH_COMMENTS") { (needsRefresh, commentId) ->
      if (needsRefresh) {
        loadComments {
          commentId?.let {
            commentViewModel.scrollToCommentItem(it)
          }
        }
      }
    }

    getBackStackData<List<Comment>>(key = "KEY_EDITED_COMMENTS") {
      it.forEach { comment ->
        commentViewModel.updateEditedComment(comment)
      }
    }


    commentViewModel.items.observe(viewLifecycleOwner) { list ->
      if (list.isNullOrEmpty().not()) {
        postCommentViewModel.setCommentList(list)
      }
      if (pendingCommentScroll) {
        pendingCommentScroll = false
      }
    }

    commentViewModel.authorEvent.observe(viewLifecycleOwner) {
      goToChannelMy(it)
    }

    setupCommentActions()
    observeReplyEvents()
    observeCommentNotify()
    observeCommentAdded()
    observeCommentRemoved()
    observeSortMenu()
    observeCommentMenu()
    observeCommentFilter()
    observeTranslate()
    observeCommentScrollAndHighlight()
    observeProfileImage()
  }

  override fun onDestroyView() {
    // Input state is cleared before the view goes away, but only if the writer was created.
    if (this::messageWriteView.isInitialized) {
      messageWriteView.resetInputState()
    }
    super.onDestroyView()
  }
}
