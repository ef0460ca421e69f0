package com.naver.vapp.ui.playback

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.base.comment.CboxCommentProvider
import com.naver.vapp.base.comment.CommentProvider
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.store.main.StickerModel
import com.naver.vapp.model.store.main.StickerPack
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.analytics.google.CustomDimension
import com.naver.vapp.shared.analytics.google.GAClientManager
import com.naver.vapp.shared.api.exception.VCommentApiException
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.dp
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.PerformanceUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.chat.ChatDataRepository
import com.naver.vapp.ui.chat.ChatMinimizedBindable
import com.naver.vapp.ui.chat.Comment
import com.naver.vapp.ui.comment.ChatView
import com.naver.vapp.ui.globaltab.more.store.sticker.Result
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.playback.component.chat.PlaybackChatUtil
import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.math.max

class PlaybackLiveChatViewModel @ViewModelInject constructor(
    pc: PlaybackContext,
    playbackEvent: PlaybackEvent
) : DisposableViewModel() {
    private val playbackContext = pc
    private val playbackEvent = playbackEvent
    val liveVideo = pc.video.just().filter { it != Null.VIDEO && null != it.screenOrientation }
        .toLiveData(this)
    /**
     * Also false while the timeline is Timeline.AD, which liveChatAvailable does not check.
     */
    val chatEnabled = Observable.merge(
        pc.video.just(),
        pc.timeline
    ).map { playbackContext.video.get() != Null.VIDEO && null != playbackContext.video.get().screenOrientation && null != playbackContext.timeline.get() && playbackContext.timeline.get()!!.chatAvailable && playbackContext.timeline.get() != Timeline.AD }
        .toLiveData(this)
    /**
     * Emits only while chat is possible. The final map reads the video again instead of passing
     * the checked value on.
     */
    val liveChatAvailable = Observable.merge(
        pc.video.just(),
        pc.timeline
    ).map {
        if (playbackContext.video.get() == Null.VIDEO || null == playbackContext.video.get().screenOrientation || null == playbackContext.timeline.get() || !playbackContext.timeline.get()!!.chatAvailable) {
            Null.VIDEO
        } else {
            playbackContext.video.get()
        }
    }.filter { it != Null.VIDEO }.map { playbackContext.video.get() }
        .toLiveData(this)
    val livePlaybackError = pc.visibilities(PlaybackContext.UiComponent.ERROR).filter { it }
        .toLiveData(this)
        .toEvent()
    val chatLanguage = pc.chatLanguage.distinctUntilChanged().toLiveData(this)
    val maximized = pc.maximized.just().toLiveData(this)
    /**
     * True only at an offset of exactly 0.
     */
    val liveCollapsed = pc.popupPlayerSlideOffset.map { it == 0.0f }.toLiveData(this)
    val stickerEvent = SingleLiveEvent<StickerModel>()
    val commentClickEvent = SingleLiveEvent<CommentModel>()
    val toastEvent = SingleLiveEvent<Int>()
    val countEvent = SingleLiveEvent<Long>()
    val commentSelectEvent = SingleLiveEvent<CommentModel>()
    val clearEvent = SingleLiveEvent<Unit>()
    val activeStickEvent = Observable.merge(
        pc.isActiveStickMode,
        pc.activeStickState,
        pc.activeStickChangeEvent
    ).toLiveData(this)
    val hideEvent = SingleLiveEvent<Unit>()
    val onRequestedKeyboardHideEvent = pc.actions().filter { it.type == 12 }.toLiveData(this)
    val likeVisibility = pc.visibilities(PlaybackContext.UiComponent.LIKE)
        .map { Pair(it, playbackContext.isActiveStickMode.get()) }
        .toLiveData(this)
    /**
     * Debounced 15 ms; the offset scales 690 dp, so an offset of 0.5 gives 345 dp in pixels.
     */
    val liveMessageWriteViewTransitionY = pc.popupPlayerSlideOffset.debounce(15, TimeUnit.MILLISECONDS)
        .map { 690.dp() * it }
        .toLiveData(this)
    private val writeProhibitState = MutableLiveData<Triple<Boolean, Int, String>>()
    val writeProhibit: LiveData<Triple<Boolean, Int, String>> = writeProhibitState
    private val commentListData = MutableLiveData<List<ChatMinimizedBindable>>()
    val commentList: LiveData<List<ChatMinimizedBindable>> = commentListData
    private val blockedUserSeqs = ArrayList<Int>()
    private val pendingComments = ArrayList<ChatMinimizedBindable>()
    private val comments = ArrayList<ChatMinimizedBindable>()
    private val failedComments = ArrayList<ChatMinimizedBindable>()
    private lateinit var convert: (Comment) -> ChatMinimizedBindable
    private val repository by lazy { ChatDataRepository() }
    private val refreshEvent = SingleLiveEvent<Boolean>()
    private var started = false
    private var pageSize = 10
    private var pollIntervalMillis = TimeUnit.SECONDS.toMillis(10)
    private var backoffMultiplier = 1f
    private var autoScrollDelayMillis = TimeUnit.SECONDS.toMillis(10)
    private var pendingMillis = 0L
    private var pollDisposable: Disposable? = null
    private var streamDisposable: Disposable? = null
    private var scrollTimerDisposable: Disposable? = null
    private var extraDisposable: Disposable? = null

    companion object {
        private val TAG = PlaybackLiveChatViewModel::class.java.simpleName
        private val LOG by lazy { Logger.forTag("Chat.${TAG}") }
    }

    fun requestLike() {
        playbackContext.request(PlaybackContext.UiComponent.LIKE)
    }

    /**
     * Moves at most one pending comment per call, the oldest first, so the stream interval sets
     * the pace: a batch of 6 drains over 3 s at 500 ms, or 4.5 s at 750 ms.
     */
    fun flushPendingComments() {
        if (pendingComments.isEmpty()) {
            return
        }
        val c = ArrayList<ChatMinimizedBindable>()
        if (pendingComments.size > 0) {
            c.add(pendingComments.removeAt(0))
        }
        if (c.size > 0) {
            comments.addAll(c)
            commitList()
        }
    }

    /**
     * Has to run before any comment is converted, since convert is lateinit; isInit reports
     * whether it has. The configured page size, default 15, replaces the initial 10.
     */
    fun initialize(
        converter: (Comment) -> ChatMinimizedBindable,
        commentProvider: CommentProvider,
        pollingIntervalMillis: Long,
        backoffMulti: Float
    ) {
        this.convert = converter
        repository.commentProvider = commentProvider
        pageSize = GpopValue.optional_api2_comment_list_page_size.getInt(V.self(), 15)
        this.pollIntervalMillis = pollingIntervalMillis
        backoffMultiplier = backoffMulti
    }

    fun getKeyboardMode(): Int {
        // maximized landscape playback reserves no keyboard space
        if (maximized.value == true && liveVideo.value?.isPortrait == false) {
            return 0
        }
        return Keyboard.getKeyboardHeightFor(
            V.self(), playbackContext.isActiveStickMode.get() != Null.nullBoolean,
            maximized.value == true
        )
    }

    fun hasChatAvailable(): Boolean {
        return null != playbackContext.timeline.get() && playbackContext.timeline.get()!!.chatAvailable
    }

    fun isChatEnabled(): Boolean {
        return true
    }

    fun isInit(): Boolean {
        return this::convert.isInitialized
    }

    fun isLive(): Boolean {
        return playbackContext.isLive()
    }

    fun isStarted(): Boolean {
        return started
    }

    fun createCommentProvider(context: Context): CboxCommentProvider {
        return CboxCommentProvider(
            context,
            playbackContext.video.get().videoSeq, playbackContext.video.get().channelSeq, true
        ).apply {
            setFilter(playbackContext.chatLanguage.get())
        }
    }
    private val autoScroll = ObservableValue.create(true)
    private val userScroll = ObservableValue.create(false)

    /**
     * Dragging turns auto scroll off. When the list settles with the last item fully visible, auto
     * scroll turns back on at once. An empty list counts as being at the bottom (-1 >= -1).
     */
    fun onScrollStateChanged(newState: Int, layoutManager: LinearLayoutManager) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                userScroll.set(true)
                autoScroll.set(false)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                userScroll.set(false)
                if (!autoScroll.get()) {
                    val childCount = layoutManager.itemCount
                    val lastItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastItemPos >= (childCount - 1)) {
                        autoScroll.set(true)
                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * Reverses the filtered batch before inserting it at the top, so the last input element ends
     * up first. Returns the number actually inserted, which is 0 when everything was filtered out.
     */
    fun prependComments(list: List<CommentModel>): Int {
        val ar = filterNewComments(list)
        if (ar.isEmpty()) {
            return 0
        }
        val filteredList = ArrayList<ChatMinimizedBindable>()
        for (i in ar.size - 1 downTo 0) {
            filteredList.add(convert(Comment(ar[i], V.self())))
        }
        comments.addAll(0, filteredList)
        commitList()
        return filteredList.size
    }

    /**
     * Only the first match in the confirmed list is removed. Failed comments are not searched.
     */
    fun deleteComment(commentNo: Long) {
        val idx = comments.indexOfFirst { it.commentNo == commentNo }
        if (idx != -1) {
            comments.removeAt(idx)
            commitList()
        }
    }

    /**
     * Publishes an empty list before stopping, so observers clear at once.
     */
    fun reset() {
        LOG.info("reset")
        comments.clear()
        failedComments.clear()
        pendingComments.clear()
        commitList()
        stop()
    }

    /**
     * Retry: the failed copy is removed first, and a new failure adds it back at the end.
     */
    fun removeFailedComment(context: Context, model: CommentModel) {
        val idx = failedComments.indexOfFirst { it.currentComment.comment == model }
        if (idx != -1) {
            failedComments.removeAt(idx)
            commitList()
        }
        sendComment(context, model)
    }

    /**
     * On success the comment is appended with status 0. The listed API codes only post a toast and
     * keep nothing. Any other error keeps the comment with status 3 among the failed ones, shown
     * after the list.
     */
    fun sendComment(context: Context, model: CommentModel) {
        repository.postComment(model).subscribe({
            convert(Comment(it, context)).apply {
                currentComment.setState(0)
                comments.add(this)
                commitList()
            }
        }, {
            if (it is VCommentApiException) {
                if (it.code == 5029) {
                    toastEvent.postValue(2)
                    return@subscribe
                } else if (it.code == 5020) {
                    toastEvent.postValue(3)
                    return@subscribe
                } else if (it.code == 5009) {
                    toastEvent.postValue(1)
                    return@subscribe
                } else if (it.code in 3003..3006) {
                    toastEvent.postValue(1)
                    return@subscribe
                }
            }

            convert(Comment(model, context)).apply {
                currentComment.setState(3)
                failedComments.add(this)
                commitList()
            }

        }).also { it.bind(this) }
    }

    fun showDeleteDialogAndDelete(
        activity: Activity,
        commentModel: CommentModel,
        commentProvider: CommentProvider
    ) {
        PlaybackChatUtil.showDeleteConfirmDialog(activity, commentModel.commentNo, true, commentProvider)
            .subscribe(Action {
                deleteComment(commentModel.commentNo)
            }, Consumer { })
            .also { it.bind(this) }
    }

    fun cancelLike() {
        playbackContext.cancel(PlaybackContext.UiComponent.LIKE)
    }

    fun showReportDialogAndReport(
        activity: Activity,
        commentModel: CommentModel,
        commentProvider: CommentProvider
    ) {
        PlaybackChatUtil.showReportDialog(activity, commentModel.commentNo, true, commentProvider)
            .subscribe(Action {
                blockUser(commentModel.writeUserSeq)
                GAClientManager.INSTANCE.sendEvent(
                    com.naver.vapp.shared.analytics.google.Event(
                        "video",
                        "report_comment",
                        null,
                        CustomDimension.Builder()
                            .videoSeq(commentProvider.videoSeq)
                            .channelSeq(commentProvider.channelSeq)
                            .build()
                    )
                )
            }, Consumer { })
            .also { it.bind(this) }
    }

    /**
     * blockedUserSeqs holds each user once. Comments already shown from that user are removed
     * here. Later ones are dropped by filterNewComments.
     */
    fun blockUser(blacklistedUserSeq: Int) {
        if (!blockedUserSeqs.contains(blacklistedUserSeq)) {
            blockedUserSeqs.add(blacklistedUserSeq)
        }

        val list = ArrayList<ChatMinimizedBindable>()

        comments.forEach {
            if (it.getWriteUserSeq() != blacklistedUserSeq) {
                list.add(it)
            }
        }

        comments.clear()
        if (list.size > 0) {
            comments.addAll(list)
        }

        commitList()
    }

    /**
     * The first comment not flagged isIgnorePaging, or null.
     */
    fun getFirstUnreadComment() = comments.firstOrNull { !it.currentComment.ignorePaging }?.currentComment

    /**
     * Guarded by started, so repeated calls do nothing until stop() has run.
     */
    fun start() {
        if (started) {
            return
        }
        LOG.info("started")
        started = true
        loadInitialComments()
        // a user scroll pauses auto scrolling until the delay has passed
        userScroll.map { !it }.subscribe {
            scrollTimerDisposable?.dispose()
            autoScroll.set(false)
            scrollTimerDisposable = Observable.timer(
                autoScrollDelayMillis,
                TimeUnit.MILLISECONDS
            )
                .observeOn(RxSchedulers.mainThread())
                .subscribe {
                    autoScroll.set(true)
                }
                .bind(this)
        }.also { it.bind(this) }
        // Each time auto scroll turns on, the list is asked to refresh.
        autoScroll.filter {
            it
        }.subscribe {
            refreshEvent.postValue(it)
        }.also { it.bind(this) }
        if (comments.size > 0) {
            refreshEvent.clear()
        }
        startIncrementalStream()
    }

    /**
     * Before anything is shown, the first batch goes straight to the list. Later batches are
     * queued and trickle in through flushPendingComments.
     */
    fun addComments(commentList: List<CommentModel>) {
        val filteredCommentList = filterNewComments(commentList)
        val cmts = ArrayList<ChatMinimizedBindable>()
        filteredCommentList.forEach {
            cmts.add(convert(Comment(it, V.self())))
        }
        if (comments.isEmpty()) {
            comments.addAll(cmts)
            commitList()
        } else {
            appendPending(cmts)
        }
    }

    fun createListener(): ChatView.Listener {
        return object : ChatView.Listener {
            override fun onStateChanged(what: Int) {
                toastEvent.postValue(what)
            }

            override fun onCountChanged(count: Long) {
                // Uses setValue, so this callback has to run on the main thread.
                countEvent.value = count
            }

            /**
             * Returns true only when the click is handled. Codes 0 and 3 fall through to false
             * without a comment. Code 3 expects the comment to carry a sticker, and code 1 expects
             * a comment.
             */
            override fun onItemClick(view: View, what: Int, comment: CommentModel?): Boolean {
                LOG.info("ChatView.onClick what:$what")
                when (what) {
                    0 -> {
                        if (null != comment) {
                            commentClickEvent.postValue(comment)
                            return true
                        }
                    }
                    3 -> {
                        if (null != comment) {
                            stickerEvent.postValue(comment.sticker!!)
                            return true
                        }
                    }
                    4 -> {
                        clearEvent.clear()
                        return true
                    }
                    1 -> {
                        commentSelectEvent.postValue(comment!!)
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Drops comments from blocked users and any commentNo already in the visible list. Pending
     * comments are not checked. An empty input is returned as the same list.
     */
    private fun filterNewComments(list: List<CommentModel>): List<CommentModel> {
        if (list.isEmpty()) {
            return list
        }
        val filteredList = ArrayList<CommentModel>()

        if (blockedUserSeqs.isEmpty()) {
            filteredList.addAll(list)
        } else {
            list.forEach {
                if (!blockedUserSeqs.contains(it.writeUserSeq)) {
                    filteredList.add(it)
                }
            }
        }

        val unique = ArrayList<CommentModel>()
        filteredList.forEach { model ->
            if (!comments.any { model.commentNo == it.currentComment.commentNo }) {
                unique.add(model)
            }
        }

        return unique
    }

    /**
     * Polling is a chain of one-shot timers, and each result re-arms the next one. A failure
     * multiplies the interval by backoffMultiplier, and success never resets it: 10000 ms at 1.5
     * becomes 15000, then 22500.
     */
    private fun startPolling() {
        pollDisposable?.dispose()
        Observable.timer(pollIntervalMillis, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .flatMap {
                repository.getComments(1)
            }
            .subscribe({
                addComments(it)
                // Cleared before re-arming so the dispose at the top of startPolling does not
                // cancel the subscription that is delivering this result.
                pollDisposable = null
                startPolling()
            }, { e ->
                LOG.info("poll error:" + e.message)
                pollDisposable = null
                // back off the polling interval after each failure
                pollIntervalMillis =
                    (pollIntervalMillis.toFloat() * backoffMultiplier).toLong()
                startPolling()
            })
            .bind(this)
            .also {
                pollDisposable = it
            }
    }

    /**
     * A non-empty batch replaces the whole pending queue, so anything still waiting from the
     * previous poll is dropped. An empty batch leaves the queue alone.
     */
    private fun appendPending(appendList: List<ChatMinimizedBindable>) {
        if (!appendList.isEmpty()) {
            pendingComments.clear()
        }
        pendingComments.addAll(appendList)
    }

    /**
     * Failed comments always come after the confirmed ones. The cap is max(config, 500), so the
     * default of 100 still gives 500. Trimming removes entries from the start, so the oldest
     * comments go first: 520 entries at a cap of 500 lose the first 20.
     */
    private fun commitList() {
        val list = ArrayList<ChatMinimizedBindable>()

        if (comments.size > 0) {
            list.addAll(comments)
        }

        if (failedComments.size > 0) {
            list.addAll(failedComments)
        }

        // the configured limit never goes below 500
        val maxCommentCount = max(
            GpopValue.optional_network_polling_maxcommentcount.getInt(
                V.self(),
                100
            ), 500
        )
        if (list.size > maxCommentCount) {
            for (i in 0 until (list.size - maxCommentCount)) {
                list.removeAt(0)
            }
        }

        commentListData.value = list
    }

    /**
     * 750 ms on low-end devices, 500 ms otherwise. Errors are ignored.
     */
    private fun startIncrementalStream() {
        streamDisposable =
            Observable.interval(
                (if (PerformanceUtils.isLowEndDevice(V.self())) 750
                else 500).toLong(), TimeUnit.MILLISECONDS
            )
                .observeOn(RxSchedulers.mainThread())
                .subscribe({
                    flushPendingComments()
                }, {

                }).also {
                    it.bind(this)
                }
    }

    /**
     * Stored in pollDisposable so stop() can cancel the first page load as well. Polling starts
     * whether this load succeeds or fails.
     */
    private fun loadInitialComments() {
        repository.getComments(1, pageSize).subscribe({
            addComments(it)
            pollDisposable = null
            startPolling()

        }, {
            startPolling()
        }).also {
            it.bind(this)

        }.also {
            pollDisposable = it
        }
    }

    /**
     * Disposes the initial load or poll, the stream and extraDisposable. The auto scroll
     * subscriptions are bound to the view model and stay active.
     */
    fun stop() {
        if (!started) {
            return
        }
        LOG.info("stop")
        started = false
        pollDisposable?.dispose()
        extraDisposable?.dispose()
        streamDisposable?.dispose()
        pollDisposable = null
        extraDisposable = null
        streamDisposable = null
    }

    fun release() {
        playbackContext.release()
    }

    /**
     * Code 1 blocks writing for a day and code 2 for a minute; any other code changes nothing. The
     * Triple holds the prohibited flag, the hint resource and the hint text.
     */
    fun writeProhibitWithMessage(code: Int, activity: Activity, messageWriteView: MessageWriteView) {
        if (code == 1) {
            VDialogBuilder(activity)
                .setMessageRes(R.string.nI)
                .setCancelable(true)
                .setPositiveButton(R.string.dB, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
                .show()
            val hint = messageWriteView.context.getString(R.string.y4)
            writeProhibitState.value =
                Triple(true, R.string.y4, hint)

            Observable.timer(1, TimeUnit.DAYS).subscribeOn(RxSchedulers.io())
                .subscribe {
                    // postValue, because the timer fires off the main thread.
                    writeProhibitState.postValue(
                        Triple(false, R.string.y4, hint)
                    )
                }.also {
                    it.bind(this)
                }

        } else if (code == 2) {
            VDialogBuilder(activity)
                .setMessageRes(R.string.wc)
                .setCancelable(true)
                .setPositiveButton(R.string.dB, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
                .show()
            val hint = messageWriteView.context.getString(R.string.y4)
            writeProhibitState.value =
                Triple(true, R.string.y4, hint)

            Observable.timer(1, TimeUnit.MINUTES).subscribeOn(RxSchedulers.io())
                .subscribe {
                    writeProhibitState.postValue(
                        Triple(false, R.string.y4, hint)
                    )
                }.also {
                    it.bind(this)
                }
        }
    }

    fun getPlaybackEvent(): PlaybackEvent {
        return playbackEvent
    }

    /**
     * Does nothing until liveVideo has a value. When the result has no pack data, the purchase
     * dialog needs a HomeActivity for its navigator. Elsewhere only a toast is shown.
     */
    fun checkStickerState(activity: Activity, packCode: String, runnable: Runnable) {
        liveVideo.value?.let {
            StickerManager.getInstance().loadPackForObjectByCode(
                it.videoSeq,
                ObjectType.VIDEO,
                packCode,
                false,
                object : StickerManager.Callback<StickerPack> {
                    override fun onResult(result: Result<StickerPack>) {
                        if (result.isEmpty) {
                            ToastUtil.show(R.string.wh, Toast.LENGTH_SHORT)
                            return
                        }
                        // A result that arrives after the activity started finishing is ignored.
                        if (activity.isFinishing) {
                            return
                        }

                        if (result.value == null) {
                            if (activity is HomeActivity) {
                                VDialogHelper.loadStickerPackDialog(
                                    activity, activity.navigator, packCode, null, true

                                )
                            } else {
                                LOG.warn("showStickerPurchaseRequiredDialog - homeActivity is missing")
                                ToastUtil.show(R.string.wh, Toast.LENGTH_SHORT)
                            }
                        } else {
                            runnable.run()
                        }
                    }
                })
        }
    }

    fun getRefreshEvent(): SingleLiveEvent<Boolean> {
        return refreshEvent
    }
}
