package com.naver.vapp.ui.post.comment

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.dialog.VProgressDimmedDialogHelper
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinFragmentArgs
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.error.UnknownException
import com.naver.vapp.ui.post.base.LikeRepository
import com.naver.vapp.ui.post.reply.ReplyFragmentArgs
import com.xwray.groupie.Group
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.internal.toImmutableList

class CommentViewModel @ViewModelInject constructor(
    internal val repo: CommentRepository,
    private val likeRepo: LikeRepository
) : DisposableViewModel(), OnCommentActionListener {

    internal val _items = MutableLiveData<List<Group>>()
    val items: LiveData<List<Group>>
        get() = _items

    val commentSelectEvent = SingleLiveEvent<Comment>()
    val commentCountEvent = SingleLiveEvent<Long>()
    val sortFilterEvent = SingleLiveEvent<CommentFilter>()
    val filterEvent = SingleLiveEvent<CommentFilter>()
    val replyEvent = SingleLiveEvent<ReplyFragmentArgs>()
    val replyWithCommentEvent = SingleLiveEvent<Pair<ReplyFragmentArgs, Comment>>()
    val commentReportEvent = SingleLiveEvent<Comment>()
    /** A comment or reply row asked for its translation. */
    val translateCommentEvent = SingleLiveEvent<Comment>()
    /** A celeb comment row asked for its translation. */
    val translateCommentRetryEvent = SingleLiveEvent<Comment>()
    val scrollPositionEvent = SingleLiveEvent<Int>()

    /**
     * Starts at -1 until a real total is known.
     */
    val totalCommentCount = MutableLiveData(INVALID_TOTAL_COUNT)

    val authorEvent = SingleLiveEvent<Member>()

    val likeUpdateEvent = SingleLiveEvent<Comment>()
    val scrollToItemEvent = SingleLiveEvent<Int>()
    val highlightPositionEvent = SingleLiveEvent<Int>()

    /* Error */
    val commonErrorEvent = SingleLiveEvent<Throwable>()
    val pageLoadErrorEvent = SingleLiveEvent<Throwable>()
    val commentErrorEvent = SingleLiveEvent<Throwable>()
    val commentUpdateErrorEvent = SingleLiveEvent<Throwable>()
    val apiErrorEvent = SingleLiveEvent<Throwable>()
    val apiDialogErrorEvent = SingleLiveEvent<Throwable>()
    val uiErrorEvent = SingleLiveEvent<Throwable>()
    val likeErrorEvent = SingleLiveEvent<Throwable>()

    internal var pendingLoadCallback: (() -> Unit)? = null
    val myMember = MutableLiveData<Member>()

    val myProfileImageUrl: LiveData<String> = Transformations.map(myMember) {
        it.profileImageUrl
    }
    internal lateinit var requestPath: String
    private var includeCelebComments = true

    lateinit var channelCode: String

    lateinit var channelName: String

    private var checkCommentResult: MutableLiveData<Boolean> = MutableLiveData()
    val checkCommentResultLive: LiveData<Boolean> = checkCommentResult

    private var videoSeq = -1L
    private var isVideoEnd = false
    var themeDark: Boolean = false
    var openStandalone: Boolean = false
    val closeEvent = SingleLiveEvent<Unit>()

    internal val filterState = MutableLiveData<CommentFilter>()
    val filter: LiveData<CommentFilter>
        get() = filterState

    private var pendingDisposable: Disposable? = null
    var hasNextPage = false

    fun initParam(
        commentType: CommentType,
        contentId: String,
        includeCelebComments: Boolean = true,
        channelCode: String = "",
        channelName: String = "",
        themeDark: Boolean = false,
        videoSeq: Long? = null,
        isVideoEnd: Boolean = false,
        openStandalone: Boolean = false
    ) {
        // Builds the key used for every request, the lowercased enum name plus the id, for example
        // POST and "123" give "post-123". Every other request needs this to run first.
        this.requestPath = "${commentType.name.toLowerCaseUs()}-$contentId"
        this.includeCelebComments = includeCelebComments
        this.channelCode = channelCode
        this.channelName = channelName
        this.themeDark = themeDark
        // A null videoSeq keeps the -1 default instead of overwriting it.
        videoSeq?.let {
            this.videoSeq = it
        }
        this.isVideoEnd = isVideoEnd
        this.openStandalone = openStandalone
    }

    fun observeError(
        fragment: Fragment,
        uiExceptionExecutor: UIExceptionExecutor,
        navigator: Navigator,
        LogTag: String,
        commentLoadErrorCallback: ((Throwable) -> Unit)? = null
    ) {
        val context = fragment.requireContext()
        with(fragment.viewLifecycleOwner) {
            commonErrorEvent.observe(this, UIExceptionObserver(uiExceptionExecutor))
            pageLoadErrorEvent.observe(this, ErrorToastObserver(context, LogTag, commentLoadErrorCallback))
            commentErrorEvent.observe(this, Observer {
                VProgressDimmedDialogHelper.dismiss()
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    ToastUtil.showShortResourceToast(context, R.string.uV)
                } else {
                    CommentUtil.showApiErrorDialog(fragment, it, themeDark)
                    LogManager.e(LogTag, it.localizedMessage.orEmpty(), it)
                }
            })
            commentUpdateErrorEvent.observe(this, SimpleErrorToastObserver(context, LogTag))
            apiErrorEvent.observe(this, Observer {
                // Feedback is shown 200 ms later on the main looper. The error is logged right
                // away, before the delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                        ToastUtil.showShortResourceToast(context, R.string.uV)
                    } else if (it is FanshipApiException) {
                        val dialogBuilder = VDialogBuilder(fragment.context)
                        dialogBuilder.setMessageWrapper(it.message)
                            .setPositiveButton(
                                R.string.GA,
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                })
                        if (themeDark) {
                            dialogBuilder.setDarkUI(true)
                        }
                        dialogBuilder.show()
                    }
                }, 200)
                LogManager.e(LogTag, it.localizedMessage.orEmpty(), it)
            })

            apiDialogErrorEvent.observe(this, Observer {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                        ToastUtil.showShortResourceToast(context, R.string.uV)
                    } else if (it is FanshipApiException) {
                        val dialogBuilder = VDialogBuilder(fragment.context)
                        dialogBuilder.setMessageWrapper(it.message)
                            .setPositiveButton(
                                R.string.GA,
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                })
                        if (themeDark) {
                            dialogBuilder.setDarkUI(true)
                        }
                        dialogBuilder.show()
                    }
                }, 200)
                LogManager.e(LogTag, it.localizedMessage.orEmpty(), it)
            })

            uiErrorEvent.observe(this, Observer {
                // Unlike the other delayed observers, this one logs inside the delayed block, so
                // the log is written after the 200 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    val dialogBuilder = VDialogBuilder(fragment.context)
                    if (themeDark) {
                        dialogBuilder.setDarkUI(true)
                    }
                    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                        ToastUtil.showShortResourceToast(context, R.string.uV)
                    } else if (it is FanshipApiException) {
                        // Codes 700 and 701 add a second button that navigates using the channel
                        // carried by the exception. The screen is closed only when that channel,
                        // or its code for 701, is present.
                        when (it.apiErrorCode) {
                            700 -> {
                                dialogBuilder.setMessageWrapper(it.message)
                                    .setNegativeButton(
                                        R.string.y1,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            it.channel?.let { channel ->
                                                navigator.navigateWithType(
                                                    R.id.sa,
                                                    bundle = ChannelJoinFragmentArgs(
                                                        channel.channelCode,
                                                        channel.channelName
                                                    ).toBundle()
                                                )
                                                closeEvent.clear()
                                            }
                                            dialog.dismiss()
                                        })
                                    .setPositiveButton(
                                        R.string.GA,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            dialog.dismiss()
                                        })
                            }
                            701 -> {
                                dialogBuilder.setMessageWrapper(it.message)
                                    .setNegativeButton(
                                        R.string.z1,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            it.channel?.let { channel ->
                                                channel.channelCode?.let { code ->
                                                    navigator.openChannelScrolled(code, true)
                                                    closeEvent.clear()
                                                }
                                            }
                                            dialog.dismiss()
                                        })
                                    .setPositiveButton(
                                        R.string.GA,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            dialog.dismiss()
                                        })
                            }
                            else -> {
                                dialogBuilder.setMessageWrapper(it.message)
                                    .setPositiveButton(
                                        R.string.GA,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            dialog.dismiss()
                                        })
                            }
                        }
                        dialogBuilder.show()
                    }
                    LogManager.e(LogTag, it.localizedMessage.orEmpty(), it)
                }, 200)
            })

            likeErrorEvent.observe(this, Observer {
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    ToastUtil.showShortResourceToast(context, R.string.uV)
                } else {
                    CommentUtil.showApiErrorDialog(fragment, it, themeDark)
                }
                LogManager.e(LogTag, it.localizedMessage.orEmpty(), it)
            })
        }
    }

    private fun hasPendingLoadCallback(): Boolean {
        return pendingLoadCallback != null
    }

    // Celeb comments are hidden when opened standalone and always shown outside the dark theme
    internal fun shouldShowCelebComments(celebCommentsNotEmpty: Boolean): Boolean {
        return if (openStandalone) {
            false
        } else if (!themeDark) {
            true
        } else {
            // In the dark theme outside standalone mode, celeb comments are shown only when there
            // are some.
            celebCommentsNotEmpty
        }
    }

    fun requestFirstComments(
        targetCommentId: String? = null,
        commentFilter: CommentFilter,
        requestCelebComments: Boolean = true,
        onCommentLoadCompleted: (() -> Unit)? = null,
        requestMemberProfile: Boolean = false
    ) {
        // channelCode is lateinit and defaults to "" in initParam, so both an unset and an empty
        // code end here as a generic error.
        if (!this::channelCode.isInitialized || channelCode.isEmpty()) {
            LogManager.fatal(TAG, "ChannelCode is empty in requestFirstComments")
            commonErrorEvent.value = UnknownException()
            return
        }
        // When requested, the member profile is loaded and stored in myMember before the
        // first-comments action runs. That lets rows built afterwards read isOfficial and
        // memberId.
        val disposable = if (requestMemberProfile) {
            repo.loadMyProfile(channelCode)
                .doOnSuccess {
                    myMember.value = it
                }
        } else {
            Single.just(Unit)
        }.subscribe(
            FirstCommentsRequest(this, commentFilter, requestCelebComments, targetCommentId, onCommentLoadCompleted ?: {}),
            Consumer {
                commonErrorEvent.value = it
            })
        bind(disposable)
    }

    companion object {
        const val TAG = "CommentViewModel"
        const val PREVIEW_REPLY_COUNT = 3
    }

    internal fun buildCommentItems(list: List<Comment>?, themeDark: Boolean = false): List<Group> {
        val items = ArrayList<Group>()
        list?.forEach {
            items.add(CommentItem(it, this, themeDark, myMember.value?.isOfficial() ?: false))
            val latestComments = it.latestComments
            if (!latestComments.isNullOrEmpty()) {
                // The more-replies row is shown only when the parent has more replies than fit in
                // the preview. For example, commentCount 5 adds the row and then 3 replies, while
                // commentCount 2 adds no row and up to 2 replies.
                if (it.commentCount > PREVIEW_REPLY_COUNT) {
                    items.add(CommentMoreReplies(PREVIEW_REPLY_COUNT, it, this, themeDark))
                }
                // Caps the preview at PREVIEW_REPLY_COUNT. The size check below also keeps the
                // loop within latestComments when the server count is larger than the list it
                // sent.
                val childSize = it.commentCount.toInt().coerceAtMost(PREVIEW_REPLY_COUNT)
                for (i in 0 until childSize) {
                    if (i < latestComments.size) {
                        items.add(ReplyItem(latestComments[i], this, themeDark, myMember.value?.isOfficial() ?: false))
                    }
                }
            }
        }
        return items
    }

    /**
     * Every row whose commentId matches gets the new comment object and its own scroll event, so
     * the last match is the index that ends up in scrollPositionEvent.
     */
    private fun updateLikeState(comment: Comment, emotionId: String?) {
        CommentUtil.updateEmotionInGroups(
            comment,
            emotionId,
            _items.value?.toMutableList()
        )
        _items.value?.forEachIndexed { index, group ->
            when (group) {
                is CelebCommentItem -> {
                    if (group.celebComment.commentId == comment.commentId) {
                        group.celebComment = comment
                        scrollPositionEvent.value = index
                    }
                }
                is CommentItem -> {
                    if (group.comment.commentId == comment.commentId) {
                        group.comment = comment
                        scrollPositionEvent.value = index
                    }
                }
                is ReplyItem -> {
                    if (group.comment.commentId == comment.commentId) {
                        group.comment = comment
                        scrollPositionEvent.value = index
                    }
                }
            }
        }
    }

    private fun toggleLike(comment: Comment) {
        val viewerEmotionId = comment.viewerEmotionId
        // Nothing happens without a loaded member. An empty or null viewerEmotionId means the
        // viewer hasn't liked the comment yet, so a like is sent, and otherwise that emotion is
        // removed.
        myMember.value?.memberId?.let { memberId ->
            if (viewerEmotionId.isNullOrEmpty()) {
                val disposable = likeRepo.likeComment(memberId, comment.commentId)
                    .subscribe({ emotion ->
                        likeUpdateEvent.value = comment
                        updateLikeState(comment, emotion.emotionId)
                    }, {
                        likeErrorEvent.value = it
                    })
                bind(disposable)
            } else {
                val disposable =
                    likeRepo.unlikeComment(memberId, viewerEmotionId)
                        .subscribe({
                            likeUpdateEvent.value = comment
                            updateLikeState(comment, null)
                        }, {
                            likeErrorEvent.value = it
                        })
                bind(disposable)
            }
        }
    }

    private fun loadNextCelebComments() {
        val disposable = repo.requestNextCelebComments(requestPath)
            .subscribe({
                val list = it.items ?: return@subscribe

                if (list.isEmpty()) {
                    return@subscribe
                }

                val actionItems = ArrayList<Group>()
                actionItems.addAll(buildCelebCommentItems(list, themeDark))

                // If the list or the celeb more row is gone by the time the response arrives, the
                // page is dropped.
                val originItems = items.value?.toMutableList() ?: return@subscribe
                val moreActionIndex =
                    originItems.withIndex().find { indexedValue ->
                        indexedValue.value is CelebCommentMoreItem
                    }?.index ?: return@subscribe
                // While more celeb pages remain, the new rows go in front of the more row, so the
                // more row stays last. On the final page the more row is replaced by the new rows.
                if (it.hasNext) { // 추가 액션이 필요한 경우
                    originItems.addAll(moreActionIndex, actionItems)
                } else { // 추가 액션이 필요하지 않은 경우
                    originItems.removeAt(moreActionIndex)
                    originItems.addAll(moreActionIndex, actionItems)
                }
                _items.value = originItems
            }, {
                pageLoadErrorEvent.value = it
            })
        bind(disposable)
    }

    private fun loadPreviousComments() {
        val disposable = repo.requestPreviousComments(requestPath)
            .subscribe({
                val commentItemList = buildCommentItems(it.items, themeDark).toMutableList()

                val originItems = items.value?.toMutableList() ?: return@subscribe
                val moreActionIndex =
                    originItems.withIndex().find { indexedValue ->
                        indexedValue.value is CommentPreviousItem
                    }?.index ?: return@subscribe
                // While older pages remain, the rows are inserted just after the previous row,
                // which keeps it on top. On the final page the previous row is replaced instead.
                if (it.hasPrevious) { // 추가 액션이 필요한 경우
                    originItems.addAll(moreActionIndex + 1, commentItemList)
                } else { // 추가 액션이 필요하지 않은 경우
                    originItems.removeAt(moreActionIndex)
                    originItems.addAll(moreActionIndex, commentItemList)
                }
                _items.value = originItems
            }, {
                pageLoadErrorEvent.value = it
            })
        bind(disposable)
    }

    internal fun buildCelebCommentItems(list: List<Comment>, themeDark: Boolean): List<Group> {
        val celebItems = ArrayList<Group>()
        list.forEach {
            // Celeb rows use the member's isOfficial as it is at build time. When no member is
            // loaded it is false.
            celebItems.add(CelebCommentItem(it, this, themeDark, myMember.value?.isOfficial() ?: false))
            if (it.commentCount > 0L) {
                celebItems.add(
                    CelebCommentMoreRepliesItem(
                        it,
                        this,
                        themeDark
                    )
                )
            }
        }
        return celebItems.toList()
    }

    private fun scrollToMatchingItem(predicate: (Group) -> Boolean) {
        _items.value?.let { groups ->
            val index = groups.indexOfFirst(predicate)
            if (index >= 0) {
                // postValue delivers the index on the main thread later, so it reads the list as
                // it was when the index was found.
                scrollToItemEvent.postValue(index)
            }
        }
    }

    override fun onCommentMenuClick(v: View, comment: Comment) {
        myMember.value?.let {
            replyEvent.value = ReplyFragmentArgs(
                null,
                null,
                comment.commentId,
                channelCode = channelCode,
                channelName = channelName,
                fromPlayback = isVideoEnd,
                darkTheme = themeDark,
                videoSeq = videoSeq,
                myMemberProfile = it,
                openStandalone = openStandalone
            )
        }
    }

    override fun onCommentDeleteClick(comment: Comment) {
        myMember.value?.let {
            replyEvent.value = ReplyFragmentArgs(
                null,
                null,
                comment.commentId,
                channelCode = channelCode,
                channelName = channelName,
                fromPlayback = isVideoEnd,
                darkTheme = themeDark,
                videoSeq = videoSeq,
                myMemberProfile = it,
                openStandalone = openStandalone
            )
        }
    }

    override fun onMenuClick(comment: Comment) {
        commentReportEvent.value = comment
    }

    override fun onLikeClick(comment: Comment) {
        toggleLike(comment)
    }

    override fun onFilterClick(v: View, filter: CommentFilter) {
        filterEvent.value = filter
    }

    override fun onReplyClick(reply: Comment) {
        // Replies without a parent id are ignored, since the reply screen needs the parent.
        val parentCommentId = reply.parent?.data?.commentId ?: return
        myMember.value?.let {
            replyEvent.value = ReplyFragmentArgs(
                reply.commentId,
                if (openStandalone) null else reply.author,
                parentCommentId,
                channelCode = channelCode,
                channelName = channelName,
                fromPlayback = isVideoEnd,
                darkTheme = themeDark,
                videoSeq = videoSeq,
                myMemberProfile = it,
                openStandalone = openStandalone
            )
        }
    }

    override fun onWriteReplyClick(reply: Comment) {
        val parentCommentId = reply.parent?.data?.commentId ?: return
        myMember.value?.let {
            replyWithCommentEvent.value = ReplyFragmentArgs(
                reply.commentId,
                reply.author,
                parentCommentId,
                channelCode = channelCode,
                channelName = channelName,
                fromPlayback = isVideoEnd,
                darkTheme = themeDark,
                videoSeq = videoSeq,
                myMemberProfile = it,
                openStandalone = false
            ) to reply
        }
    }

    override fun onReplyLongClick(reply: Comment) {
        toggleLike(reply)
    }

    override fun onFilterSelected(v: View, filter: CommentFilter) {
        sortFilterEvent.value = filter
    }

    override fun onWriteReplyViewClick(v: View) {
        loadNextCelebComments()
    }

    override fun onPreviousReplyClick(v: View) {
        loadPreviousComments()
    }

    override fun onCommentLongClick(comment: Comment) {
        myMember.value?.let {
            replyWithCommentEvent.value = ReplyFragmentArgs(
                null,
                null,
                comment.commentId,
                channelCode = channelCode,
                channelName = channelName,
                fromPlayback = isVideoEnd,
                openKeyboard = true,
                darkTheme = themeDark,
                videoSeq = videoSeq,
                myMemberProfile = it,
                openStandalone = false
            ) to comment
        }
    }

    override fun onAuthorClick(author: Member) {
        authorEvent.value = author
    }

    override fun onCommentHighlight(comment: Comment) {
        myMember.value?.let {
            replyEvent.value = ReplyFragmentArgs(
                null,
                null,
                comment.commentId,
                channelCode = channelCode,
                channelName = channelName,
                fromPlayback = isVideoEnd,
                darkTheme = themeDark,
                videoSeq = videoSeq,
                myMemberProfile = it,
                openStandalone = openStandalone
            )
        }
    }

    override fun onShowFirstClick(v: View) {
        filter.value?.let {
            requestFirstComments(commentFilter = it)
        }
    }

    override fun translateComment(comment: Comment) {
        translateCommentEvent.value = comment
    }

    override fun onCommentShare(comment: Comment) {
        translateCommentRetryEvent.value = comment
    }

    fun translateComment(comment: Comment, translateCommentFormat: String, isCelebComment: Boolean = false) {
        val disposable =
            repo.translateComment(comment.commentId, translateCommentFormat)
                .subscribe({ response ->
                    items.value?.toMutableList()?.let { list ->
                        if (isCelebComment) {
                            // Stops at the first matching row. The comment object is changed in
                            // place, and the copied list is never republished, so only the scroll
                            // event signals the change.
                            list.forEachIndexed { index, item ->
                                if (item is CelebCommentItem && item.celebComment.commentId == comment
                                        .commentId) {
                                    item.celebComment.isTranslatedShowing = true
                                    item.celebComment.translatedBody = response.body
                                    scrollPositionEvent.value = index
                                    return@subscribe
                                }
                            }
                        } else {
                            list.forEachIndexed { index, item ->
                                if (item is CommentItem &&
                                    item.comment.commentId == comment.commentId
                                ) {
                                    item.comment.isTranslatedShowing = true
                                    item.comment.translatedBody =
                                        response.body
                                    scrollPositionEvent.value = index
                                    return@subscribe
                                } else if (item is ReplyItem &&
                                    item.comment.commentId == comment.commentId
                                ) {
                                    item.comment.isTranslatedShowing = true
                                    item.comment.translatedBody =
                                        response.body
                                    scrollPositionEvent.value = index
                                    return@subscribe
                                }
                            }
                        }
                    }
                }, {
                    commentUpdateErrorEvent.value = it
                })
        bind(disposable)
    }

    fun updateEditedComment(editedComment: Comment) {
        val list = _items.value ?: return

        // Only the body is copied into the existing comment object. Other edited fields are
        // ignored.
        fun applyEditedComment(origin: Comment, edited: Comment) {
            origin.body = edited.body
        }

        for ((index, group) in list.withIndex()) {
            when (group) {
                is CommentItem -> {
                    if (group.comment.commentId == editedComment.commentId) {
                        applyEditedComment(group.comment, editedComment)
                        scrollPositionEvent.value = index
                    }
                }
                is CelebCommentItem -> {
                    if (group.celebComment.commentId == editedComment.commentId) {
                        applyEditedComment(group.celebComment, editedComment)
                        scrollPositionEvent.value = index
                    }
                }
                is ReplyItem -> {
                    if (group.comment.commentId == editedComment.commentId) {
                        applyEditedComment(group.comment, editedComment)
                        scrollPositionEvent.value = index
                    }
                }
            }
        }
    }

    /**
     * Requires both initParam and a loaded member. In non-release builds a missing initParam
     * throws here instead of returning an error Single.
     */
    private fun requestComment(commentParam: CommentParam): Single<Comment> {
        if (this::requestPath.isInitialized && this::channelCode.isInitialized) {
            return myMember.value?.memberId?.let { memberId ->
                repo.createComment(memberId, requestPath, commentParam)
            } ?: Single.error(Throwable())
        }
        if (!V.Build.isRelease) {
            error("initParam should called first")
        }
        return Single.error(Throwable())
    }

    fun checkAndCreateComment(commentParam: CommentParam) {
        // The availability check must succeed before the comment is created. A failure in either
        // step goes to commentErrorEvent.
        pendingDisposable = checkComment()
            .flatMap {
                requestComment(commentParam)
            }
            .subscribe({
                // After posting, the list is reloaded sorted by newest and the other filter fields
                // are kept, so the new comment should be near the top.
                val filter = (filter.value?.copy(sortType = SortType.LATEST)
                    ?: CommentFilter(SortType.LATEST))
                requestFirstComments(
                    commentFilter = filter,
                    onCommentLoadCompleted = {
                        val index = _items.value?.indexOfFirst { group ->
                            group is CommentItem && group.comment.commentId == it.commentId
                        }
                        if (index != null && index >= 0) {
                            scrollToItemEvent.value = index
                        } else {
                            scrollToMatchingItem(CommentItemFilter::isCommentItem)
                        }
                    }
                )
                commentSelectEvent.value = it
            }, {
                commentErrorEvent.value = it
            })
        // Only the latest create request is held here, so cancelPendingRequest can dispose it. A
        // second call replaces the stored reference.
        pendingDisposable?.let { bind(it) }
    }

    fun removeComment(comment: Comment) {
        _items.value?.let { list ->
            val groups = list.toMutableList()
            var removeCount: Long = 0

            // Each pass walks a snapshot of the list while removing from the live copy. A comment
            // row is removed with its more-replies row and the preview replies that follow it,
            // as buildCommentItems laid them out.
            for ((index, group) in groups.toImmutableList().withIndex()) {
                if (group is CommentItem && comment.commentId == group.comment.commentId) {
                    ++removeCount
                    groups.removeAt(index)

                    val latestSize = group.comment.latestComments?.size ?: 0
                    if (latestSize > 0 && group.comment.commentCount > PREVIEW_REPLY_COUNT) {
                        groups.removeAt(index)
                    }
                    val previewSize = group.comment.commentCount.toInt().coerceAtMost(PREVIEW_REPLY_COUNT)
                    for (i in 0 until minOf(latestSize, previewSize)) {
                        ++removeCount
                        groups.removeAt(index)
                    }
                }
            }

            // A celeb row is removed with the more-replies row that follows it when commentCount >
            // 0, matching how buildCelebCommentItems adds that row.
            for ((index, group) in groups.toImmutableList().withIndex()) {
                if (group is CelebCommentItem &&
                    comment.commentId == group.celebComment.commentId && comment.commentId == group.celebComment.commentId
                ) {
                    groups.removeAt(index)
                    if (group.celebComment.commentCount > 0L) {
                        groups.removeAt(index)
                    }

                    // Once no celeb rows are left, the celeb title row is dropped as well.
                    groups.find { item -> item is CelebCommentItem } ?: run {
                        groups.remove(groups.find { item -> item is CelebCommentTitleItem })
                    }
                }
            }

            for ((index, group) in groups.toImmutableList().withIndex()) {
                if (group is ReplyItem && comment.commentId == group.comment.commentId) {
                    ++removeCount
                    groups.removeAt(index)
                }
            }

            // If no celeb rows remain, the celeb title row is removed, and so is the row that then
            // sits one position after the title's old index.
            if (groups.count { it is CelebCommentItem } == 0) {
                groups.indexOfFirst { it is CelebCommentTitleItem }
                    .takeIf { it >= 0 && groups.size > it }
                    ?.let { titleIndex ->
                        groups.removeAt(titleIndex)
                        val nextIndex = titleIndex + 1
                        if (nextIndex >= 0 && groups.size > nextIndex) {
                            groups.removeAt(nextIndex)
                        }
                    }
            }

            // Reports how many comment and reply rows were removed, for example a comment with 2
            // preview replies gives 3.
            commentCountEvent.value = removeCount

            // Subtracts from the current total, so this assumes the count was loaded first and is
            // not still the -1 starting value. Celeb removals are left out of removeCount and
            // don't lower the total.
            totalCommentCount.value = totalCommentCount.value!! - removeCount

            // first() throws if the list has no CommentTitleWithFilterItem, so the list must
            // always contain that title row.
            val titleItem = groups.first { it is CommentTitleWithFilterItem } as CommentTitleWithFilterItem
            titleItem.totalCommentCount = totalCommentCount.value!!
            scrollPositionEvent.postValue(groups.indexOf(titleItem))
            // A total of zero or less appends the empty-state row after the removals.
            if (totalCommentCount.value!! <= 0L) {
                groups.add(CommentEmptyBodyItem(themeDark))
            }
            _items.value = groups
        }
    }

    /**
     * Fails with a plain Throwable when no member is loaded.
     */
    fun checkComment(): Single<Unit> =
        myMember.value?.memberId?.let { repo.checkComment(it, requestPath) } ?: Single
            .error(Throwable())

    fun checkCommentAvailability() {
        // Without a loaded member, no check is made and checkCommentResult keeps its earlier
        // value.
        myMember.value?.memberId?.let {
            val disposable = repo.checkComment(it, requestPath)
                .subscribe({
                    checkCommentResult.value = true
                }, {
                    checkCommentResult.value = false
                })
            bind(disposable)
        }
    }

    fun loadNextComments() {
        val sortType = filterState.value?.sortType

        val disposable = repo.requestNextComments(requestPath, sortType)
            .subscribe({
                val moreCommentList = buildCommentItems(it.items, themeDark).toMutableList()

                val originItems = items.value?.toMutableList() ?: return@subscribe

                // Only this method updates hasNextPage. New rows are always appended at the end.
                hasNextPage = it.hasNext
                originItems.addAll(moreCommentList)
                _items.value = originItems
            }, {
                pageLoadErrorEvent.value = it
            })
        bind(disposable)
    }

    fun cancelPendingRequest() {
        pendingDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun invokePendingCallback() {
        if (hasPendingLoadCallback()) {
            // The callback is cleared only after it runs, so if it throws it stays pending.
            val callback = pendingLoadCallback!!
            callback()
            pendingLoadCallback = null
        }
    }

    fun highlightComment(targetCommentId: String) {
        // Only comment and reply rows can be highlighted. Celeb rows are never matched.
        val index = _items.value?.indexOfFirst { group ->
            when (group) {
                is CommentItem -> group.comment.commentId == targetCommentId
                is ReplyItem -> group.comment.commentId == targetCommentId
                else -> false
            }
        }
        if (index != null && index >= 0) {
            highlightPositionEvent.postValue(index)
        }
    }

    fun scrollToCommentItem(targetCommentId: String) {
        scrollToMatchingItem(CommentIdMatcher(targetCommentId)::matchesCommentId)
    }
}

private const val INVALID_TOTAL_COUNT = -1L
