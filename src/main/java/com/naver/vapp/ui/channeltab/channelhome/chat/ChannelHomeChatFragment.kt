package com.naver.vapp.ui.channeltab.channelhome.chat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.extension.applyAttachment
import com.naver.vapp.base.extension.chatType
import com.naver.vapp.base.extension.formatChatDate
import com.naver.vapp.base.photopicker.LocalPhotoSeletorActivity
import com.naver.vapp.base.util.VAudioPlayer
import com.naver.vapp.base.util.permission.OnRequestPermissionListener
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.ChatAttendantView
import com.naver.vapp.base.widget.ChatMember
import com.naver.vapp.base.widget.ChatNoticeView
import com.naver.vapp.base.widget.NoticeStatus
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.audio.AudioRecordView
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogDetectableFragment
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.getNavigator
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentChannelHomeChatBinding
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.channelhome.ChatNotice
import com.naver.vapp.model.comment.ChatType
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.UploadState
import com.naver.vapp.model.profile.BadgeType
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.vfan.comment.AttachmentInfo
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.comment.ChatAudio
import com.naver.vapp.model.vfan.comment.ChatPhoto
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.ChatException
import com.naver.vapp.shared.api.exception.VCommentApiException
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.chat.record.RecordPaneItem
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerFragment
import com.naver.vapp.ui.channeltab.writing.helper.MediaHelper
import com.naver.vapp.ui.common.Empty
import com.naver.vapp.ui.error.ChannelPermissionException
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.NoPurchasesException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.mediaviewer.download.DownloadItem
import com.naver.vapp.ui.mediaviewer.download.DownloadItemType
import com.naver.vapp.ui.mediaviewer.download.DownloadService
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.web.WebViewFragment
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ChannelHomeChatFragment : Hilt_ChannelHomeChatFragment(R.layout.fragment_channel_home_chat) {

    companion object {
        private const val maxAttachCount = 10
        private const val maxLines = 4
        private const val maxInputLength = 100
    }

    private val navArgs: ChannelHomeChatFragmentArgs by navArgs()

    internal val chatMemberViewModel: ChatMemberViewModel by viewModels()
    internal val channelChatViewModel: ChannelChatViewModel by viewModels()
    private val chatUploadViewModel: ChatUploadViewModel by viewModels()
    internal val chatNoticeViewModel: ChatNoticeViewModel by viewModels()
    private val chatBottomSheetViewModel: ChatBottomSheetViewModel by viewModels()

    private lateinit var binding: FragmentChannelHomeChatBinding

    private lateinit var attendantView: ChatAttendantView
    internal lateinit var messageWriteView: MessageWriteView
    internal lateinit var noticeView: ChatNoticeView

    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var chatAdapter: GroupAdapter<GroupieViewHolder>
    private val autoScrollStopSubject = PublishSubject.create<Boolean>()

    private val audioPlayer: VAudioPlayer by lazy { AudioPlayerProvider() }
    private val playbackContext: PlaybackContext by lazy {
        (requireActivity() as HomeActivity).playbackContext
    }
    private val bottomSheetView: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(
            childFragmentManager
        )
    }
    private val recordBottomSheet: VBottomSheetDialogDetectableFragment by lazy {
        VBottomSheetDialogDetectableFragment(
            childFragmentManager
        )
    }

    private var exceptionExecutor: UIExceptionExecutor? = null
    private lateinit var requestActivity: ActivityResultLauncher<Intent>

    private val attachListener = object : MessageWriteView.MessageAttachmentListener {
        override fun onAttachButtonClicked() {
            PermissionManager.requestPermissionsIfNeeded(
                requireActivity(),
                PermissionGroup.Record,
                object : OnRequestPermissionListener {
                    override fun onRequestCompleted() {
                        // Any playing chat audio is stopped so it is not captured by the recorder.
                        if (audioPlayer.playing.value == true) {
                            audioPlayer.stop()
                        }
                        val items = listOf<RecordPaneItem>(
                            RecordPaneItem(object : RecordPaneItem.AudioEventListener {
                                override fun onAudioRecorded(
                                    filePath: String,
                                    duration: Int
                                ) {
                                    // The pending comment is created before the upload so that the
                                    // upload result can be matched to it by comment number.
                                    // Without an object id, the comment is created but nothing is
                                    // uploaded.
                                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                        val attachment = channelChatViewModel.createComment(
                                            attachment = ChatAttachment(
                                                attachmentId = "",
                                                attachmentInfo = AttachmentInfo(
                                                    audio = ChatAudio(
                                                        duration = duration.toLong()
                                                    ).apply {
                                                        localFileName = filePath
                                                    }
                                                )
                                            )
                                        )
                                        chatMemberViewModel.getObjectId()?.let { objectId ->
                                            chatUploadViewModel.requestUploadAudio(
                                                filePath,
                                                duration,
                                                objectId,
                                                attachment.commentNo
                                            )
                                        }
                                        recordBottomSheet.dismiss()
                                    }
                                }

                                override fun onRecordStatusChanged(status: AudioRecordView.RecordStatus) {
                                    // The sheet cannot be dismissed while a recording is in
                                    // progress, only in the PREPARE state.
                                    recordBottomSheet.confirmEnabled = status != AudioRecordView.RecordStatus.PREPARE
                                }
                            })
                        )
                        // The sheet starts dismissable, because a previous recording may have left
                        // it blocked.
                        messageWriteView.resetInputState()
                        recordBottomSheet.confirmEnabled = false
                        recordBottomSheet.showItems(items)
                    }
                }
            )
        }

        override fun onAttachExtraButtonClicked() {
            PermissionManager.requestPermissionsIfNeeded(
                requireActivity(),
                PermissionGroup.Camera,
                object : OnRequestPermissionListener {
                    override fun onRequestCompleted() {
                        val intent = Intent(context, LocalPhotoSeletorActivity::class.java)
                        intent.putExtra(
                            "photo_attach_max_count",
                            maxAttachCount
                        )
                        intent.putExtra("grid_directly", true)
                        intent.putExtra("enable_gif_import", true)
                        intent.putExtra("photo_find_video", false)
                        intent.putExtra(
                            "photo_attach_label",
                            R.string.chat_photo_attach_label
                        )
                        requestActivity.launch(intent)
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because activity result registration must happen
        // before the fragment is started.
        requestActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            // Each returned path becomes its own pending photo comment, and its upload is tied to
            // that comment's number. The work runs on the view lifecycle scope, so it waits until
            // the view is started.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    data.getStringArrayExtra("result")?.forEach { url ->
                        val size = MediaHelper.getImageSize(url)
                        val attachment = channelChatViewModel.createComment(
                            attachment = ChatAttachment(
                                attachmentId = "",
                                attachmentInfo = AttachmentInfo(
                                    photo = ChatPhoto(
                                        size.x,
                                        size.y,
                                        url
                                    )
                                )
                            )
                        )
                        chatUploadViewModel.requestUploadPhoto(
                            Photo().apply {
                                _url = url
                            },
                            chatMemberViewModel.getObjectId() ?: "",
                            attachment.commentNo
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeAllViewModels()
        chatMemberViewModel.loadChannelInfo()
        updateStatusBar()
    }

    /**
     * Open inputs are reset before the view is torn down, while the write view still exists.
     */
    override fun onDestroyView() {
        closeMessageWriteIfShown()
        audioPlayer.release()
        super.onDestroyView()
    }

    /**
     * The disposables and the stop subject outlive the view and are ended only with the fragment.
     * Once the subject completes, no later auto-scroll timer can be stopped through it.
     */
    override fun onDestroy() {
        disposables.clear()
        autoScrollStopSubject.onComplete()
        super.onDestroy()
    }

    /**
     * Audio is stopped and released and the channel is left on every pause. The record sheet is
     * dismissed so that no recording continues in the background.
     */
    override fun onPause() {
        audioPlayer.stop()
        audioPlayer.release()
        disposables.add(
            chatMemberViewModel.leaveChannel().subscribe({ }, { })
        )
        if (recordBottomSheet.dialog?.isShowing == true) {
            recordBottomSheet.dismiss()
        }
        if (context != null && recordBottomSheet.isVisible) {
            recordBottomSheet.dismiss()
        }
        super.onPause()
    }

    private fun initView() {
        binding = getBinding<FragmentChannelHomeChatBinding>()
        binding.channelChatViewModel = channelChatViewModel
        binding.chatMemberViewModel = chatMemberViewModel

        binding.appBarGoToChannel.visibility =
            if (navArgs.fromScheme) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.btnMore.setOnClickListener { showMoreMenu() }
        binding.coachMark.setOnClickListener { hideCoachMark() }
        binding.blockView.setOnClickListener { noticeView.collapse() }
        binding.appBarGoToChannel.setOnClickListener { openChannel() }
        binding.btnBack.setOnClickListener {
            closeMessageWriteIfShown()
            onCloseBtnClicked()
        }
        binding.btnScrollToBottom.setOnClickListener {
            scrollToBottom(true)
            channelChatViewModel.getScrollState().value =
                ChatScrollState(ScrollPosition.BOTTOM, 0)
        }
        binding.chatList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    closeMessageWriteIfShown()
                }
                return super.onInterceptTouchEvent(rv, e)
            }
        })

        disposables.add(
            playbackContext.actions(3)
                .subscribe({
                    audioPlayer.pause()
                }, { })
        )

        exceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binding.errorLayout
        )
        initNoticeView()
        initChatList()
        initAttendantView()
        initMessageWriteView()

        addBackPressedCallback {
            if (!closeMessageWriteIfShown()) {
                onCloseBtnClicked()
            }
        }
    }

    private fun observeAllViewModels() {
        observeUploadEvents()
        setNoticeObserver()
        observeChatEvents()
        observeChatMemberEvents()
        observeAudioEvents()
        setGlobalEventObserver()
    }

    private fun observeChatEvents() {
        channelChatViewModel.getListTrimmedEvent().observe(
            viewLifecycleOwner,
            Observer {
                if (it == true) {
                    if (chatAdapter.itemCount > 0) {
                        getChatItem(0)?.let { item ->
                            chatAdapter.remove(item)
                        }
                    }
                }
            }
        )
        channelChatViewModel.getChatUiEvent().observe(
            viewLifecycleOwner,
            Observer<ChatUiModel> {
                handleChatUiModel(it)
            }
        )
        channelChatViewModel.getErrorEvent().observe(
            viewLifecycleOwner,
            Observer<Throwable> {
                handleError(it)
            }
        )
        channelChatViewModel.getChatEvent().observe(
            viewLifecycleOwner,
            Observer<ChatEvent> {
                handleChatEvent(it)
            }
        )
        channelChatViewModel.getPageCount().observe(
            viewLifecycleOwner,
            Observer<Int> {
                updateNewChatCount(it)
            }
        )
        channelChatViewModel.getAttachmentEvent().observe(
            viewLifecycleOwner,
            Observer<Pair<Long, ChatAttachment?>> {
                uploadPendingAttachment(it)
            }
        )
        channelChatViewModel.getChatOnly().observe(
            viewLifecycleOwner,
            Observer<Boolean> {
                attendantView.setCelebOnlyActivatedState(it)
            }
        )
        channelChatViewModel.getScrollState().observe(
            viewLifecycleOwner,
            Observer<ChatScrollState> {
                updateScrollToBottomButton(it)
                updateDateOverlayVisibility(it)
                handleScrollTop(it)
                setAutoScrollTimer(it)
            }
        )
    }

    private fun observeAudioEvents() {
        audioPlayer.duration.observe(
            viewLifecycleOwner,
            Observer {
                updateAudioDuration(it)
            }
        )
        audioPlayer.playing.observe(
            viewLifecycleOwner,
            Observer {
                onPlayingChanged(it)
            }
        )
        audioPlayer.playerEvents.observe(
            viewLifecycleOwner,
            Observer {
                chatUploadViewModel.sendAudioPlayLog(it)
                chatUploadViewModel.sendAudioPlayEventLog(it)
            }
        )
    }

    private fun setGlobalEventObserver() {
        globalViewModel.bottomHeight.observe(
            viewLifecycleOwner,
            Observer {
                updateBottomPadding()
            }
        )
        globalViewModel.channelObject.joinEvent.observe(
            viewLifecycleOwner,
            Observer {
                refreshChat()
            }
        )
        globalViewModel.softInputViewModel.softInputStateLiveData.observe(
            viewLifecycleOwner,
            Observer {
                updateBottomPadding()
            }
        )
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    refreshChat()
                }
            )
        )
        // Back presses reach this screen through the addBackPressedCallback registered in
        // onViewCreated, which closes the message input first and the chat otherwise.
    }

    private fun observeChatMemberEvents() {
        chatMemberViewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer<Throwable?> {
                showErrorState(it!!)
            }
        )
        chatMemberViewModel.chatInfo.observe(
            viewLifecycleOwner,
            Observer<ChatInfo?> {
                updateHeader()
            }
        )
        chatMemberViewModel.getChatMemberLiveData().observe(
            viewLifecycleOwner,
            Observer<ChatMember?> {
                updateChatMember(it!!)
            }
        )
        chatMemberViewModel.noticeEvent.observe(
            viewLifecycleOwner,
            Observer<ChatNotice?> { notice ->
                chatNoticeViewModel.updateNotice(notice?.messageNo, false)
            }
        )
        // The initial list is requested each time the profile arrives, after the profile is bound,
        // so chats are built for the current member.
        chatMemberViewModel.myProfile.observe(
            viewLifecycleOwner,
            Observer<Member?> { member ->
                bindMyProfile(member!!)
                channelChatViewModel.requestInitList()
            }
        )
    }

    private fun setNoticeObserver() {
        chatNoticeViewModel.noticeEvents.observe(
            viewLifecycleOwner,
            Observer<NoticeEvent> {
                noticeView.show(it.comment, it.neverShow)
            }
        )
        chatNoticeViewModel.errorEvents.observe(
            viewLifecycleOwner,
            Observer { }
        )
        noticeView.noticeStatus.observe(
            viewLifecycleOwner,
            Observer<NoticeStatus> {
                val blockVisibility = if (it == NoticeStatus.EXPAND)
                    View.VISIBLE else View.GONE
                binding.blockView.visibility = blockVisibility
                updateNoticeLayout(it)
            }
        )
    }

    private fun observeUploadEvents() {
        chatUploadViewModel.audioUploadResultEvent.observe(
            viewLifecycleOwner,
            Observer<UploadCompleteModel> { model ->
                model.pendingCommentNo?.let { commentNo ->
                    updateAttachment(commentNo, model.attachment)
                }
            }
        )

        chatUploadViewModel.photoUploadResultEvent.observe(
            viewLifecycleOwner,
            Observer<UploadCompleteModel> { model ->
                model.pendingCommentNo?.let { commentNo ->
                    updateAttachment(commentNo, model.attachment)
                }
            }
        )

        chatUploadViewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer<Throwable> { throwable ->
                (throwable as? VCommentApiException)?.run {
                    channelChatViewModel.getChatEvent().value =
                        ChatEvent.CreateStateChangedEvent(
                            commentNo,
                            null,
                            UploadState.FAILED
                        )
                }
            }
        )
    }

    /**
     * The date overlay is hidden while scrolling is idle, when it has no text, when the list is
     * empty, or when the first item is the empty placeholder.
     */
    private fun updateDateOverlayVisibility(chatScrollState: ChatScrollState) {
        binding.dateOverlay.visibility = getChatItem(0)?.run {
            if (binding.dateOverlay.text.isNullOrEmpty() ||
                chatScrollState.state == 0 ||
                this is EmptyChatItem
            ) View.GONE else View.VISIBLE
        } ?: View.GONE
    }

    /**
     * Older comments are requested only once the list has settled at the top. A fling that merely
     * passes the top does not trigger paging.
     */
    private fun handleScrollTop(it: ChatScrollState) {
        if (it.state == 0 && it.position == ScrollPosition.TOP) {
            channelChatViewModel.loadPreviousComments()
        }
    }

    private fun handleChatUiModel(chatPage: ChatUiModel) {
        if (binding.errorLayout.visibility == View.VISIBLE) {
            hideErrorLayout()
        }
        when (chatPage.loadType) {
            LoadType.NEXT -> appendChats(
                chatItems = chatPage.items
            )
            LoadType.INIT -> showInitialChats(
                chatItems = chatPage.items
            )
            LoadType.PREV -> prependChats(
                chatItems = chatPage.items
            )
            else -> {
            }
        }
    }

    private fun showInitialChats(chatItems: List<Group>) {
        with(chatAdapter) {
            clear()
            addAll(chatItems)
        }
        scrollToBottom(true)
        if (audioPlayer.playing.value == true) {
            audioPlayer.stop()
        }
    }

    private fun appendChats(chatItems: List<Group>) {
        // A placeholder at the top means the list is in its empty state, so any placeholder is
        // cleared before real chats are added.
        if (getChatItem(0) is EmptyChatItem) {
            removeEmptyChatItems()
        }
        // New chats go in front of the comments that are still being sent
        val offsetIndex = (chatAdapter.itemCount - channelChatViewModel.getPendingComments().size)
            .takeIf { it >= 0 } ?: 0
        chatItems.forEachIndexed { index, group ->
            chatAdapter.add(offsetIndex + index, group)
        }
        // The view follows new chats only while the user is idle at the bottom. State 0 is
        // RecyclerView's idle scroll state.
        if (channelChatViewModel.getScrollState().value?.position == ScrollPosition.BOTTOM &&
            channelChatViewModel.getScrollState().value?.state == 0
        ) {
            scrollToBottom(false)
        }
    }

    /**
     * The whole adapter is scanned, so every empty placeholder is cleared, not only the first one.
     */
    private fun removeEmptyChatItems() {
        for (index in 0 until chatAdapter.itemCount) {
            getChatItem(index)?.let {
                if (it is EmptyChatItem) {
                    chatAdapter.remove(it)
                }
            }
        }
    }

    private fun showEmptyChat() {
        with(chatAdapter) {
            clear()
            add(channelChatViewModel.createChatItem(Empty()))
        }
    }

    /**
     * Out-of-range positions give null instead of throwing, so callers can probe index 0 on an
     * empty list.
     */
    private fun getChatItem(position: Int): Item<*>? {
        return try {
            chatAdapter.getItem(position)
        } catch (e: Exception) {
            null
        }
    }

    private fun prependChats(chatItems: List<Group>) {
        chatItems.forEachIndexed { index, group ->
            chatAdapter.add(index, group)
        }
    }

    private fun handleChatEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.CommentClickEvent -> onCommentClicked(event.comment)
            is ChatEvent.RetryClickEvent -> retryUpload(event.comment)
            is ChatEvent.DeleteClickEvent -> onDeleteClicked(event.comment.commentNo)
            is ChatEvent.ReportClickEvent -> onReportClicked(event.comment.commentNo)
            is ChatEvent.CancelClickEvent -> channelChatViewModel.deleteComment(event.comment.commentNo)
            is ChatEvent.ProfileClickEvent -> openProfile(event.comment.profileUserId)
            is ChatEvent.ReportCompleteEvent -> onReportComplete(event.userSeq)
            is ChatEvent.DeleteCompleteEvent -> removeChatItem(event.commentNo)
            is ChatEvent.CreateStateChangedEvent -> handleCreateStateChanged(event)
            is ChatEvent.TranslateStateChangedEvent -> onTranslateStateChanged(event)
            is ChatEvent.PhotoClickEvent -> showPhotoViewer(event.comment)
            is ChatEvent.AudioPlayEvent -> onPlayAudioBtnClicked(event.comment)
            is ChatEvent.PhotoDownloadEvent -> downloadPhoto(event.comment)
            is ChatEvent.HyperLinkClickEvent -> openWebViewer(event.url)
            else -> {
            }
        }
    }

    /**
     * Any active playback in the shared playback context is stopped before chat audio plays, and a
     * confirmation is asked for first when the context requires one.
     */
    private fun onPlayAudioBtnClicked(commentModel: CommentModel) {
        val context = playbackContext
        if (context.currentSource() != null && (context.isPlaying() || context.isLoading())) {
            if (context.isLive()) {
                VDialogBuilder(requireContext())
                    .setCancelOnTouchOutside(false)
                    .setMessageWrapperRes(R.string.chat_audio_playback_stop_confirm)
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(
                        R.string.confirm
                    ) { dialog, _ ->
                        dialog.dismiss()
                        context.stop()
                        playAudio(commentModel)
                    }.create().show()
            } else {
                context.stop()
                playAudio(commentModel)
            }
        } else {
            playAudio(commentModel)
        }
    }

    private fun hideErrorLayout() {
        exceptionExecutor?.dismiss()
        binding.btnMore.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE
    }

    private fun onTranslateStateChanged(event: ChatEvent.TranslateStateChangedEvent) {
        findChatGroup(event.comment.commentNo)?.run {
            if (this is ChatItem) {
                this.onEvent(event)
            }
        }
    }

    private fun onCommentClicked(commentModel: CommentModel) {
        chatMemberViewModel.myProfile.value?.let { myProfile ->
            val items = chatBottomSheetViewModel.commentMenuItems(commentModel, myProfile)
            showBottomSheet(items) { index ->
                // Menu rows are told apart by their description resource, as in
                // ChannelHomeMoreMenuItemFunction.
                when (items[index].descRes) {
                    R.string.la -> onCreateNoticeClicked(commentModel)
                    R.string.EO -> showSticker(commentModel)
                    R.string.de -> onDeleteClicked(commentModel.commentNo)
                    R.string.zU -> onReportClicked(commentModel.commentNo)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A photo or audio comment without an attachment id never finished its upload, so the file is
     * uploaded again and the row is marked UPLOADING. With an id, only the comment send is
     * repeated. Other chat types are ignored.
     */
    internal fun retryUpload(commentModel: CommentModel) {
        when (commentModel.chatType()) {
            ChatType.TEXT, ChatType.STICKER, ChatType.TEXT_STICKER -> {
                channelChatViewModel.resendComment(commentModel)
            }
            ChatType.PHOTO -> {
                val attachmentId = commentModel.attachment?.attachmentId
                if (attachmentId.isNullOrEmpty()) {
                    channelChatViewModel.getChatEvent().value =
                        ChatEvent.CreateStateChangedEvent(
                            commentModel.commentNo,
                            commentModel,
                            UploadState.UPLOADING
                        )
                    // A missing object id is passed as an empty string here rather than skipping
                    // the upload.
                    commentModel.attachment?.attachmentInfo?.photo?.let { photo ->
                        val uploadPhoto = Photo().apply {
                            _url = photo.url
                        }
                        val objectId = chatMemberViewModel.getObjectId() ?: ""
                        chatUploadViewModel.requestUploadPhoto(uploadPhoto, objectId, commentModel.commentNo)
                    }
                } else {
                    channelChatViewModel.resendComment(commentModel)
                }
            }
            ChatType.AUDIO -> {
                val attachmentId = commentModel.attachment?.attachmentId
                if (attachmentId.isNullOrEmpty()) {
                    channelChatViewModel.getChatEvent().value =
                        ChatEvent.CreateStateChangedEvent(
                            commentModel.commentNo,
                            commentModel,
                            UploadState.UPLOADING
                        )
                    // The duration is narrowed from Long to Int for the upload call.
                    commentModel.attachment?.attachmentInfo?.audio?.let { audio ->
                        chatUploadViewModel.requestUploadAudio(
                            audio.localFileName ?: "",
                            audio.duration.toInt(),
                            chatMemberViewModel.getObjectId() ?: "",
                            commentModel.commentNo
                        )
                    }
                } else {
                    channelChatViewModel.resendComment(commentModel)
                }
            }
            else -> {
            }
        }
    }

    private fun onDeleteClicked(commentNo: Long) {
        VDialogBuilder(requireContext())
            .setCancelable(true)
            .setCancelOnTouchOutside(false)
            .setMessageWrapperRes(R.string.chat_delete_confirm)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.delete) { dialog, _ ->
                channelChatViewModel.deleteComment(commentNo)
                dialog.dismiss()
            }.show()
    }

    private fun onReportClicked(commentNo: Long) {
        VDialogBuilder(requireContext())
            .setCancelable(true)
            .setCancelOnTouchOutside(false)
            .setMessageWrapperRes(R.string.chat_report_confirm)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.report) { dialog, _ ->
                channelChatViewModel.reportComment(commentNo)
                dialog.dismiss()
            }.show()
    }

    /**
     * Every row by the reported writer is removed at once. If nothing is left, the empty
     * placeholder is shown.
     */
    private fun onReportComplete(userSeq: Int) {
        chatAdapter.removeAll(findChatsByWriter(userSeq))
        if (chatAdapter.itemCount == 0) {
            showEmptyChat()
        }
        VDialogBuilder(requireContext())
            .setCancelable(true)
            .setCancelOnTouchOutside(false)
            .setMessageWrapperRes(R.string.chat_report_complete)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showShareDialog(chatInfo: ChatInfo) {
        ShareDialogHelper(requireContext(), chatBottomSheetViewModel.createShareInterface(chatInfo)).show()
    }

    private fun findChatsByWriter(writeUserSeq: Int): List<Group> {
        val chatItems = mutableListOf<Group>()
        for (position in 0 until chatAdapter.itemCount) {
            val item = getChatItem(position)
            if (item is ChatItem && item.comment.writeUserSeq == writeUserSeq) {
                chatItems.add(item)
            }
        }
        return chatItems
    }

    /**
     * Adapter positions are read before anything is removed. The notice is cleared if it shows
     * this comment, playback stops if this comment is playing, and the comment is dropped from the
     * pending list. The empty placeholder appears if nothing is left.
     */
    private fun removeChatItem(commentNo: Long) {
        val chatGroup = findChatGroup(commentNo)
        chatGroup?.run {
            // Both values come from the group's position before removal. previousIndex is -1 for
            // the first item, and the check below guards against that.
            val isLastItem = chatAdapter.getAdapterPosition(this) == (chatAdapter.itemCount - 1)
            val previousIndex = chatAdapter.getAdapterPosition(this) - 1
            // A trailing non-chat item left behind by the last chat goes with it
            if (isLastItem && previousIndex >= 0) {
                val item = getChatItem(previousIndex)
                if (item !is ChatItem) {
                    chatAdapter.remove(chatAdapter.getGroupAtAdapterPosition(previousIndex))
                }
            }
            val lockNotice = chatNoticeViewModel.noticeEvents.value?.comment
            lockNotice?.let {
                if (it.commentNo == commentNo) {
                    chatNoticeViewModel.updateNotice(null)
                }
            }
            if (audioPlayer.comment?.commentNo == commentNo) {
                audioPlayer.stop()
            }
            chatAdapter.remove(this)
            channelChatViewModel.getPendingComments().find { it.commentNo == commentNo }?.let {
                channelChatViewModel.getPendingComments().remove(it)
            }
            if (chatAdapter.itemCount == 0) {
                showEmptyChat()
            }
        }
    }

    internal fun showPhotoViewer(commentModel: CommentModel) {
        commentModel.attachment?.let { attachment ->
            attachment.attachmentInfo?.photo?.let { photo ->
                chatMemberViewModel.getObjectId()?.let { objectId ->
                    showViewer(ChatPhotoViewerFragment.newInstance(objectId, attachment))
                }
            }
        }
    }

    private fun openWebViewer(url: String) {
        showViewer(WebViewFragment.newInstance(url, showToolbar = false))
    }

    /**
     * Viewers are stacked in a child container. Closing one hides the container and restores the
     * status bar color, which updateStatusBar otherwise leaves alone while a viewer is open.
     */
    private fun showViewer(fragment: BaseFragment) {
        with(binding) {
            viewerLayout.visibility = View.VISIBLE
            fragment.setOnCloseListener {
                viewerLayout.visibility = View.GONE
                updateStatusBar()
            }
            childFragmentManager.beginTransaction()
                .add(viewerLayout.id, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Ids containing a dash are not opened as member profiles.
     */
    private fun openProfile(profileUserId: String?) {
        profileUserId?.let { id ->
            if (!id.contains("-")) {
                getNavigator().openMemberInChannel(chatMemberViewModel.channelCode, id, true)
            }
        }
    }

    private fun showExitChatDialog(action: () -> Unit) {
        VDialogBuilder(requireContext())
            .setCancelOnTouchOutside(false)
            .setMessageWrapperRes(R.string.chat_exit_confirm)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                action()
            }.create().show()
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is VCommentApiException -> handleCommentException(throwable)
            is ChatException.EmptyChat -> showEmptyChat()
            is ChatException.NoNetwork -> showNetworkError(throwable.isListError)
            is ChatException.Ignore -> return
            else -> showErrorState(throwable)
        }
    }

    /**
     * 4003 and 4004 remove the affected row silently. The send-restricted and send-error codes
     * remove the row and clear the input once the user confirms. Codes not listed are ignored.
     */
    private fun handleCommentException(commentApiError: VCommentApiException) {
        when (commentApiError.code) {
            4003,
            4004 -> {
                commentApiError.commentNo?.let {
                    val item = findChatGroup(it.toLong())
                    item?.run {
                        chatAdapter.remove(this)
                    }
                }
            }
            5009,
            5010 -> {
                VDialogBuilder(requireActivity())
                    .setCancelOnTouchOutside(false)
                    .setMessageWrapperRes(R.string.chat_send_unavailable)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
            3003, 3004, 3005, 3006 -> {
                VDialogBuilder(requireActivity())
                    .setCancelOnTouchOutside(false)
                    .setMessageWrapperRes(R.string.chat_send_restricted)
                    .setPositiveButton(
                        R.string.ok,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                                commentApiError.commentNo?.let {
                                    removeChatItem(it.toLong())
                                }
                                messageWriteView.resetInput()
                            }
                        }
                    ).show()
            }
            5020 -> {
                VDialogBuilder(requireActivity())
                    .setCancelOnTouchOutside(false)
                    .setMessageWrapperRes(R.string.chat_send_error)
                    .setPositiveButton(
                        R.string.ok,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                                commentApiError.commentNo?.let {
                                    removeChatItem(it.toLong())
                                }
                                messageWriteView.resetInput()
                            }
                        }
                    ).show()
            }
            5029 -> {
                VDialogBuilder(requireActivity())
                    .setCancelOnTouchOutside(false)
                    .setMessageWrapperRes(R.string.chat_send_unavailable)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
    }

    private fun showNetworkError(isListError: Boolean) {
        if (isListError) {
            showErrorState(NoNetworkException())
        } else {
            ToastUtil.showResourceToast(R.string.network_error, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Only network, channel permission and purchase errors switch to the full error layout. They
     * also mark the initial list as not loaded, so it is requested again after recovery. Other
     * errors are ignored here.
     */
    private fun showErrorState(it: Throwable) {
        if (it is NoNetworkException ||
            it is ChannelPermissionException ||
            it is NoPurchasesException
        ) {
            binding.btnMore.visibility = View.INVISIBLE
            binding.errorLayout.visibility = View.VISIBLE
            channelChatViewModel.setInitListLoaded(false)
            exceptionExecutor?.dismiss()
            exceptionExecutor?.handleException(it)
        }
    }

    /**
     * A count of 0 leaves the previous text unchanged. From 100 up, the capped label is shown.
     */
    private fun updateNewChatCount(count: Int) {
        if (count == 0) return
        binding.tvNewChatCount.text =
            when {
                count >= 100 -> getString(R.string.chat_newchat_btn_max)
                count == 1 -> String.format(requireContext().getString(R.string.chat_newchat_btn_sing), count)
                else -> String.format(requireContext().getString(R.string.chat_newchat_btn_plu), count)
            }
    }

    /**
     * Only events that carry a pending comment number are handled. The pending entry's state is
     * updated before the UI, so later lookups in the pending list see the new state.
     */
    private fun handleCreateStateChanged(event: ChatEvent.CreateStateChangedEvent) {
        event.pendingCommentNo?.also { pendingCommentNo ->
            removeEmptyChatItems()
            channelChatViewModel.getPendingComments()
                .find { it.commentNo == pendingCommentNo }
                ?.let {
                    it.uploadState = event.uploadState
                }
            when (event.uploadState) {
                UploadState.UPLOADING -> {
                    // An UPLOADING event for a comment that is already shown updates that row in
                    // place, for example on retry. A new row is added only when none exists yet.
                    event.comment?.run {
                        val uploadingGroup = findChatGroup(commentNo)
                        if (uploadingGroup != null) {
                            if (uploadingGroup is ChatItem) {
                                uploadingGroup.onEvent(event)
                            }
                            return@run
                        }
                        chatAdapter.add(channelChatViewModel.createChatItem(this))
                        scrollToBottom(false)
                    }
                }
                // A failed row is marked and redrawn in place. Nothing is added if the comment is
                // no longer in the list.
                UploadState.FAILED -> {
                    val failedGroup = findChatGroup(pendingCommentNo)
                    if (failedGroup != null) {
                        if (failedGroup is ChatItem) {
                            failedGroup.comment.uploadState = event.uploadState
                            failedGroup.refresh()
                        }
                        scrollToBottom(false)
                    }
                }
                UploadState.COMPLETED -> {
                    event.comment?.let { comment ->
                        replacePendingChat(
                            event.pendingCommentNo,
                            comment
                        )
                    }
                }
            }
        }
    }

    /**
     * The temporary pending row is removed and the server copy is added through appendChats. That
     * way it lands before any comments still pending and follows the bottom-scroll rule.
     */
    private fun replacePendingChat(pendingCommentNo: Long?, newComment: CommentModel) {
        pendingCommentNo?.run {
            findChatGroup(pendingCommentNo)?.let {
                chatAdapter.remove(it)
            }
        }
        val item = channelChatViewModel.buildGroupsFor(newComment)
        appendChats(item)
    }

    /**
     * Scrolling is posted 200 ms later so that items added just before the call are laid out
     * first; the new-chat counter is reset inside the runnable, not at call time. With
     * highlightLatest false the list jumps straight to the last item. With it true and more than
     * 25 items below the first fully visible one, the list jumps to 25 items from the end and then
     * smooth-scrolls. Example: 300 items with item 10 at the top gives a jump to 275 and then a
     * smooth scroll, instead of animating across 290 rows.
     */
    private fun scrollToBottom(highlightLatest: Boolean) {
        binding.btnScrollToBottom.visibility = View.GONE
        val runnable = Runnable {
            channelChatViewModel.getPageCount().value = 0
            val count = chatAdapter.itemCount
            val firstVisibleItem =
                (binding.chatList.layoutManager as? LinearLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition()
            firstVisibleItem?.let {
                // An empty adapter has no target position, so nothing is scrolled. The
                // scroll-to-bottom button is already hidden at this point.
                if (count == 0) return@Runnable
                if (!highlightLatest) {
                    (binding.chatList.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(count - 1, 0)
                } else {
                    // Jump close to the end first so the smooth scroll stays short
                    if (count - it - 25 > 0) {
                        (binding.chatList.layoutManager as? LinearLayoutManager)?.let { manager ->
                            manager.scrollToPositionWithOffset(count - 25, 0)
                            // The smooth scroll waits for the next animation frame so that it
                            // starts from the position set by the jump just before it.
                            manager.postOnAnimation {
                                binding.chatList.smoothScrollToPosition(count)
                            }
                        }
                    } else {
                        binding.chatList.smoothScrollToPosition(count)
                    }
                }
            }
        }
        binding.chatList.postDelayed(runnable, 200)
    }

    private fun showMoreMenu() {
        closeMessageWriteIfShown()
        val items = chatBottomSheetViewModel.celebFilterItems(attendantView.isCelebOnly())
        showBottomSheet(items) { index ->
            when (items[index].descRes) {
                R.string.M9 -> showLanguageFilterMenu()
                R.string.hR -> showTranslatableLanguageMenu()
                R.string.EM ->
                    chatMemberViewModel.chatInfo.value?.let { showShareDialog(it) }
                else -> {
                }
            }
        }
    }

    private fun hideCoachMark() {
        binding.coachMark.visibility = View.GONE
        V.Preference.chatCoachMark.set(requireContext(), false)
    }

    private fun showNoticeMenu() {
        closeMessageWriteIfShown()
        chatMemberViewModel.myProfile.value?.run {
            val items = chatBottomSheetViewModel.profileMenuItems(this)
            showBottomSheet(items) { index ->
                when (items[index].descRes) {
                    R.string.vA -> chatNoticeViewModel.deleteNotice()
                    R.string.dA -> noticeView.collapse()
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The screen is popped after leaving the channel whether that call succeeds or fails, so a
     * network error never traps the user here.
     */
    private fun popBackStackAfter(action: () -> Unit) {
        disposables.add(
            chatMemberViewModel.leaveChannel()
                .subscribe(
                    {
                        action()
                        findNavController().popBackStack()
                    },
                    {
                        action()
                        findNavController().popBackStack()
                    }
                )
        )
    }

    /**
     * Celeb members are asked to confirm before leaving. Everyone else leaves at once.
     */
    private fun onCloseBtnClicked() {
        when {
            chatMemberViewModel.myProfile.value?.isCeleb() == true -> {
                showExitChatDialog {
                    popBackStackAfter { }
                }
            }
            else -> {
                popBackStackAfter { }
            }
        }
    }

    /**
     * The status bar color is left unchanged while a viewer covers the screen. Paid chats use the
     * paid background color.
     */
    fun updateStatusBar() {
        if (binding.viewerLayout.visibility == View.VISIBLE) {
            return
        }
        val payRequired = chatMemberViewModel.chatInfo.value?.payRequired ?: false
        setStatusBarColor(
            requireActivity().window,
            ContextCompat.getColor(
                requireContext(),
                if (payRequired) R.color.chat_paid_background else R.color.chat_background
            )
        )
    }

    private fun updateChatMember(member: ChatMember) {
        val payRequired = chatMemberViewModel.chatInfo.value?.payRequired ?: false
        attendantView.bind(member, payRequired)
    }

    /**
     * An idle stop in the middle of the list starts a one-minute timer that scrolls back to the
     * latest chat. Any other scroll state emits on the stop subject, which ends every pending
     * timer through takeUntil. A new timer is started on every idle-in-the-middle state, and each
     * is stopped by the next non-center state.
     */
    private fun setAutoScrollTimer(chatScrollState: ChatScrollState) {
        if (chatScrollState.state == 0 && chatScrollState.position == ScrollPosition.CENTER) {
            disposables.add(
                Observable.timer(1, TimeUnit.MINUTES, RxSchedulers.mainScheduler).takeUntil(autoScrollStopSubject).subscribe(
                    {
                        scrollToBottom(true)
                    },
                    { }
                )
            )
        } else {
            autoScrollStopSubject.onNext(true)
        }
    }

    /**
     * The button is shown only when the view is away from the bottom and the list holds real
     * chats. An empty adapter or the empty placeholder hides it.
     */
    private fun updateScrollToBottomButton(chatScrollState: ChatScrollState) {
        binding.btnScrollToBottom.visibility = getChatItem(0)?.run {
            if (chatScrollState.position != ScrollPosition.BOTTOM &&
                this !is EmptyChatItem
            ) View.VISIBLE else View.GONE
        } ?: View.GONE
    }

    /**
     * Returns true only when an input was actually open and has been reset. Back handling uses
     * this to consume the press instead of closing the screen. It is safe to call before the write
     * view is initialized.
     */
    private fun closeMessageWriteIfShown(): Boolean {
        if (::messageWriteView.isInitialized) {
            messageWriteView.apply {
                if (isAnyInputVisible()) {
                    resetInputState()
                    return true
                }
            }
        }
        return false
    }

    private fun initAttendantView() {
        attendantView = binding.attendantLayout
        attendantView.setCelebListClickListener { list ->
            showCelebListMenu(list)
        }
        attendantView.setCelebFilterClickListener {
            closeMessageWriteIfShown()
            channelChatViewModel.updateCelebFilter(it)
        }
    }

    private fun showCelebListMenu(members: List<Member>) {
        closeMessageWriteIfShown()
        val items = chatBottomSheetViewModel.celebMenuItems(members)
        showBottomSheet(
            items,
            {
                attendantView.toggleArrow()
            },
            { index ->
                openProfile(members[index].memberId)
            }
        )
    }

    private fun initChatList() {
        chatAdapter = GroupAdapter()
        with(binding.chatList) {
            adapter = chatAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                .apply { stackFromEnd = true }
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        updateDateOverlay()
                    }

                    // The position is worked out from whether the list can still scroll. A list
                    // that cannot scroll either way is too short to overflow and counts as BOTTOM,
                    // so auto-follow and the hidden scroll button behave as if the user were at
                    // the end.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val scrollPosition = when {
                            binding.chatList.run {
                                !canScrollVertically(-1) && !canScrollVertically(1)
                            } ->
                                ScrollPosition.BOTTOM
                            !binding.chatList.canScrollVertically(-1) ->
                                ScrollPosition.TOP
                            !binding.chatList.canScrollVertically(1) ->
                                ScrollPosition.BOTTOM
                            else -> ScrollPosition.CENTER
                        }
                        val model = ChatScrollState(scrollPosition, newState)
                        // Writing the state here drives the scroll button, the date overlay, the
                        // loading of older pages at the top, and the auto-scroll timer.
                        channelChatViewModel.getScrollState().value = model
                    }
                }
            )
        }
    }

    private fun initMessageWriteView() {
        messageWriteView = binding.messageWriteView
        messageWriteView.setReplyMode(false)
        messageWriteView.setChatMode(true)
        messageWriteView.setMaxInputLength(maxInputLength)
        messageWriteView.setMaxLines(maxLines)
        messageWriteView.setHint(requireContext().getString(R.string.chat_input_hint))
        messageWriteView.setImeOptions(EditorInfo.IME_ACTION_SEND)
        messageWriteView.setAttachmentListener(attachListener)
        messageWriteView.bindViewModel(globalViewModel, viewLifecycleOwner)
        messageWriteView.setStickerPreviewHolder(binding.stickerPreviewHolder)
        messageWriteView.setObjectTarget(
            ObjectType.CHANNEL,
            channelChatViewModel.getChannelNo()
        )

        // Line breaks are turned into spaces and the text is trimmed before sending, so a message
        // never spans several lines.
        messageWriteView.setMessageSendExecutor(object : MessageWriteView.MessageSendExecutor {
            override fun execute() {
                val newChatItem = channelChatViewModel.createComment(
                    text = messageWriteView.message.toString().replace("\n", " ").trim(),
                    vSticker = messageWriteView.vSticker
                )
                channelChatViewModel.sendComment(newChatItem)
                messageWriteView.resetInput()
                closeMessageWriteIfShown()
            }
        })

        messageWriteView.setMessageViewStickerOnClickListener(object : MessageWriteView.MessageViewStickerOnClickListener {
            override fun onClickWhenDisabled() {}
            override fun onClickWhenEnabled() {}
        })
        messageWriteView.setMessageViewEditTextOnClickListener(object : MessageWriteView.MessageViewEditTextOnClickListener {
            override fun onClickWhenDisabled() {}
            override fun onClickWhenEnabled() {}
        })
    }

    internal fun showSticker(commentModel: CommentModel) {
        disposables.add(
            channelChatViewModel.checkStickerExists(commentModel)
                .subscribe(
                    {
                        val dummyPack = it.value
                        when {
                            dummyPack != null -> {
                                messageWriteView.openStickerPaneWithPack(dummyPack.packCode)
                            }
                            else -> {
                                showStickerPack(commentModel.sticker?.packCode)
                            }
                        }
                    },
                    { }
                )
        )
    }

    private fun showStickerPack(code: String?) {
        if (code != null) {
            VDialogHelper.loadStickerPackDialog(requireActivity(), getNavigator(), code, null, false)
        }
    }

    private fun initNoticeView() {
        noticeView = binding.noticeView
        noticeView.setOnNoticeMenuClickListener {
            showNoticeMenu()
        }
        noticeView.setOnLinkClickListener {
            openWebViewer(it)
        }
    }

    /**
     * Changing the translation language reloads the list and refetches the current notice so that
     * both show the new language.
     */
    internal fun showTranslatableLanguageMenu() {
        showBottomSheet(
            chatBottomSheetViewModel.defaultMenuItems()
        ) { index ->
            chatBottomSheetViewModel.applyLanguage(index)
            channelChatViewModel.requestInitList()
            chatNoticeViewModel.noticeEvents.value?.let {
                chatNoticeViewModel.updateNotice(it.comment?.commentNo)
            }
        }
    }

    internal fun showLanguageFilterMenu() {
        V.Preference.reddotChatLanguageFilter.run {
            if (get(requireContext())) {
                set(requireContext(), false)
            }
        }
        showBottomSheet(
            chatBottomSheetViewModel.languageSettingItems()
        ) { index ->
            chatBottomSheetViewModel.applyLanguageFilter(index)
            channelChatViewModel.requestInitList()
        }
    }

    /**
     * An empty item list shows nothing. The sheet opens after 300 ms, and the listeners set just
     * after that call replace any left from an earlier sheet before it appears.
     */
    private fun showBottomSheet(
        items: List<ChatBottomSheetItem>,
        onDismissListener: (() -> Unit)? = null,
        onClickListener: (Int) -> Unit
    ) {
        if (items.isEmpty()) return
        bottomSheetView.run {
            Handler().postDelayed(
                Runnable {
                    showItems(items)
                },
                300
            )
            setOnItemSelected { position ->
                onClickListener(position)
            }
            setOnDismissListener {
                onDismissListener?.invoke()
            }
        }
    }

    private fun refreshChat() {
        hideErrorLayout()
        chatMemberViewModel.loadChannelInfo()
    }

    private fun openChannel() {
        val channelCode = chatMemberViewModel.channelCode
        val channelName: String =
            chatMemberViewModel.chatInfo.value?.channel?.channelName ?: ""
        getNavigator().openChannelTab(channelCode, channelName)
    }

    private fun updateHeader() {
        updateStatusBar()
        chatMemberViewModel.chatInfo.value?.let {
            val backgroundRes = if (it.payRequired) R.color.chat_paid_background else R.color.chat_background
            val chatBgRes = if (it.payRequired) R.color.chat_paid_list_background else R.color.chat_list_background
            val badgeRes = when (it.productBadge?.badgeType) {
                BadgeType.FANCLUB -> R.drawable.bg_badge_fanclub
                else -> R.drawable.bg_badge_default
            }
            val inputBgRes = if (it.payRequired) R.drawable.bg_chat_input_paid else R.drawable.bg_chat_input
            val channelName = when {
                it.channel != null && it.channel!!.channelName.length > 0 ->
                    it.channel!!.channelName
                else -> it.title
            }
            val chatTitle = it.productName ?: it.title
            binding.appBarTitle.text =
                if (it.payRequired) {
                    chatTitle
                } else {
                    String.format(
                        "%s %s",
                        channelName,
                        requireContext().getString(R.string.chat_title_suffix)
                    )
                }
            binding.appBarSubtitle.text = channelName
            binding.tvFanshipBadge.text = it.badgeName
            binding.tvFanshipBadge.visibility = if (it.isShowBadge) View.VISIBLE else View.GONE
            binding.chatList.setBackgroundResource(chatBgRes)
            binding.titleLayout.setBackgroundResource(backgroundRes)
            messageWriteView.setInputViewBgColorRes(backgroundRes)
            messageWriteView.setInputEditTextBackgroundResource(inputBgRes)
            binding.attendantLayout.setBackgroundResource(backgroundRes)
            binding.tvFanshipBadge.setBackgroundResource(badgeRes)

            binding.noticeView.setCoverViewBg(it.payRequired)
        }
    }

    /**
     * The bottom-tab height of 60 dp is reserved only while the tab is visible and no input panel
     * is open.
     */
    private fun updateBottomPadding() {
        val hasBottomInput = globalViewModel
            .isBottomPositive.value ?: false
        val height = if (hasBottomInput && !binding.messageWriteView.isAnyInputVisible()) {
            60.dpToPxInt()
        } else {
            0
        }
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            height
        )
    }

    /**
     * The date overlay sits under the notice while it is shown or expanded, and under the
     * attendant bar when the notice is hidden or folded.
     */
    private fun updateNoticeLayout(noticeStatus: NoticeStatus) {
        ConstraintSet().apply {
            clone(binding.contentLayout)
            binding.dateOverlay.let {
                connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            when (noticeStatus) {
                NoticeStatus.HIDE, NoticeStatus.FOLD ->
                    connect(
                        binding.dateOverlay.id,
                        ConstraintSet.TOP, binding.attendantLayout.id, ConstraintSet.BOTTOM
                    )
                else ->
                    connect(
                        binding.dateOverlay.id,
                        ConstraintSet.TOP, binding.noticeView.id, ConstraintSet.BOTTOM
                    )
            }
        }.applyTo(binding.contentLayout)
    }

    /**
     * The overlay keeps its last date when the first visible item is not a chat row.
     */
    private fun updateDateOverlay() {
        val position = (binding.chatList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (position < 0) return
        getChatItem(position)?.let {
            if (it is ChatItem) {
                binding.dateOverlay.text = formatChatDate(
                    it.comment
                )
            }
        }
    }

    private fun bindMyProfile(it: Member) {
        channelChatViewModel.setMember(it)
        chatNoticeViewModel.language = it.memberId
        messageWriteView.setNeedAttachments(it.isCeleb())
        messageWriteView.setProfileImageViewVisibility(it.isOfficial())
        if (it.isOfficial()) {
            messageWriteView.setProfileImageUrl(it.profileImageUrl)
        }
    }

    private fun updateAudioDuration(duration: Long) {
        audioPlayer.comment?.run {
            findChatGroup(commentNo)?.let {
                if (it is AudioChatItem) {
                    it.notifyChanged(duration)
                }
            }
        }
    }

    private fun onPlayingChanged(isPlaying: Boolean) {
        audioPlayer.comment?.run {
            val playingCommentNo = commentNo
            channelChatViewModel.setSelectedCommentNo(if (isPlaying) playingCommentNo else null)

            findChatGroup(playingCommentNo)?.let { group ->
                if (group is AudioChatItem) {
                    group.onEvent(
                        ChatEvent.AudioStateChangedEvent(
                            isPlaying,
                            playingCommentNo
                        )
                    )
                }
            }
        }
    }

    /**
     * Comments are matched by adapter item id against the comment number. This is a linear scan,
     * so lookups cost O(n) in the list size. Null means the comment is not currently shown.
     */
    private fun findChatGroup(targetCommentNo: Long): Group? {
        val itemCount = chatAdapter.itemCount
        for (i in 0 until itemCount) {
            if (chatAdapter.getItemId(i) == targetCommentNo) {
                return chatAdapter.getItem(i)
            }
        }
        return null
    }

    /**
     * A pair without an attachment is ignored, and nothing is uploaded when no object id is known.
     */
    private fun uploadPendingAttachment(attachmentPair: Pair<Long, ChatAttachment?>) {
        attachmentPair.run {
            val pendingCommentNo = first
            val attachment = second ?: return
            chatMemberViewModel.getObjectId()?.let {
                chatUploadViewModel.onCompleteUpload(it, attachment.attachmentId, pendingCommentNo)
            }
        }
    }

    /**
     * The uploaded attachment is merged into the pending comment, and then the comment itself is
     * sent. A comment no longer in the list is neither updated nor sent.
     */
    private fun updateAttachment(commentNo: Long, attachment: ChatAttachment) {
        findChatGroup(commentNo)?.let {
            if (it is ChatItem) {
                applyAttachment(it.comment, attachment)
            }
            if (it is ChatItem) {
                channelChatViewModel.sendComment(it.comment)
            }
        }
    }

    /**
     * Playback needs an object id and an audio id. Without either, the tap does nothing. The
     * player is prepared only if the comment is still in the list as an audio row when the URL
     * arrives.
     */
    internal fun playAudio(commentModel: CommentModel) {
        chatMemberViewModel.getObjectId()?.let { objectId ->
            commentModel.attachment?.let { model ->
                model.attachmentInfo?.let { info ->
                    info.audio?.let { audio ->
                        audio.audioId?.let { audioId ->
                            disposables.add(
                                channelChatViewModel.getAttachment(commentModel)
                                    .flatMap {
                                        prepareAttachment(commentModel, it)
                                    }
                                    .flatMap {
                                        chatUploadViewModel.getAudioUrl(objectId, audioId)
                                    }
                                    .subscribe(
                                        { downloadResult ->
                                            findChatGroup(commentModel.commentNo)?.run {
                                                if (this is AudioChatItem) {
                                                    audioPlayer.prepare(
                                                        requireContext(),
                                                        commentModel,
                                                        downloadResult.audioInfo
                                                    )
                                                    audioPlayer.configurePlayer()
                                                }
                                            }
                                        },
                                        { throwable ->
                                            if (throwable is ChatException.NotFoundMessage) {
                                                showDeletedMessageDialog()
                                            }
                                        }
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping the comment that is already loaded toggles pause or play and ends the chain with
     * ChatException.Ignore, so no URL is fetched and the error callback does nothing. Tapping
     * another comment first stops and resets the row that was playing.
     */
    private fun prepareAttachment(
        commentModel: CommentModel,
        attachment: ChatAttachment
    ): Single<ChatAttachment> {
        // Tapping the audio that is already loaded toggles it instead of downloading again
        return if (audioPlayer.comment?.commentNo == commentModel.commentNo) {
            if (audioPlayer.playing.value == true) {
                audioPlayer.pause()
            } else {
                audioPlayer.play()
            }
            Single.error(ChatException.Ignore)
        } else {
            audioPlayer.comment?.let { comment ->
                findChatGroup(comment.commentNo)?.run {
                    if (this is AudioChatItem) {
                        audioPlayer.stop()
                        this.reset()
                    }
                }
            }
            Single.just(attachment)
        }
    }

    /**
     * The download service is started only after the attachment lookup succeeds and album
     * permission is granted. A comment without an attachment URL only shows a toast.
     */
    private fun downloadPhoto(commentModel: CommentModel) {
        val url = commentModel.attachment?.url

        if (url.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.chat_photo_download_unavailable, Toast.LENGTH_SHORT).show()
            return
        }

        disposables.add(channelChatViewModel.getAttachment(commentModel)
            .subscribe(
                { attachmentResult ->
                    PermissionManager.requestPermissionsIfNeeded(
                        requireActivity(),
                        PermissionGroup.Album,
                        object : OnRequestPermissionListener {
                            override fun onRequestCompleted() {
                                val downloadItem =
                                    DownloadItem(DownloadItemType.PHOTO, url)
                                val intent =
                                    Intent(requireContext(), DownloadService::class.java)
                                intent.action = "com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START"
                                intent.putExtra("download_item", downloadItem)
                                requireContext().startService(intent)
                            }
                        }
                    )
                },
                { throwable ->
                    if (throwable is ChatException.NotFoundMessage) {
                        showDeletedMessageDialog()
                    }
                }
            )
        )
    }

    private fun showDeletedMessageDialog() {
        VDialogBuilder(requireContext())
            .setCancelOnTouchOutside(false)
            .setMessageWrapperRes(R.string.chat_deleted_message)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    fun getObjectId(): String? {
        return chatMemberViewModel.getObjectId()
    }

    /**
     * The coach mark appears after 500 ms if the preference allows it and hides itself after 5
     * seconds. Hiding it also turns the preference off.
     */
    private fun showCoachMark() {
        val show = V.Preference.chatCoachMark.get(context)
        disposables.add(
            Observable.timer(500, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler)
                .subscribe(
                    {
                        binding.coachMark.visibility = if (show) View.VISIBLE else View.GONE
                    },
                    { }
                )
        )
        if (show) {
            disposables.add(
                Observable.timer(5, TimeUnit.SECONDS, RxSchedulers.mainScheduler)
                    .subscribe(
                        {
                            hideCoachMark()
                        },
                        { }
                    )
            )
        }
    }

    private fun onCreateNoticeClicked(target: CommentModel) {
        VDialogBuilder(requireContext())
            .setCancelable(true)
            .setCancelOnTouchOutside(false)
            .setMessageWrapperRes(R.string.chat_notice_create_confirm)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.confirm) { dialog, which ->
                chatNoticeViewModel.createNotice(target)
                dialog.dismiss()
            }.show()
    }
}
