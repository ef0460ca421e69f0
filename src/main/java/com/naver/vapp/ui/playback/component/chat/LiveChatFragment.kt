package com.naver.vapp.ui.playback.component.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.Null
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.comment.ChatContext
import com.naver.vapp.ui.comment.ChatFragment
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.playback.component.ChatOverlayFragment
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import tv.vlive.log.analytics.AnalyticsLogger

class LiveChatFragment : ChatFragment() {

    private val logger = Logger.forClass(LiveChatFragment::class.java)

    /**
     * Resolved on first use, so this fragment must be hosted as a child of ChatOverlayFragment or
     * the cast throws.
     */
    private val viewModel: PlaybackChatViewModel by lazy {
        (parentFragment as ChatOverlayFragment).getChatViewModel()
    }
    private val playbackContext: PlaybackContext by lazy { viewModel.playbackContext }
    private val chatOverlayViewModel: ChatOverlayViewModel by viewModels({ requireParentFragment() })

    private var overlayChangeDisposable: Disposable? = null

    private var chatContext: ChatContext? = null

    private var contextBound: Boolean = false

    private var viewCache: HashMap<Int, View?>? = null

    private fun bindContext(chatContext: ChatContext, context: PlaybackContext) {
        disposeOnDestroy(context.chatLanguage.changes().subscribe { language -> chatContext.languageFilter.set(language) })
        disposeOnDestroy(context.popupPlayerSlideOffset.subscribe { hideInputPanel() })
        disposeOnDestroy(context.maximized.changes().subscribe { value ->
            chatContext.isMaximized.set(value)
        })
        // Any change to these six streams recomputes whether the input is enabled; the value is
        // always derived fresh rather than toggled per event.
        disposeOnDestroy(
            Observable.mergeArray(
                context.maximized.changes(),
                context.video,
                context.timeline,
                context.multiWindowMode,
                context.chatVisible,
                context.orientation
            ).subscribe { updateChatInputEnabled() }
        )
        disposeOnDestroy(context.keyboardHeight.subscribe { v ->
            chatContext.keyboardHeight.set(v)
        })
        disposeOnDestroy(
            context.video
                .changes()
                .subscribe { videoModel ->
                    if (videoModel === Null.VIDEO) {
                        chatContext.isVisible.set(false)
                        chatContext.videoSeq.set(-1L)
                        chatContext.channelSeq.set(-1L)
                        chatContext.isLive.set(false)
                        chatContext.isPaidVideo.set(false)
                        chatContext.isPortraitVideo.set(false)
                        chatContext.fanship.set(false)
                    } else {
                        chatContext.videoSeq.set(videoModel.videoSeq)
                        chatContext.title.set(videoModel.multinationalTitle)
                        chatContext.channelSeq.set(videoModel.channelSeq)
                        chatContext.channelName.set(videoModel.channelName)
                        chatContext.isLive.set(videoModel.isLive)
                        chatContext.isPaidVideo.set(videoModel.isPaidVideo)
                        chatContext.isPortraitVideo.set(videoModel.isPortrait)
                        chatContext.fanship.set(LoginManager.hasAuthChannel(videoModel.channelSeq.toInt()))
                    }
                }
        )
        disposeOnDestroy(
            context.timeline.changes().subscribe { timeline: Timeline ->
                chatContext.hasRights.set(timeline != Timeline.PREVIEW)
            }
        )
    }

    /**
     * Idempotent: getChatContext() can run before onViewCreated, and the contextBound flag keeps
     * bindContext from subscribing twice, which would duplicate every update.
     */
    private fun initChatContext() {
        if (contextBound) {
            return
        }
        if (chatContext == null) {
            chatContext = ChatContext()
        }
        bindContext(chatContext!!, playbackContext)
        this.contextBound = true
    }

    private fun updateChatInputEnabled() {
        // Input is disabled in multi-window or when chat is unavailable; in full screen it also
        // needs chat visible and a timeline other than AD.
        val enabled: Boolean = playbackContext?.let { context ->
            !context.multiWindowMode.get() && context.isChatSupported() &&
                (!context.isFullScreen() || (context.chatVisible.get() && context.timeline.get() != Timeline.AD))
        } ?: true
        chatContext!!.isVisible.set(enabled)
    }

    /** Closes the comment input: the player hides the keyboard and sticker pane. */
    private fun hideInputPanel() {
        playbackContext.hideKeyboard()
    }

    override fun createChatContext(): ChatContext {
        initChatContext()
        return chatContext!!
    }

    override fun onVideoSeqUpdated(count: Long) {
        playbackContext.commentCount.set(count)
    }

