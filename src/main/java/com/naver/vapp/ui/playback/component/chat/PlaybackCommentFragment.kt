package com.naver.vapp.ui.playback.component.chat

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.getDescription
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.createSlideUpOptions
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.dialog.VProgressDimmedDialogHelper
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentPlaybackCommentBinding
import com.naver.vapp.databinding.ItemBottomSampleBodyBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.Sticker
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.board.filter.menu.LanguageFilterMenuType
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.post.base.PostUtil
import com.naver.vapp.ui.post.comment.CommentEditFragmentArgs
import com.naver.vapp.ui.post.comment.CommentFilter
import com.naver.vapp.ui.post.comment.CommentHighlight
import com.naver.vapp.ui.post.comment.CommentMenuCallback
import com.naver.vapp.ui.post.comment.CommentMenuType
import com.naver.vapp.ui.post.comment.CommentType
import com.naver.vapp.ui.post.comment.CommentViewModel
import com.naver.vapp.ui.post.reply.ReplyFragment
import com.naver.vapp.ui.post.reply.ReplyFragmentArgs
import com.naver.vapp.ui.post.comment.parentCommentId
import com.naver.vapp.ui.post.comment.isReply
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PlaybackCommentFragment : Hilt_PlaybackCommentFragment(R.layout.fragment_playback_comment), LanguageFilterMenuType.Callback,
	CommentMenuCallback {

	private val LOG by lazy { Logger.forTag(TAG) }
	lateinit var binding: FragmentPlaybackCommentBinding
	private val commentViewModel by viewModels<CommentViewModel>()
	val vodChatViewModel by viewModels<VodChatViewModel>()
	private val playbackChatViewModel by viewModels<PlaybackChatViewModel>()
	private val liveHistoryChatViewModel by viewModels<LiveHistoryChatViewModel>()
	private lateinit var uiExceptionExecutor: UIExceptionExecutor

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var pc: PlaybackContext

	@Inject
	lateinit var lazyPlaybackViewModel: dagger.Lazy<PlaybackViewModel>

	/**
	 * The view model is resolved through dagger.Lazy on first access, not at injection time.
	 */
	private val playbackViewModel: PlaybackViewModel by lazy {
		lazyPlaybackViewModel.get()
	}

	private var needsRefresh = false

	private var showKeyboard = false
	private var showSticker = false

	val adapter = GroupAdapter<GroupieViewHolder>()
	private val messageWriteView: MessageWriteView
		get() = binding.messageWriteView

	private val bottomSheetView: VBottomSheetDialogFragment by lazy {
		VBottomSheetDialogFragment(childFragmentManager)
	}

	/**
	 * Holds the tags of overlays added by showChatOverlay. Duplicates are possible if the same tag
	 * is shown twice, and remove() drops only one entry.
	 */
	private val openTags = java.util.ArrayList<String>()

	override fun onCreate(savedInstanceState: android.os.Bundle?) {
		super.onCreate(savedInstanceState)
		// The arguments are read once at creation. A missing bundle or key means false.
		this.showKeyboard = arguments?.getBoolean(ARG_SHOW_KEYBOARD, false) ?: false
		this.showSticker = arguments?.getBoolean(ARG_SHOW_STICKER, false) ?: false
	}


	override fun onDestroyView() {
		LOG.debug("onDestroyView")

		// Input state is reset before super so the pane is closed while the binding still exists.
		// messageWriteView resolves through binding.
		messageWriteView.resetInputState()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		LOG.debug("onViewCreated")
		super.onViewCreated(view, savedInstanceState)

		// binding must be assigned before anything touches the lazy messageWriteView, which reads
		// binding on first access.
		binding = getBinding()
		binding.closeButton.setOnClickListener {
			dismissChatOverlays()
			PlaybackBA.sendCloseVideoCommentListClickBA()
		}

		// -1 is passed when the playback context has no video model.
		vodChatViewModel.videoSeq = pc.getVideoModel()?.videoSeq ?: -1L


		initUi()
		observeAll()

		setupMessageWriteView()

		observeChannelJoin()
		observeMaximized()

		playbackChatViewModel.video.observe(viewLifecycleOwner, Observer {
			LOG.debug("liveVideo change title:" + it.title)

			// Comments load only once a channel code is known. Each later liveVideo emission
			// re-inits the list, reloads it and re-applies the keyboard pane.
			if (playbackChatViewModel.channelCode.isNotEmpty()) {
				vodChatViewModel.video = it
				showKeyboardPane()
				initCommentList()
				reloadComments()

				// The keyboard and sticker requests are one-shot: each flag is cleared after use,
				// so later liveVideo emissions don't reopen the pane. If both were requested, only
				// the keyboard opens and the sticker flag stays set.
				when {
					showKeyboard -> {
						binding.messageWriteView.showKeyboard()
						showKeyboard = false
					}
					showSticker -> {
						binding.messageWriteView.openStickerPane()
						showSticker = false
					}
				}
			}
		})

	}

	private fun observeAll() {
		observeWriteEnabled()
		observeCommentSelect()
		observeAuthor()
		observeReplies()
		observeSortFilter()
		observeFilter()
		observeCommentMenu()
		observeCommentScrollAndHighlight()
		observeScrollPosition()
		observeTranslation()
		bindErrors()
		observeProfile()
		observeVideoCommentCount()
		observeActions()
		observeItemsAndChats()
		observeReplyEvents()
		observeEditBus()
		observeNewVideo()
		observeTranslationY()
	}


	private fun observeCommentScrollAndHighlight() {
		commentViewModel.scrollToItemEvent.observe(viewLifecycleOwner, Observer<Int> {
			binding.list.scrollToPosition(it)
		})

		// The index is checked against the current item count so a stale position can't notify out
		// of range.
		commentViewModel.highlightPositionEvent.observe(viewLifecycleOwner, Observer { b ->
			if (b >= 0 && adapter.itemCount > b) {
				(binding.list.layoutManager as LinearLayoutManager).apply {
					// The highlight payload is sent after 400 ms rather than immediately. The item
					// count is not rechecked when it runs.
					binding.list.postDelayed({ adapter.notifyItemChanged(b, CommentHighlight.forTheme(true)) }, 400)

				}
			}
		})
	}

	private fun observeTranslation() {
		commentViewModel.translateCommentEvent
			.observe(viewLifecycleOwner, Observer { comment ->
				commentViewModel.translateComment(comment, String.format("body.translate(\"%s\")", VSettings.getLanguageCode()), false)
			})

		commentViewModel.translateCommentRetryEvent
			.observe(viewLifecycleOwner, Observer { comment ->
				commentViewModel.translateComment(comment, String.format("body.translate(\"%s\")", VSettings.getLanguageCode()), true)
			})
	}

	private fun observeScrollPosition() {
		commentViewModel.scrollPositionEvent.observe(viewLifecycleOwner, Observer { comment: Int ->
			val position = vodChatViewModel.toItemPosition(comment)

			// The comment index is mapped to an adapter position first. Negative or out-of-range
			// results are ignored.
			if (position >= 0 && adapter.itemCount > position) {
				adapter.notifyItemChanged(position)
			}
		})
	}

	private fun observeSortFilter() {
		commentViewModel.sortFilterEvent.observe(viewLifecycleOwner, Observer { b: CommentFilter ->
			LOG.debug("SortTypeFilter")
			if (closeOpenPanelsIfVisible()) {
				return@Observer
			}

			val bottomViewItems = ArrayList<BottomViewItem<*>>()
			for (type in SortType.values()) {
				val description = type.getDescription(requireContext())
				val isSelected = type == b.sortType

				val bodyItem: BottomViewItem<ItemBottomSampleBodyBinding> = SampleBodyItem(Body(0, description, selected = isSelected), true)
				bodyItem.addClickListener(object : OnItemClickListener {
					override fun onItemClick(position: Int) {
						// The click position indexes SortType.values(), so it is bounds-checked
						// against that array. copy keeps the current language filter and changes
						// only the sort type.
						if (position >= 0 && SortType.values().size > position) {
							commentViewModel.requestFirstComments(commentFilter = b.copy(SortType.values()[position], b.authorLanguage, b.authorLanguageName))
						}
					}
				})

				bottomViewItems.add(bodyItem)

			}

			bottomSheetView.showItems(bottomViewItems, 1)

		})
	}

	/**
	 * If nothing is selected, both the language code and label become null in the new filter. If
	 * no filter value exists yet, nothing is requested.
	 */
	override fun onLanguageSelected(selected: AuthorLanguage?) {
		commentViewModel.filter.value?.also { b ->
			commentViewModel.requestFirstComments(commentFilter = b.copy(b.sortType, selected?.languageCode, selected?.languageLabel))
		}
	}

	private fun navigateToChannelMy(it: Member) {
		LOG.debug("navigateToChannelMy")
		if (closeOpenPanelsIfVisible()) {
			return
		}

		pc.close()

		navigator.mainController.also { mainController ->

			mainController?.safeNavigate2(
				actionId = R.id.channelMyFragment,
				args = bundleOf(
					"channelCode" to it.channelCode,
					"memberId" to it.memberId
				),
				navOptions = createSlideUpOptions()
			)
		}
	}

	private fun observeFilter() {
		commentViewModel.filterEvent.observe(viewLifecycleOwner, Observer { b ->
			showLanguageFilter(b)
		})
	}

	private fun showLanguageFilter(b: CommentFilter) {
		if (closeOpenPanelsIfVisible()) {
			return
		}

		bottomSheetView.showItems(LanguageFilterMenuType.createAllLanguageItems(
			requireContext(),
			AuthorLanguageFilterManager.from(requireContext()).authorLanguages,
			b.authorLanguage,
			this,
			true), 1)
	}

	private fun observeCommentSelect() {
		commentViewModel.commentSelectEvent.observe(viewLifecycleOwner, Observer {
			VProgressDimmedDialogHelper.dismiss()
			messageWriteView.resetInput()
			messageWriteView.resetInputState()
		})
	}

	private fun navigateToReply(replyFragmentArgs: ReplyFragmentArgs, tag: String) {
		showChatOverlay(ReplyFragment().apply {
			arguments = replyFragmentArgs.toBundle()
		}, tag)
	}

	private fun observeReplies() {
		commentViewModel.replyEvent.observe(viewLifecycleOwner, Observer { b ->
			showReply(b)
		})

		commentViewModel.replyWithCommentEvent.observe(viewLifecycleOwner, Observer { (b) ->
			if (!messageWriteView.isEnabled) {
				showErrorDialogWhenMessageWriteDisabled()
			} else {
				showReply(b)
			}
		})
	}

	private fun showReply(b: ReplyFragmentArgs) {
		LOG.debug("navigateToReply")
		if (closeOpenPanelsIfVisible()) {
			return
		}

		navigateToReply(b, REPLY_FRAGMENT_CLASS)
	}

	private fun observeAuthor() {
		commentViewModel.authorEvent.observe(viewLifecycleOwner, Observer {
			navigateToChannelMy(it)
		})
	}

	private fun showErrorDialogWhenMessageWriteDisabled() {
		if (!playbackChatViewModel.isCommentAllowed()) {
			PostUtil.showErrorDialog(requireActivity(), getString(R.string.disable_write_comment_1), true)
		} else {
			val disposable = commentViewModel.checkComment()
				.subscribe({
				}, { t ->
					commentViewModel.commentErrorEvent.value = t
				})
			disposable.bind(commentViewModel)
		}
	}

	private fun observeProfile() {
		commentViewModel.myMember.observe(viewLifecycleOwner, Observer {
			commentViewModel.checkCommentAvailability()
		})

		commentViewModel.myProfileImageUrl.observe(viewLifecycleOwner, Observer {
			messageWriteView.setProfileImageUrl(it)
		})
	}

	private fun initUi() {
		uiExceptionExecutor = UIExceptionExecutor(
			fm = childFragmentManager,
			errorView = binding.exceptionLayout)

		binding.list.apply {
			adapter = this@PlaybackCommentFragment.adapter
			// GridLayoutManager is a LinearLayoutManager subclass. With one span it lays out a
			// single column, and the LinearLayoutManager casts in the highlight and scroll code
			// succeed.
			layoutManager = GridLayoutManager(context, 1)
			// With no item animator, notifyItemChanged updates such as highlights don't trigger
			// change animations.
			itemAnimator = null
			addItemDecoration(object : RecyclerView.ItemDecoration() {})
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)

					// When the view model decides previous chat must load, the visible flag is
					// dropped and a progress state is set before the request. The method then
					// returns, so the top-of-list check is skipped for this scroll event.
					if (vodChatViewModel.checkNeedsChatLoading(recyclerView, dy, true).also { doLoad ->
							if (doLoad) {
								playbackChatViewModel.notifyVisible(false)

								LOG.debug("previousChatEvent - 1")
								vodChatViewModel.setPreviousChatProgress(true)

								vodChatViewModel.requestPreviousChat(
									channelSeq = playbackChatViewModel.channelSeq.toLong(),
									videoSeq = playbackChatViewModel.videoSeq.toLong(),
									comeChatId = playbackChatViewModel.liveHistoryChatId)
							}
						}) {
						return
					}

					val linearLayoutManagerOuter = (recyclerView.layoutManager as? LinearLayoutManager)
						?: return

					// Index 0 fully visible means the list is scrolled to its top, which is the
					// only case reported as visible here.
					val shouldMoveForwardToChunk = linearLayoutManagerOuter.findFirstCompletelyVisibleItemPosition()
					if (shouldMoveForwardToChunk == 0) {
						playbackChatViewModel.notifyVisible(true)
					}
				}
			})

		}

		binding.pullToRefresh.setOnRefreshListener { refreshComments() }

	}

	private fun observeVideoCommentCount() {
		liveVideoCountUpdate()
	}

	override fun onDelete(b: Comment) {
		// Without a known member id, deleting does nothing.
		val myId = commentViewModel.myMember.value?.memberId ?: return

		val disposable = BottomSheetUtil.deleteComment(
			activity = requireActivity(),
			memberId = myId,
			commentId = b.commentId,
			uiExceptionExecutor = uiExceptionExecutor,
			useDarkUI = true)
			.subscribe({
				commentViewModel.removeComment(b)
			}, { t ->
				commentViewModel.commentErrorEvent.value = t
			})
		(disposable).bind(commentViewModel)
	}

	override fun reportComment(b: Comment) {
		// Reporting likewise needs a member id. isOfficial falls back to false.
		val myId = commentViewModel.myMember.value?.memberId ?: return

		val disposable = BottomSheetUtil.reportComment(
			activity = requireActivity(),
			memberId = myId,
			isOfficialProfile = commentViewModel.myMember.value?.isOfficial() ?: false,
			commentId = b.commentId,
			useDarkUI = true,
			uiExceptionExecutor = uiExceptionExecutor,
			hasStarReaction = b.hasStarReaction)
			.subscribe({
			}, { t ->
				commentViewModel.commentErrorEvent.value = t
			})
		disposable.bind(commentViewModel)
	}

	override fun onReply(comment: Comment) {
		if (!messageWriteView.isEnabled) {
			showErrorDialogWhenMessageWriteDisabled()
			return
		}

		// This expression is evaluated but its value is discarded.
		commentViewModel.myMember.value

		if (comment.isReply) {
			// A reply must carry a parent comment id. Otherwise an exception is thrown before any
			// overlay opens.
			val parentCommentId = comment.parentCommentId ?: throw Exception()
			showReply(ReplyFragmentArgs(
				targetReplyId = comment.commentId,
				targetAuthor = comment.author,
				commentId = parentCommentId,
				channelCode = playbackChatViewModel.channelCode,
				channelName = playbackChatViewModel.channelName,
				myMemberProfile = commentViewModel.myMember.value,
				darkTheme = true,
				fromPlayback = true,
				videoSeq = playbackChatViewModel.videoSeq))
		} else {
			showReply(ReplyFragmentArgs(
				commentId = comment.commentId,
				channelCode = playbackChatViewModel.channelCode,
				channelName = playbackChatViewModel.channelName,
				openKeyboard = true,
				myMemberProfile = commentViewModel.myMember.value,
				darkTheme = true,
				fromPlayback = true,
				videoSeq = playbackChatViewModel.videoSeq))
		}
	}

	private fun observeCommentMenu() {
		commentViewModel.commentReportEvent.observe(viewLifecycleOwner,  Observer { comment: Comment? ->
			LOG.debug("CommentMoreMenu")
			if (closeOpenPanelsIfVisible()) {
				return@Observer
			}

			val bottomViewItems = CommentMenuType.createSampleBodyItems(comment!!, this@PlaybackCommentFragment, true)
			bottomSheetView.showItems(bottomViewItems, 1)
		})
	}

	/**
	 * Returns true when the soft input is visible and closes it. Callers then abort their action,
	 * so a tap with the keyboard open only dismisses the keyboard.
	 */
	private fun closeOpenPanelsIfVisible(): Boolean {
		return if (globalViewModel.softInputViewModel.isSoftInputVisible) {
			messageWriteView.resetInputState()
			LOG.debug("checkKeyboardOrStickerBeforeActionAndHide - true")
			true
		} else {
			LOG.debug("checkKeyboardOrStickerBeforeActionAndHide - false")
			false
		}
	}

	private val messageSendExecutor = object : MessageWriteView.MessageSendExecutor {
		override fun execute() {
			val message = messageWriteView.message
			val vSticker = messageWriteView.vSticker
			VProgressDimmedDialogHelper.show(
				requireActivity(),
				true,
				commentViewModel::cancelPendingRequest)

			commentViewModel.checkAndCreateComment(CommentParam(
				message.toString(),
				if (vSticker != null) Sticker(vSticker) else null))
		}

	}


	private fun observeWriteEnabled() {
		commentViewModel.checkCommentResultLive.observe(viewLifecycleOwner, Observer {
			// Writing is enabled only when the chat allows comments and the permission check
			// passed. Either being false disables the view.
			messageWriteView.isEnabled = (playbackChatViewModel.isCommentAllowed() && it)
		})
	}

	private fun observeActions() {
		playbackChatViewModel.actions.observe(viewLifecycleOwner, Observer {
			// Only when the chat was reported visible is the action forwarded to the reply bus.
			// Otherwise it just closes any open keyboard or sticker pane.
			if (playbackChatViewModel.isNotifiedVisible()) {
				globalViewModel.eventBusObject.replyEventBus.playbackActionEvent.clear()
			} else {
				closeOpenPanelsIfVisible()
			}
		})
	}

	private fun bindErrors() {
		commentViewModel.observeError(
			fragment = this,
			uiExceptionExecutor = uiExceptionExecutor,
			navigator = navigator,
			LogTag = TAG)

		commentViewModel.closeEvent.observe(viewLifecycleOwner, Observer {
			pc.close()
		})
	}

	private fun observeReplyEvents() {
		val replyEventLiveData = globalViewModel.eventBusObject.replyEventBus

		replyEventLiveData.collapsePlayerEvent.observe(viewLifecycleOwner, Observer {
			LOG.debug("replyEventLiveData.collapsePlayerEvent")
			pc.close()
		})

		replyEventLiveData.onBack.observe(viewLifecycleOwner, Observer {
			LOG.debug("replyEventLiveData.onBack")
			hideChatOverlay(REPLY_FRAGMENT_CLASS)
		})

		replyEventLiveData.goToEditComment.observe(viewLifecycleOwner, Observer { comment: Comment ->
			LOG.debug("replyEventLiveData.goToEditComment")
			onEdit(comment)
		})

		replyEventLiveData.goToChannelMy.observe(viewLifecycleOwner, Observer { member: Member ->
			LOG.debug("replyEventLiveData.goToChannelMy")
			navigateToChannelMy(member)
		})

		replyEventLiveData.needRefreshComment.observe(viewLifecycleOwner, Observer {
			LOG.debug("replyEventLiveData.needRefreshComment")
			reloadComments()
		})
	}

	private fun observeEditBus() {
		globalViewModel.eventBusObject.commentEditEventBus.let {
			it.commentChangedEvent.observe(viewLifecycleOwner, Observer { b ->
				if (openTags.contains(REPLY_FRAGMENT_CLASS)) {
					globalViewModel.eventBusObject.replyEventBus.editedCommentEvent.postValue(b)
				}
				commentViewModel.updateEditedComment(b)
			})

			it.closeEvent.observe(viewLifecycleOwner, Observer { b ->
				playbackViewModel.play()
			})

			it.doneEvent.observe(viewLifecycleOwner, Observer { b ->
				pc.close()
			})

			it.backEvent.observe(viewLifecycleOwner, Observer { b ->
				pc.close()
			})

			it.deleteEvent.observe(viewLifecycleOwner, Observer { b ->
				pc.close()
			})
		}

	}


	private fun navigateToEdit(comment: Comment) {
		playbackViewModel.pause()

		navigator.playbackController?.also { playbackController ->

			playbackController.safeNavigate2(
				actionId = R.id.commentEditFragment,
				args = CommentEditFragmentArgs(
					comment,
					playbackChatViewModel.channelName,
					playbackChatViewModel.channelCode,
					commentViewModel.myMember.value!!.memberId,
					darkTheme = true,
					fromPlayback = true).toBundle(),
				navOptions = createSlideUpOptions()
			)
		}
	}


	override fun onEdit(b: Comment) {
		// Editing needs both a channel code and a loaded member. navigateToEdit relies on that
		// member with !!.
		if (playbackChatViewModel.channelCode.isEmpty() || commentViewModel.myMember.value == null) {
			ToastUtil.showShortResourceToast(context, R.string.comment_edit_unavailable)
			return
		}

		navigateToEdit(b)
	}

	private fun observeItemsAndChats() {
		vodChatViewModel.itemsLiveData.observe(viewLifecycleOwner, Observer {
			// A new item list also ends the pull-to-refresh spinner. It runs the pending callback,
			// the same one handed to the progress dialog at send time.
			adapter.update(it)
			binding.pullToRefresh.isRefreshing = false
			commentViewModel.invokePendingCallback()
		})

		vodChatViewModel.chatEnabledEvent.observe(viewLifecycleOwner, Observer {

			if (closeOpenPanelsIfVisible()) {
				return@Observer
			}

			BALog().setSceneId("video_end").setAction(BAAction.CLICK).setClassifier("chat_replay").saveAndSend()

			// The key "chatObjetId" is kept exactly as written, because the receiving fragment
			// reads it by this string.
			val fragment = LiveHistoryChatFragment().apply {
				arguments = bundleOf("chatObjetId" to playbackChatViewModel.liveHistoryChatId,
					"channelSeq" to playbackChatViewModel.channelSeq,
					"previousChat" to it)
			}
			fragment.bindViewModel(liveHistoryChatViewModel)
			showChatOverlay(fragment, "LiveHistoryChatFragment")
		})

		vodChatViewModel.liveChatEvent.observe(viewLifecycleOwner, Observer {
			this@PlaybackCommentFragment.hideChatOverlay("LiveHistoryChatFragment")
		})

	}

	private fun liveVideoCountUpdate() {
		playbackViewModel.liveVideoReady.observe(viewLifecycleOwner, Observer {
			var count = 0L
			val post = it.model as? Post
			if (post != null) {
				count = post.totalCommentCount
			}
			// Locale.US fixes the format pattern. The count stays 0 when the live video model is
			// not a Post.
			binding.textCommentCount.text = String.format(Locale.US, "%s %s", getText(R.string.comment), StringUtility.formatLongNumber(count))
		})
	}

	private fun setupMessageWriteView() {
		val messageWriteView = binding.messageWriteView

		messageWriteView.bindViewModelWithTag("PlaybackComment", globalViewModel, viewLifecycleOwner)
		messageWriteView.applyDarkTheme()
		messageWriteView.setStickerPreviewHolder(binding.stickerPreview)

		messageWriteView.setMessageSendExecutor(messageSendExecutor)
		messageWriteView.setReplyMode(false)
		messageWriteView.setMessageViewEditTextOnClickListener(object : MessageWriteView.MessageViewEditTextOnClickListener {
			override fun onClickWhenEnabled() {
				PlaybackBA.sendCommentWriteClickBA(true)
			}

			override fun onClickWhenDisabled() {
				showErrorDialogWhenMessageWriteDisabled()
				PlaybackBA.sendCommentWriteClickBA(true)
			}
		})
		messageWriteView.setMessageViewStickerOnClickListener(object : MessageWriteView.MessageViewStickerOnClickListener {
			override fun onClickWhenEnabled() {
				PlaybackBA.sendCommentStickerClickBA(true)
			}

			override fun onClickWhenDisabled() {
				showErrorDialogWhenMessageWriteDisabled()
				PlaybackBA.sendCommentStickerClickBA(true)
			}
		})

		messageWriteView.setMessageViewStickerNavigateListener(object : MessageWriteView.MessageViewStickerNavigateListener {
			override fun onNavigate() {
				pc.close()
			}

			override fun onPrepareNavigate() {
				pc.close()
			}

			override fun onNavigateFinished() {
				pc.close()
			}

		})

		globalViewModel.softInputViewModel.softInputStateLiveData.observe(viewLifecycleOwner, Observer {
			updateMessageWriteState()
		})


		playbackChatViewModel.likeStickState.observe(viewLifecycleOwner, Observer {
			updateMessageWriteState()
		})

		// The write state is recomputed only when leaving the maximized state.
		playbackChatViewModel.maximized.observe(viewLifecycleOwner, Observer {
			if (!it) {
				updateMessageWriteState()
			}
		})

	}

	// Pads the input view only while the keyboard is hidden and a like-stick flag is set
	private fun updateMessageWriteState() {
		// The padding and send button are left untouched while a write overlay is open.
		if (playbackChatViewModel.isWriting()) {
			return
		}

		val isSoftInputVisible = globalViewModel.softInputViewModel.isSoftInputVisible
		val likeStickState = playbackChatViewModel.likeStickState.value
		// Padding applies if either flag of the like-stick pair is set. A null state counts as not
		// shown.
		val isLikeStickShown = likeStickState != null && (likeStickState.first || likeStickState.second)

		// Example: keyboard hidden and state (true, false) gives the chat padding. Keyboard shown
		// gives 0.
		if (!isSoftInputVisible && isLikeStickShown) {
			binding.messageWriteView.setInputViewPadding(playbackChatViewModel.keyboardHeight())
		} else {
			binding.messageWriteView.setInputViewPadding(0)
		}
		binding.messageWriteView.setSendButtonVisibie(isSoftInputVisible)
	}

	private fun observeNewVideo() {
		playbackViewModel.newVideo.observe(viewLifecycleOwner, Observer {
			// Overlays are dismissed only when the new video's seq differs from the one the chat
			// holds.
			if (vodChatViewModel.videoSeq != it.videoSeq) {
				dismissChatOverlays()
			}
		})
	}

	private fun observeTranslationY() {
		playbackChatViewModel.transitionY.observe(viewLifecycleOwner, Observer {
			messageWriteView.translationY = it
		})
	}

	private fun observeChannelJoin() {
		globalViewModel.channelObject.joinEvent.observe(viewLifecycleOwner, Observer {
			handleChannelJoin(it)
		})
	}

	private fun observeMaximized() {
		playbackChatViewModel.maximized.observe(viewLifecycleOwner, Observer {
			LOG.debug("maximized state to " + it)
			if (playbackChatViewModel.isNotifiedVisible()) {
				globalViewModel.eventBusObject.replyEventBus.maximizedChangedEvent.clear()
			} else {
				closeOpenPanelsIfVisible()
			}

			// The whole comment panel is hidden while the player is maximized.
			if (it) {
				binding.root.visibility = View.GONE
			} else {
				binding.root.visibility = View.VISIBLE
			}
		})
	}

	private fun handleChannelJoin(it: ChannelJoinEvent?) {
		// Comments refresh only if the current channel is joined after the event.
		if (it is ChannelJoinEvent && it.channelCode == playbackChatViewModel.channelCode) {
			refreshComments()
		}
	}

	private fun refreshComments() {
		loadComments()
	}

	private fun loadComments(onCommentLoadCompleted: (() -> Unit)? = null) {
		// The spinner is forced on so programmatic refreshes show it too. The chatItems observer
		// turns it off.
		if (!binding.pullToRefresh.isRefreshing) {
			binding.pullToRefresh.isRefreshing = true
		}

		commentViewModel.requestFirstComments(
			commentFilter = commentViewModel.filter.value ?: CommentFilter(),
			onCommentLoadCompleted = onCommentLoadCompleted
		)
	}

	private fun reloadComments() {
		commentViewModel.checkCommentAvailability()
		commentViewModel.requestFirstComments(
			commentFilter = CommentFilter())
	}

	private fun showKeyboardPane() {
		val messageWriteView = binding.messageWriteView
		val isCommentAllowed = playbackChatViewModel.isCommentAllowed()
		messageWriteView.isEnabled = isCommentAllowed
		this.messageWriteView.setHint(if (isCommentAllowed) getString(R.string.write_comment_hint) else getString(R.string.disable_write_comment_1))
		messageWriteView.setObjectTarget(ObjectType.VIDEO, playbackChatViewModel.videoSeq)
		binding.keyboardPane.visibility = View.VISIBLE

	}

	private fun initCommentList() {
		commentViewModel.initParam(
			CommentType.POST,
			playbackChatViewModel.postId,
			true,
			playbackChatViewModel.channelCode,
			playbackChatViewModel.channelName,
			true,
			playbackChatViewModel.videoSeq,
			true
		)

		// A new observer is registered each time the list is initialised, and each one resubmits
		// items to the chat view model.
		commentViewModel.items.observe(viewLifecycleOwner, Observer {
			vodChatViewModel.updateComments(requireContext(), it)

			if (needsRefresh) {
				needsRefresh = false
			}
		})
	}

	private fun showChatOverlay(fragment: Fragment, tag: String) {
		LOG.debug("showChatOverlay ${tag}")
		// The tag is recorded before the transaction so hide and dismiss can find the overlay. The
		// transaction is also added to the back stack under the same tag.
		openTags.add(tag)

		playbackChatViewModel.openWriteView()
		messageWriteView.resetInputState()

		childFragmentManager.beginTransaction()
			.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
			.setCustomAnimations(R.anim.chat_overlay_enter, 0)
			.add(binding.rootLayout.id, fragment, tag)
			.addToBackStack(tag)
			.commit()
	}

	private fun hideChatOverlay(tag: String) {
		LOG.debug("hideChatOverlay ${tag}")
		// The tag is dropped even if no fragment with it is found. The input reset and write-view
		// close always run.
		openTags.remove(tag)


		val fragment = childFragmentManager.findFragmentByTag(tag)
		if (fragment != null) {
			childFragmentManager.beginTransaction()
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
				.setCustomAnimations(0, R.anim.chat_overlay_exit)
				.remove(fragment)
				.commit()
		}


		messageWriteView.resetInputState()
		playbackChatViewModel.closeWriteView()
	}


	private fun dismissChatOverlays() {

		binding.messageWriteView.resetInputState()
		if (openTags.size > 0) {
			// A copy is iterated because hideChatOverlay removes entries from openTags.
			val copiedTags = ListUtils.copy(openTags)
			for (tag in copiedTags) {
				hideChatOverlay(tag)
			}

		}

		// The comment screen leaves only after every overlay has been removed.
		findNavController().navigateUp()
	}

	companion object {
		private const val TAG = "Chat.PlaybackCommentFragment"
		/**
		 * These strings serve only as fragment and back-stack tags. REPLY_FRAGMENT_CLASS is also
		 * the key checked in openTags.
		 */
		const val REPLY_FRAGMENT_CLASS = "ReplyFragment.class"

		const val COMMENT_EDIT_FRAGMENT_CLASS = "CommentEditFragment.class"
		const val STAR_PICK_FRAGMENT_CLASS = "StarPickFragment.class"

		const val ARG_SHOW_STICKER = "SHOW_STICKER"
		const val ARG_SHOW_KEYBOARD = "SHOW_KEYBOARD"
	}


}
