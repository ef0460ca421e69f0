package com.naver.vapp.ui.playback.component.livechat

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.bindDismissOnReset
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentType
import com.naver.vapp.model.store.main.StickerPack
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.extension.dp
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.Event
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.chat.ChatItemEvent
import com.naver.vapp.ui.chat.LiveChatBindableItem
import com.naver.vapp.ui.chat.LiveChatModel
import com.naver.vapp.ui.globaltab.more.store.sticker.Result
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.component.chat.PlaybackChatUtil
import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.Pair

class PlaybackLiveChatViewModel @ViewModelInject constructor(
    private val playbackContext: PlaybackContext
) : DisposableViewModel() {

    private val chatData: PlaybackChatData = playbackContext.chatData.get()
    private val liveVideo: LiveData<IVideoModel<*>>
    private val videoObservable: Observable<IVideoModel<*>>
    private val video: LiveData<IVideoModel<*>>
    private val pipObservable: Observable<Boolean>
    private val liveChatStatus: LiveData<Boolean>
    private val livePlaybackError: LiveData<Event<Boolean>>
    private val chatLanguage: LiveData<String>
    private val maximized: LiveData<Boolean>
    private val collapsed: LiveData<Boolean>
    private val pipOrMaximized: LiveData<Boolean>
    private val chatEvent: LiveData<Any>
    private val hideKeyboardEvent: LiveData<PlaybackContext.Action>
    private val likeVisibility: LiveData<Pair<Boolean, Boolean>>
    private val transitionY: LiveData<Float>
    private val chatItemEvent: SingleLiveEvent<ChatItemEvent> = SingleLiveEvent()
    private val chatItems: LiveData<List<LiveChatBindableItem>>
    private val prohibitReason: LiveData<ProhibitReason>
    private val scrollToBottomEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val autoScrollLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private val pollInterval = ConnInfoManager.getInstance()
        .getStatusCheckInterval(V.getContext(), OfficialVideo.VideoType.LIVE)
    private val retryFactor = ConnInfoManager.getInstance()
        .getStatusCheckRetryFactor(V.getContext())

    private var currentPollInterval = pollInterval.toLong()
    private var currentRetryFactor = retryFactor
    private var resumeDelay = TimeUnit.SECONDS.toMillis(60)

    private val autoScroll = ObservableValue.create(true)
    val userScrolling: ObservableValue<Boolean> = ObservableValue.create(false)

    private var started = false
    private var pollDisposable: Disposable? = null
    private var intervalDisposable: Disposable? = null
    private var resetDisposable: Disposable? = null
    private var pendingResetDisposable: Disposable? = null

    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    var scrollDebounceDisposable: Disposable? = null

    private lateinit var convert: (LiveChatModel) -> LiveChatBindableItem
    private var workOnMaximized = false

    init {
        liveVideo = playbackContext.video.just()
            .filter { it != Null.nullVideoModel && it.screenOrientation != null }
            .toLiveData(this)
        videoObservable = Observable.merge<Any>(playbackContext.video.just(), playbackContext.timeline)
            .map {
                val video = playbackContext.video.get()
                if (video == Null.nullVideoModel
                    || video.screenOrientation == null
                    || video.videoSeq <= 0L
                    || video.channelSeq <= 0L
                    || video.isRehearsal
                    || playbackContext.timeline.get() == null
                    || !playbackContext.timeline.get()!!.chatAvailable
                    || isChatUnavailable()
                ) {
                    return@map Null.nullVideoModel
                }
                return@map video
            }
            .filter { video -> video != Null.nullVideoModel }
            .map { playbackContext.video.get() }
        video = videoObservable.toLiveData(this)
        pipObservable = playbackContext.pipState.map { playbackContext.isPip() }
        liveChatStatus = Observable.mergeArray<Any>(
            videoObservable,
            playbackContext.chatVisible,
            playbackContext.chatTempVisible
        ).map { true }.toLiveData(this)
        livePlaybackError = playbackContext
            .visibilities(PlaybackContext.UiComponent.ERROR).filter { it }.toLiveData(this).toEvent()

        chatLanguage = playbackContext.chatLanguage.distinctUntilChanged().toLiveData(this)
        maximized = playbackContext.maximized.just().toLiveData(this)
        collapsed = playbackContext.popupPlayerSlideOffset.map { it > 0F }.toLiveData(this)
        pipOrMaximized = merge(maximized, collapsed, pipObservable.toLiveData(this))
        chatEvent = Observable.merge(
            playbackContext.isActiveStickMode,
            playbackContext.activeStick,
            playbackContext.activeStickChangeEvent
        ).toLiveData(this)
        hideKeyboardEvent = playbackContext.actions()
            .filter { action -> action.type == PlaybackContext.Action.HIDE_KEYBOARD }
            .toLiveData(this)

        likeVisibility = playbackContext.visibilities(PlaybackContext.UiComponent.LIKE)
            .map { Pair(it, playbackContext.isActiveStickMode.get()) }
            .toLiveData(this)

        transitionY = playbackContext.popupPlayerSlideOffset.debounce(15, TimeUnit.MILLISECONDS)
            .map { 690.dp() * it }
            .toLiveData(this)

        // Only the view mode chosen through setConverter rebuilds items. A maximized-mode
        // converter reacts only while maximized and open, and the other kind only while not
        // maximized and open. Updates in any other state are dropped until the next chat list
        // change.
        val chatObservable = chatData.chatList.filter {
            (workOnMaximized && isMaximizedAndOpen()) || (!workOnMaximized && isHiddenAndOpen())
        }.map { convertToBindable(chatData.chatList.get()) }

        chatItems = chatObservable.toLiveData(this)
        prohibitReason = chatData.prohibitReason.toLiveData(this)
    }

    private fun convertToBindable(chatList: List<LiveChatModel>): List<LiveChatBindableItem> {
        LOG.debug("convertToBindable size:${chatList.size} init:${::convert.isInitialized}")
        // An empty list is returned until setConverter has run, so emissions that arrive before
        // the converter is set produce no items instead of throwing on the lateinit.
        if (chatList.isEmpty() || !::convert.isInitialized) {
            return ArrayList()
        }
        val arrayList = ArrayList<LiveChatBindableItem>()
        for (liveChat in chatList) {
            arrayList.add(convert.invoke(liveChat))
        }
        return arrayList
    }

    companion object {
        private val TAG = PlaybackLiveChatViewModel::class.java.simpleName
        private val LOG by lazy { Logger.forTag("Chat.$TAG") }
    }

    private fun startIncrementalStream() {
        // Incremental updates are applied every 750 ms in landscape and every 500 ms otherwise.
        // The device orientation is read once, when the stream starts.
        val interval = if (DeviceInfoUtil.isLandscape(V.getContext())) 750L else 500L
        intervalDisposable = Observable.interval(interval, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe({
                chatData.showNextPendingChat()
            }, {})
            .bind(this)
    }

    private fun startPoll() {
        // A non-null handle means a request or timer is already pending, so a second start must
        // not open a parallel poll chain.
        if (pollDisposable != null) {
            return
        }

        chatData.prepareRequest()
        pollDisposable = chatData.fetchComments()
            .subscribe({ liveChats ->
                chatData.addComments(liveChats)
                // Cleared before resetPoll so that the finished request is not treated as still
                // pending.
                pollDisposable = null
                resetPoll()
            }, {
                resetPoll()
            })
            .bind(this)
    }

    fun getChatData(): PlaybackChatData = chatData
    fun getPollTimeline(): Long = chatData.videoSeq

    private fun resetPoll() {
        pollDisposable?.dispose()
        // Schedules the next request after currentPollInterval and keeps polling by calling itself
        // from both the success and the error handler. Any pending request or timer is disposed
        // first, so only one poll chain runs at a time.
        pollDisposable = Observable.timer(currentPollInterval, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .flatMap { chatData.fetchComments() }
            .subscribe({ liveChats ->
                chatData.addComments(liveChats)
                // Clears the handle before rescheduling. resetPoll then disposes only a completed
                // subscription and stores the new timer.
                currentPollInterval = pollInterval.toLong()
                pollDisposable = null
                resetPoll()
            }, { error ->
                LOG.debug("poll error:${error.message}")
                pollDisposable = null
                // Each failure multiplies the wait by the retry factor. With a 3000 ms interval
                // and a factor of 1.5, the waits after repeated errors are 4500, then 6750, then
                // 10125 ms. A later success restores the base interval.
                currentPollInterval = (currentPollInterval * currentRetryFactor).toLong()
                resetPoll()
            }).bind(this)
    }

    fun start() {
        if (started) return
        LOG.debug("started")
        started = true
        startPoll()

        // The mapped value is ignored, so every change of userScrolling pauses auto-scroll.
        // Auto-scroll comes back after resumeDelay (60 s) unless another change restarts the timer
        // first.
        userScrolling.map { userScrolling -> !userScrolling }
            .subscribe({
                resetDisposable?.dispose()
                autoScroll.set(false)
                resetDisposable = Observable.timer(resumeDelay, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe({
                        autoScroll.set(true)
                    }).bind(this)
            })
            .bind(this)

        // Only true values post the scroll-to-bottom event, so turning auto-scroll off never
        // triggers a scroll.
        autoScroll.filter { autoScroll -> autoScroll }
            .subscribe({ scrollToBottomEvent.postValue(it) })
            .bind(this)
        startIncrementalStream()
    }

    /**
     * Stops polling, any pending reset and the incremental stream. The scroll subscriptions made
     * in start stay bound to the view model and are not disposed here.
     */
    fun stop() {
        if (!started) return
        LOG.debug("stop")
        started = false
        pollDisposable?.dispose()
        pendingResetDisposable?.dispose()
        intervalDisposable?.dispose()
        pollDisposable = null
        pendingResetDisposable = null
        intervalDisposable = null
    }

    /**
     * The filter is applied only once chat data is ready. When chat is running, it restarts with
     * cleared data so the new language takes effect from a fresh load.
     */
    fun setFilter(filteredLanguage: String?) {
        if (chatData.isConnected()) {
            chatData.setFilter(filteredLanguage)
        }
        if (isStarted()) {
            reset()
            start()
        }
    }

    fun setConverter(
        converter: (LiveChatModel) -> LiveChatBindableItem,
        workOnMaximized: Boolean
    ) {
        this.convert = converter
        this.workOnMaximized = workOnMaximized
    }

    fun isStarted(): Boolean {
        return started
    }

    /**
     * Stops polling before clearing the data, so that a response already in flight is not added to
     * the emptied list.
     */
    fun reset() {
        LOG.debug("reset")
        stop()
        chatData.reset()
    }

    fun getChatItemEvent(): SingleLiveEvent<ChatItemEvent> = chatItemEvent
    fun getChatItems(): LiveData<List<LiveChatBindableItem>> = chatItems
    fun getChatLanguage(): LiveData<String> = chatLanguage
    fun getProhibitReasonLiveData(): LiveData<ProhibitReason> = prohibitReason
    fun getPipOrMaximized(): LiveData<Boolean> = pipOrMaximized
    fun getLiveChatStatus(): LiveData<Boolean> = liveChatStatus
    fun getCollapsed(): LiveData<Boolean> = collapsed
    fun getLikeVisibility(): LiveData<Pair<Boolean, Boolean>> = likeVisibility
    fun getTransitionY(): LiveData<Float> = transitionY
    fun getPlaybackError(): LiveData<Event<Boolean>> = livePlaybackError
    fun getLiveShowGoBottomBtn(): MutableLiveData<Boolean> = autoScrollLiveData
    fun getChatEvent(): LiveData<Any> = chatEvent
    fun getLiveVideo(): LiveData<IVideoModel<*>> = liveVideo
    fun getHideKeyboardEvent(): LiveData<PlaybackContext.Action> = hideKeyboardEvent
    fun getMaximized(): LiveData<Boolean> = maximized
    fun getVideo(): LiveData<IVideoModel<*>> = video
    fun getScrollToBottomEvent(): SingleLiveEvent<Boolean> = scrollToBottomEvent

    fun onGoBottomClick() {
        scrollToBottomEvent.clear()
    }

    fun sendLike() {
        playbackContext.show(PlaybackContext.UiComponent.LIKE)
    }

    fun hideLike() {
        playbackContext.hide(PlaybackContext.UiComponent.LIKE)
    }

    fun loadChat(context: Context, video: IVideoModel<*>) {
        chatData.connect(
            context,
            video.videoSeq,
            video.channelSeq,
            playbackContext.chatLanguage.get()
        )
        start()
    }

    fun getStickerOrDefaultInputFlags(): Int {
        // A maximized landscape video uses no input height.
        if (maximized.value == true && liveVideo.value?.isPortrait == false) {
            return 0
        }
        return Keyboard.getKeyboardHeightFor(
            V.getContext(),
            playbackContext.isActiveStickMode.get() != Null.nullFlag,
            maximized.value == true
        )
    }

    fun isAdTimeline(): Boolean {
        return playbackContext.timeline.get() == Timeline.AD
    }

    fun isChatAvailableTimeline(): Boolean {
        return playbackContext.timeline.get() != null
                && playbackContext.timeline.get()!!.chatAvailable
    }

    fun isProhibited(): Boolean {
        // Despite the name, true means the user may write: callers use it as the enabled state.
        // True only when chat data is ready. The prohibit reason is consulted only after that.
        return chatData.isConnected() && chatData.prohibitReason.get().isChatEnable
    }

    fun isChatTempVisible(): Boolean {
        return playbackContext.chatTempVisible.get()
    }

    fun isChatVisible(): Boolean {
        return playbackContext.chatVisible.get()
    }

    fun isCurrentVideo(video: IVideoModel<*>): Boolean =
        chatData.videoSeq == video.videoSeq

    fun isFullScreen(): Boolean = playbackContext.isFullScreen()

    fun isMaximizedAndOpen(): Boolean = playbackContext.isMaximized() && playbackContext.isOpened()

    fun isHiddenAndOpen(): Boolean = !playbackContext.isMaximized() && playbackContext.isOpened()

    fun isHiddenState(): Boolean = !playbackContext.isOpened()

    fun isAlive(): Boolean = playbackContext.isAlive()

    fun isPip(): Boolean = playbackContext.isPip()

    fun isChatUnavailable(): Boolean = playbackContext.isChatHidden() || playbackContext.isChatLocked()

    fun onBottomSheetItemClicked(
        activity: Activity,
        messageWriteView: MessageWriteView? = null,
        event: ChatItemEvent,
        item: PlaybackChatBottomSheetItem
    ) {
        when (item) {
            is PlaybackChatBottomSheetItem.StickerItem -> {
                val liveChatModel = event.chatModel
                requireNotNull(messageWriteView) { "MessageWriteView is mandatory" }
                onSendClicked(activity, liveChatModel, messageWriteView)
            }
            is PlaybackChatBottomSheetItem.ReportItem -> showReportDialogAndReport(activity, event.chatModel)
            is PlaybackChatBottomSheetItem.DeleteItem -> showDeleteDialogAndDelete(activity, event.chatModel)
            is PlaybackChatBottomSheetItem.RetryItem -> onRetrySendClicked(event.chatModel)
            is PlaybackChatBottomSheetItem.SendCancelItem -> showDeleteDialogAndCancelSend(activity, event.chatModel)
        }
    }

    fun showChatProhibitDialog(
        activity: Activity,
        messageWriteView: MessageWriteView,
        reason: Int
    ) {
        // Reason 0 means no active prohibition; only a notice is shown. For reasons 1 and 2 the
        // input is disabled and a timer restores reason 0 after one day or one minute
        // respectively. Reason 3 shows a toast and clears the reason at once.
        if (reason == 0) {
            messageWriteView.setHintResource(R.string.ga)
            return
        }

        // The handled flag on the current reason object makes sure its dialog is shown only once.
        // A new ProhibitReason starts unhandled.
        if (chatData.prohibitReason.get().handled) return
        chatData.prohibitReason.get().handled = true
        if (reason == 1) {
            val tempDialog = VDialogBuilder(activity)
                .setMessageRes(R.string.RH)
                .setDarkUI(true)
                .setPositiveButton(R.string.GA) { d, which -> d.dismiss() }
                .show()
            tempDialog.bindDismissOnReset(playbackContext)
            val resetTimer = Observable.timer(1, TimeUnit.DAYS)
                .subscribeOn(RxSchedulers.io())
                .subscribe({
                    chatData.prohibitReason.set(
                        ProhibitReason(0)
                    )
                })
            resetTimer.bind(this)

            messageWriteView.swapHintResource(R.string.df)
        } else if (reason == 2) {
            val tempDialog = VDialogBuilder(activity)
                .setMessageRes(R.string.Y9)
                .setDarkUI(true)
                .setPositiveButton(R.string.GA) { d, which -> d.dismiss() }
                .show()
            tempDialog.bindDismissOnReset(playbackContext)
            val resetTimer = Observable.timer(1, TimeUnit.MINUTES)
                .subscribeOn(RxSchedulers.io())
                .subscribe({
                    chatData.prohibitReason.set(
                        ProhibitReason(0)
                    )
                })
            resetTimer.bind(this)
            messageWriteView.swapHintResource(R.string.df)
        } else if (reason == 3) {
            ToastUtil.show(R.string.pc, Toast.LENGTH_SHORT)
            chatData.prohibitReason.set(
                ProhibitReason(0)
            )
        }
    }

    fun showProhibitedDialog(activity: Activity) {
        val stringId = if ((chatData.prohibitReason.get().reason
                    == 2)
        ) R.string.Y9 else R.string.l4

        val tempDialog = VDialogBuilder(activity)
            .setMessageRes(stringId)
            .setDarkUI(true)
            .setPositiveButton(R.string.GA) { d, which -> d.dismiss() }
            .show()
        tempDialog.bindDismissOnReset(playbackContext)
    }

    fun onChatClicked(activity: Activity, liveChatModel: LiveChatModel) {
        if (liveChatModel.isMine) {
            showDeleteDialogAndDelete(activity, liveChatModel)
        } else if (!liveChatModel.isHidden) {
            showReportDialogAndReport(activity, liveChatModel)
        }
    }

    fun onRetrySendClicked(liveChatModel: LiveChatModel) {
        chatData.resendChat(liveChatModel).subscribe({
        }, {
        }
        ).bind(this)
    }

    fun onScrollStateChanged(newState: Int, layoutManager: LinearLayoutManager) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            userScrolling.set(true)
            autoScroll.set(false)
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            userScrolling.set(false)
            if (!autoScroll.get()) {
                val itemCount = layoutManager.itemCount
                // Dragging to the very last fully visible item turns auto-scroll back on. Stopping
                // anywhere higher leaves it off until the resume timer fires.
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= itemCount - 1) {
                    autoScroll.set(true)
                }
            }
        }
        scrollState = newState
    }

    fun onScrolled(lastVisiblePosition: Int, itemCount: Int, showInput: Boolean) {
        // In the list-only view, the auto-scroll indicator turns on when the user scrolls away
        // from the last item while the list is moving, and turns off at the bottom. With the input
        // showing, or with an empty list, it is always off.
        if (!showInput && itemCount > 0) {
            if (itemCount > 0 && lastVisiblePosition < itemCount - 1) {
                // Position changes that happen while idle, such as items inserted by updates, do
                // not count as user scrolling.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                if (autoScrollLiveData.value != true) {
                    val pending = scrollDebounceDisposable
                    // While a debounce timer is pending, further scroll callbacks do not restart
                    // it.
                    if (pending != null && !pending.isDisposed) {
                        return
                    }
                    // Delay before showing the state so short scrolls don't toggle it
                    scrollDebounceDisposable = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(RxSchedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe({
                            // Sets the value only if it is still false when the timer fires, so
                            // reaching the bottom in the meantime is not overridden by a stale
                            // true.
                            if (autoScrollLiveData.value == false) {
                                autoScrollLiveData.value = true
                            }
                            scrollDebounceDisposable = null
                        }).bind(this)
                }
            } else {
                scrollDebounceDisposable?.dispose()
                if (autoScrollLiveData.value != false) {
                    autoScrollLiveData.postValue(false)
                }
            }
            return
        }
        autoScrollLiveData.value = false
    }

    fun onSendClicked(
        activity: Activity,
        liveChatModel: LiveChatModel,
        messageWriteView: MessageWriteView
    ) {
        onStickerClicked(activity, liveChatModel.sticker.packCode, Runnable {
            messageWriteView.openStickerPaneWithPack(liveChatModel.sticker.packCode)
        })
    }

    fun onStickerClicked(activity: Activity, packCode: String, runnable: Runnable) {
        // Without a loaded live video there is no videoSeq to check the pack against, so the click
        // is ignored.
        val videoModel = liveVideo.value ?: return
        val videoSeq = videoModel.videoSeq

        StickerManager.getInstance().loadPackForObjectByCode(videoSeq, ObjectType.VIDEO, packCode, false,
            object : StickerManager.Callback<StickerPack> {
                override fun onResult(result: Result<StickerPack>) {
                    if (result.isEmpty) {
                        ToastUtil.show(R.string.rh, Toast.LENGTH_SHORT)
                        return
                    }
                    // Skipped when the activity is finishing, because the result arrives
                    // asynchronously and no dialog may be shown on a finishing activity.
                    if (activity.isFinishing) {
                        return
                    }
                    // Null data on a successful result means the pack is not available to the
                    // user. The purchase dialog needs the navigator of HomeActivity.
                    if (result.value == null) {
                        if (activity is HomeActivity) {
                            VDialogHelper.loadStickerPackDialog(
                                activity,
                                activity.navigator,
                                packCode,
                                DialogInterface.OnClickListener { dialog, which ->
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        onStickerPurchaseConfirmed()
                                    }
                                },
                                true
                            )
                        } else {
                            LOG.warn("showStickerPurchaseRequiredDialog - homeActivity is missing")
                            ToastUtil.show(R.string.rh, Toast.LENGTH_SHORT)
                        }
                    } else {
                        runnable.run()
                    }
                }
            })
    }

    fun onStickerPurchaseConfirmed() {
        // Confirming a purchase minimizes the player.
        playbackContext.close()
    }

    fun sendChat(context: Context, commentModel: CommentModel) {
        val liveChatModel = LiveChatModel(commentModel, context)
        chatData.sendChat(liveChatModel)
            .subscribe(
                {
                    scrollToBottomEvent.clear()
                },
                {
                }
            ).bind(this)
    }

    /**
     * Sticker and chat clicks produce the same set of items. A retry click offers retry and cancel
     * only when the send state is 3.
     */
    fun getBottomSheetItems(event: ChatItemEvent): List<PlaybackChatBottomSheetItem> {
        val bottomSheetItems = mutableListOf<PlaybackChatBottomSheetItem>()
        when (event) {
            is ChatItemEvent.StickerClickEvent -> {
                addStickerItem(event, bottomSheetItems)
                addDeleteItem(event, bottomSheetItems)
                addReportItem(event, bottomSheetItems)
                return bottomSheetItems
            }

            is ChatItemEvent.ChatClickEvent -> {
                addStickerItem(event, bottomSheetItems)
                addDeleteItem(event, bottomSheetItems)
                addReportItem(event, bottomSheetItems)
            }

            is ChatItemEvent.RetryClickEvent -> {
                addRetryItems(event, bottomSheetItems)
            }
        }
        return bottomSheetItems
    }

    private fun addDeleteItem(event: ChatItemEvent, items: MutableList<PlaybackChatBottomSheetItem>) {
        if (event.chatModel.isMine) {
            items.add(PlaybackChatBottomSheetItem.DeleteItem())
        }
    }

    private fun addReportItem(event: ChatItemEvent, items: MutableList<PlaybackChatBottomSheetItem>) {
        // Report is offered only for comments the user cannot delete, that are visible, and that
        // are not sticker comments.
        if (!event.chatModel.isMine
            && !event.chatModel.isHidden
            && event.chatModel.comment.commentType != CommentType.stk
        ) {
            items.add(PlaybackChatBottomSheetItem.ReportItem())
        }
    }

    private fun addRetryItems(event: ChatItemEvent, items: MutableList<PlaybackChatBottomSheetItem>) {
        event.chatModel.stateObservable.get()
            ?.let { code ->
                if (code == 3) {
                    items.add(PlaybackChatBottomSheetItem.RetryItem())
                    items.add(PlaybackChatBottomSheetItem.SendCancelItem())
                }
            }
    }

    private fun addStickerItem(event: ChatItemEvent, items: MutableList<PlaybackChatBottomSheetItem>) {
        if (event.chatModel.sticker != null) {
            items.add(PlaybackChatBottomSheetItem.StickerItem())
        }
    }


    fun showDeleteDialogAndDelete(activity: Activity, liveChatModel: LiveChatModel) {
        PlaybackChatUtil.showDeleteConfirmDialog(activity, liveChatModel.getCommentNo3(), true)
            .subscribe {
                chatData.deleteChat(
                    liveChatModel
                ).subscribe(
                    {
                    },
                    {
                    }
                ).bind(this)
            }.bind(this)
    }

    fun showReportDialogAndReport(activity: Activity, liveChatModel: LiveChatModel) {
        PlaybackChatUtil.showReportDialog(activity, liveChatModel.getCommentNo3(), true)
            .subscribe {
                chatData.reportChat(liveChatModel)
                    .subscribe(
                        {
                            PlaybackChatUtil.showReportDescriptionDialog(activity, true)
                        },
                        {
                        }
                    )
            }.bind(this)
    }

    fun showDeleteDialogAndCancelSend(activity: Activity, liveChatModel: LiveChatModel) {
        PlaybackChatUtil.showDeleteConfirmDialog(activity, liveChatModel.getCommentNo3(), true)
            .subscribe {
                chatData.removeHiddenChat(liveChatModel)
            }.bind(this)
    }


    /**
     * Each item's icon and label default to fixed resources and are passed up to the shared bottom
     * sheet body.
     */
    sealed class PlaybackChatBottomSheetItem(
        @DrawableRes icon: Int,
        @StringRes message: Int
    ) : SampleBodyItem(
        Body(icon, descriptionResId = message),

        true
    ) {

        data class StickerItem(
            @DrawableRes val icon: Int = R.drawable.lq,
            @StringRes val message: Int = R.string.EO
        ) : PlaybackChatBottomSheetItem(icon, message)

        data class ReportItem(
            @DrawableRes val icon: Int = R.drawable.Ap,
            @StringRes val message: Int = R.string.QH
        ) : PlaybackChatBottomSheetItem(icon, message)

        data class DeleteItem(
            @DrawableRes val icon: Int = R.drawable.kj,
            @StringRes val message: Int = R.string.de
        ) : PlaybackChatBottomSheetItem(icon, message)

        data class RetryItem(
            @DrawableRes val icon: Int = R.drawable.xp,
            @StringRes val message: Int = R.string.GI
        ) : PlaybackChatBottomSheetItem(icon, message)

        data class SendCancelItem(
            @DrawableRes val icon: Int = R.drawable.Bi,
            @StringRes val message: Int = R.string.QL
        ) : PlaybackChatBottomSheetItem(icon, message)
    }

}