    override fun onChatReset() {
    }

    override fun onUnreadCountChanged(unreadCommentCount: Int) {
    }

    fun onCommentSent(comment: CommentModel) {
        AnalyticsLogger.event().logCommentSent(playbackContext.currentVideo())
    }

    fun onChatTapped() {
        if (playbackContext.maximized.get()) {
            playbackContext.postEvent(PlaybackContext.Event.TAP)
        }
    }

    fun onChatDismissed() {
        if (activity is HomeActivity) {
            playbackContext.onUserInteraction()
        }
    }

    fun dismissKeyboardAndChat(): Boolean {
        if (activity is HomeActivity) {
            playbackContext.onUserInteraction()
            hideInputPanel()
            Keyboard.goStickerPurchasedList(activity)
            return true
        }
        return false
    }

    fun onStickerPackSelected(stickerPackSeq: Int): Boolean {
        if (activity is HomeActivity) {
            playbackContext.onUserInteraction()
            hideInputPanel()
            Keyboard.goSuggestionStickerEnd(activity, stickerPackSeq)
            return true
        }
        return false
    }

    fun handleBackPressed(): Boolean {
        val videoModel = playbackContext.currentVideo()
        val isPlus = videoModel?.let { it.isPaidVideo || it.channelPlusPublicYn } ?: false
        if (activity is HomeActivity && !isPlus) {
            playbackContext.onUserInteraction()
            Keyboard.goStickerStore(activity)
            return true
        }
        return false
    }

    fun setBottomInset(height: Int) {
        playbackContext.keyboardHeight.set(height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChatContext()

        observeVideoOverlayHeight()
    }

    private fun observeVideoOverlayHeight() {
        // Bound to the view lifecycle, so updates stop after onDestroyView.
        chatOverlayViewModel.sizeLiveData.observe(viewLifecycleOwner, Observer {
            logger.debug("videoOverlayHeight changed:$it")
            // Each new height cancels the pending timer, so a burst of changes triggers only one
            // layout pass, 100 ms after the last one.
            overlayChangeDisposable?.dispose()
            overlayChangeDisposable =
                Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe({
                        // Skipped unless resumed, because the binding views may be gone or not yet
                        // measured.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                            updateDummyHeight()
                    }, {
                        logger.warn("overlayChangeDisposable error " + it + ".message")
                    })
        })
    }

    private fun updateDummyHeight() {
        viewModel ?: return
        if (!viewModel.playbackContext.isLandscape()) {
            // A missing value counts as 0, so an unset overlay collapses the dummy header.
            val videoOverlayVideoCoverHeight = chatOverlayViewModel.sizeLiveData.value ?: 0
            val videoInfoHolderTopMargin = chatOverlayViewModel.positionLiveData.value ?: 0

            // For example, a 540 px cover plus a 120 px info area gives a 660 px header.
            val videoOverlayHeight = videoOverlayVideoCoverHeight + videoInfoHolderTopMargin

            // The layout is written only when the height differs, which avoids needless
            // requestLayout calls.
            if (videoOverlayHeight != binding.clickArea.height) {
                binding.clickArea.layoutParams.height = videoOverlayHeight
                binding.clickArea.requestLayout()

                // The chat view takes the overlay height less the header and 60 dp; with a 1800 px
                // overlay, a 660 px header and 60 dp = 180 px, it gets 960 px.
                binding.chatView.layoutParams.height = binding.chatOverlay.height - videoOverlayHeight - dpToPx(60)
            }
        } else {
            var videoOverlayHeight = if (viewModel.playbackContext.isPortraitVideo()) {
                // For a portrait video in landscape, the header is 5/8 of the screen width, so a
                // 1600 px width gives 1000 px.
                DeviceInfoUtil.getScreenWidth(context) * 5 / 8
            } else {
                DimensionUtils.dpToPx(context, 93f)
            }
            if (videoOverlayHeight != binding.clickArea.height) {
                binding.clickArea.layoutParams.height = videoOverlayHeight
                binding.clickArea.requestLayout()

                binding.chatView.layoutParams.height = binding.chatOverlay.height - videoOverlayHeight - dpToPx(60)
            }
        }
    }

    fun getKeyboardHeight(): Int {
        // Throws if called before getChatContext or onViewCreated has created the context.
        return chatContext!!.keyboardHeight.get()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // Ids that resolved to null are cached as null, but they are looked up again on the next
        // call because of the null check.
        var view = viewCache!![id]

        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View?>(id)
            viewCache!![id] = view
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so the cache is dropped to avoid
        // holding or returning stale views.
        clearViewCache()
    }
}
