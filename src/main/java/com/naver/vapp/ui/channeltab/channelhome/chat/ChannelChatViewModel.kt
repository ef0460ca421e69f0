/*
 * Holds the chat list of one channel chat room and the sending of chat comments. requestInitList
 * loads the latest page and starts polling; each poll fetches the latest page again, keeps only
 * comments numbered above lastCommentNo and emits them one at a time as NEXT rows.
 * loadPreviousComments pages backwards from firstCommentNo. firstCommentNo, lastCommentNo,
 * chatCount and pendingComments are shared by these flows and by the send and delete calls, and
 * each of them updates these fields on the main scheduler. Rows come from createChatItem, and
 * clicks inside the rows come back here as ChatEvent values for the screen.
 */
package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.extension.applyTranslation
import com.naver.vapp.base.extension.chatType
import com.naver.vapp.base.extension.isTranslatable
import com.naver.vapp.base.extension.isWrittenBy
import com.naver.vapp.base.extension.needsTranslation
import com.naver.vapp.base.extension.translatedContent
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.comment.CboxAttachment
import com.naver.vapp.model.comment.ChatType
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.UploadState
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.store.main.StickerPack
import com.naver.vapp.model.store.sticker.ObjectType
import com.naver.vapp.model.store.main.StickerModel
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.exception.ChatException
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.database.model.ChatCelebFilter
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.CommentModelEx
import com.naver.vapp.shared.manager.ChatDBManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentTranslateState
import com.naver.vapp.ui.common.Empty
import com.naver.vapp.ui.globaltab.more.store.sticker.Result
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Chat list state of one channel chat room: the loaded pages, the comments still being sent, the
 * celeb-only filter and the click events of the chat rows. Row layouts get this view model under
 * binding id 142 (BR.viewModel).
 */
class ChannelChatViewModel @ViewModelInject constructor(
    @Assisted private val bundle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val chatDbManager: ChatDBManager,
    private val repo: ChannelChatRepository
) : DisposableViewModel() {

    /**
     * POLLING_INTERVAL is in milliseconds and serves as both the first delay and the period;
     * MAX_CHAT_COUNT is where chatCount is capped.
     */
    companion object {
        private const val POLLING_INTERVAL = 3000L
        private const val MAX_CHAT_COUNT = 500
    }

    /**
     * Taken from "objectId", or else from the ChatInfo under "chatInfo". When both are missing it
     * stays null: init skips the filter lookup and updateCelebFilter returns early.
     */
    private val objectId: String? = bundle["objectId"] ?: bundle.get<ChatInfo>("chatInfo")?.objectId
    /**
     * The "channelCode" string is turned into a channel sequence; when it is missing or the
     * conversion gives null, the value is 0.
     */
    private val channelNo: Long = bundle.get<String>("channelCode")?.let { ChannelCode.toChannelSeq(it)?.toLong() } ?: 0L
    /**
     * Only used to pick the background color.
     */
    private val payRequired: Boolean = bundle.get<ChatInfo>("chatInfo")?.payRequired ?: false

    /**
     * Until setMember is called, isMyComment is false for every comment and new comments carry no
     * profile data.
     */
    private var member: Member? = null

    /** Number of the comment whose audio is playing; read by AudioChatItem. */
    var selectedCommentNo: Long? = null
        private set

    /**
     * Starts from the argument; init may overwrite it with the stored value.
     */
    val celebChatOnly = MutableLiveData<Boolean>(bundle.get<Boolean>("celebChatOnly") ?: false)
    /**
     * Counts comments received by polling while the list is not scrolled to the bottom.
     */
    private val pageCount = MutableLiveData<Int>(0)
    private val scrollState = MutableLiveData<ChatScrollState>(ChatScrollState(ScrollPosition.BOTTOM, 0))
    private val chatEvent = SingleLiveEvent<ChatEvent>()
    private val chatUiEvent = SingleLiveEvent<ChatUiModel>()
    private val errorEvent = SingleLiveEvent<Throwable>()
    private val listTrimmedEvent = SingleLiveEvent<Boolean>()
    private val attachmentEvent = SingleLiveEvent<Pair<Long, ChatAttachment?>>()

    /**
     * Locally created comments that have no server copy yet; a successful send removes them, a
     * failed send keeps them.
     */
    private val pendingComments = mutableListOf<CommentModel>()

    /**
     * Gates loadPreviousComments until the first page has loaded.
     */
    private var initListLoaded = false
    private var loadingPrev = false
    /**
     * Becomes false after an empty room or an empty previous page, which stops paging backwards.
     */
    private var hasPrev = true
    /**
     * The oldest and newest shown comment numbers, which bound paging back and the polling filter.
     */
    private var firstCommentNo: Long? = null
    private var lastCommentNo: Long? = null
    private var chatCount = 0
    private var pollingDisposable: Disposable? = null

    init {
        // The stored celeb-only filter wins over the argument; a failed lookup turns it off.
        objectId?.let { id ->
            bind(
                chatDbManager.isCelebFilterEnabled(id)
                    .observeOn(RxSchedulers.mainScheduler)
                    .onErrorResumeNext(CelebFilterFallback(id, this))
                    .subscribe({ celebChatOnly.value = it.enabled }, IgnoreErrorConsumer)
            )
        }
    }

    fun getChannelNo(): Long = channelNo

    fun getChatOnly(): MutableLiveData<Boolean> = celebChatOnly

    fun getPageCount(): MutableLiveData<Int> = pageCount

    fun getScrollState(): MutableLiveData<ChatScrollState> = scrollState

    fun getChatEvent(): SingleLiveEvent<ChatEvent> = chatEvent

    fun getChatUiEvent(): SingleLiveEvent<ChatUiModel> = chatUiEvent

    fun getErrorEvent(): SingleLiveEvent<Throwable> = errorEvent

    fun getListTrimmedEvent(): SingleLiveEvent<Boolean> = listTrimmedEvent

    fun getAttachmentEvent(): SingleLiveEvent<Pair<Long, ChatAttachment?>> = attachmentEvent

    fun getPendingComments(): MutableList<CommentModel> = pendingComments

    fun setMember(member: Member) {
        this.member = member
    }

    fun setInitListLoaded(loaded: Boolean) {
        initListLoaded = loaded
    }

    fun setSelectedCommentNo(commentNo: Long?) {
        selectedCommentNo = commentNo
    }

    private fun memberId(): String = member?.memberId ?: ""

    // The language filter applies only while it is switched on in the chat filter menu.
    private fun languageFilter(): String? =
        if (VSettings.isLoginPushEnabled()) VSettings.getTranslationLanguage() else null

    /**
     * A null filter value counts as off.
     */
    private fun isCelebOnly(): Boolean = celebChatOnly.value == true

    /**
     * Loads the latest page again and starts polling for newer comments. An empty room shows the
     * empty placeholder.
     */
    fun requestInitList() {
        // Any running poll is stopped and the paging flags are reset, so a reload starts from a
        // fresh state.
        pollingDisposable?.dispose()
        hasPrev = true
        loadingPrev = false
        bind(
            repo.refreshCommentList(objectId, languageFilter(), isCelebOnly(), memberId())
                .flatMap(EmptyInitCheck(LoadType.INIT))
                .flatMap { fillAttachments(it.result.commentList.toMutableList()) }
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ comments ->
                    initListLoaded = true
                    // Example: a page holding comments 101 to 130 gives firstCommentNo 101,
                    // lastCommentNo 130 and chatCount 30. Pending rows are appended after the
                    // server rows.
                    firstCommentNo = comments.firstOrNull()?.commentNo
                    lastCommentNo = comments.lastOrNull()?.commentNo
                    chatCount = comments.size
                    chatUiEvent.value = ChatUiModel(comments.flatMap { buildGroupsFor(it) } + pendingGroups(), LoadType.INIT)
                    startPolling()
                }, { e ->
                    if (e is ChatException.EmptyChat) {
                        initListLoaded = true
                        firstCommentNo = null
                        lastCommentNo = null
                        chatCount = 0
                        hasPrev = false
                        chatUiEvent.value = ChatUiModel(listOf(createChatItem(Empty())), LoadType.INIT)
                        startPolling()
                    } else {
                        // Any other error is reported and polling is not started.
                        errorEvent.value = e
                    }
                })
        )
    }

    private fun pendingGroups(): List<Group> = pendingComments.map { createChatItem(it) }

    /**
     * Comments newer than the last shown one are fetched every few seconds and dripped into the
     * list one by one.
     */
    private fun startPolling() {
        pollingDisposable?.dispose()
        // concatMap runs one fetch at a time, so ticks wait for a slow fetch instead of
        // overlapping. Example: with lastCommentNo 130 and a poll returning 121 to 135, only 131
        // to 135 pass. lastCommentNo becomes 135 before they are emitted one by one through
        // EmitChatDelay.
        pollingDisposable = Observable.interval(POLLING_INTERVAL, POLLING_INTERVAL, TimeUnit.MILLISECONDS, RxSchedulers.computationScheduler)
            .concatMap {
                // A failed poll yields an empty list, so the polling loop keeps running.
                repo.refreshCommentList(objectId, languageFilter(), isCelebOnly(), memberId())
                    .flatMap { fillAttachments(it.result.commentList.toMutableList()) }
                    .onErrorReturn { mutableListOf() }
            }
            .map { list -> list.filter { comment -> lastCommentNo?.let { comment.commentNo > it } ?: true }.toMutableList() }
            .observeOn(RxSchedulers.mainScheduler)
            .doOnNext { list -> list.lastOrNull()?.let { lastCommentNo = it.commentNo } }
            .concatMap(CommentListFlattener)
            .concatMap(EmitChatDelay)
            .subscribe({ comment ->
                // Comments of my own that are still pending arrive through the send result.
                if (pendingComments.any { it.commentNo == comment.commentNo }) return@subscribe
                // In a room that was empty, the first polled comment becomes the start point for
                // paging back.
                if (firstCommentNo == null) firstCommentNo = comment.commentNo
                chatUiEvent.value = ChatUiModel(buildGroupsFor(comment), LoadType.NEXT)
                // pageCount grows only while the user is scrolled away from the bottom.
                if (scrollState.value?.position != ScrollPosition.BOTTOM) {
                    pageCount.value = (pageCount.value ?: 0) + 1
                }
                // chatCount never stays above MAX_CHAT_COUNT here: the 501st comment brings it
                // back to 500 and raises listTrimmedEvent.
                chatCount++
                if (chatCount > MAX_CHAT_COUNT) {
                    chatCount--
                    listTrimmedEvent.value = true
                }
            }, IgnoreErrorConsumer)
        // Bound so it is disposed with the view model; also kept in pollingDisposable so that a
        // restart can stop it first.
        pollingDisposable?.let { bind(it) }
    }

    /**
     * Pages backwards from the oldest shown comment. Only one request runs at a time.
     */
    fun loadPreviousComments() {
        // Nothing happens without an oldest comment, before the first page, during another
        // request, or once paging back has ended.
        val first = firstCommentNo ?: return
        if (!initListLoaded || loadingPrev || !hasPrev) return
        // Set before the request and reset in doFinally after either success or error.
        loadingPrev = true
        bind(
            repo.fetchPrevCommentList(objectId, first, languageFilter(), isCelebOnly(), memberId())
                .flatMap(EmptyInitCheck(LoadType.PREV))
                .flatMap { fillAttachments(it.result.commentList.toMutableList()) }
                .map { list -> list.filter { it.commentNo < first } }
                .observeOn(RxSchedulers.mainScheduler)
                .doFinally { loadingPrev = false }
                .subscribe({ comments ->
                    if (comments.isEmpty()) {
                        // A page with nothing older than the first shown comment ends paging back.
                        hasPrev = false
                    } else {
                        // Example: with firstCommentNo 101, a page of 71 to 100 moves it to 71 and
                        // adds 30 to chatCount.
                        firstCommentNo = comments.first().commentNo
                        chatCount += comments.size
                        chatUiEvent.value = ChatUiModel(comments.flatMap { buildGroupsFor(it) }, LoadType.PREV)
                    }
                }, { e -> errorEvent.value = e })
        )
    }

    /**
     * Photo and audio comments carry only an attachment id; the attachments are fetched in one
     * request and matched to their comments. A failed fetch leaves the comments without them.
     */
    private fun fillAttachments(list: MutableList<CommentModel>): Observable<MutableList<CommentModel>> {
        // Attachment ids come from extension.att.i, with empty ids skipped; without any id the
        // list is returned at once and no request is made.
        val ids = list.mapNotNull { it.extension?.att?.i }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) return Observable.just(list)
        // The fetched attachments are flattened, each one is matched into the list, and the result
        // is mapped back to the comment list.
        return repo.getAttachmentsByIds(objectId, ids)
            .toObservable()
            .map { it.toMutableList() }
            .flatMap { attachments ->
                Observable.just(attachments)
                    .flatMap(ChatAttachmentFlattener)
                    .doOnNext(AttachmentMatcher(list))
                    .toList()
                    .toObservable()
                    .map(ChatAttachmentsToComments(list))
            }
            .onErrorReturn { list }
    }

    /**
     * The placeholder row shown for an empty room.
     */
    fun createChatItem(empty: Empty): Group = EmptyChatItem()

    fun createChatItem(comment: CommentModel): Group {
        // The chat rows take the comment under binding id 96 and this view model under 142.
        val variables: Map<Int, Any> = mapOf(
            96 to comment,
            BR.viewModel to this
        )
        // Photo and audio comments pick a "me" or "other" layout; all other types use the text
        // rows.
        val mine = isMyComment(comment)
        return when (comment.chatType()) {
            ChatType.PHOTO -> ChatItem(if (mine) R.layout.item_photo_chat_me else R.layout.item_photo_chat_other, variables, comment)
            ChatType.AUDIO -> AudioChatItem(if (mine) R.layout.item_audio_chat_me else R.layout.item_audio_chat_other, variables, comment)
            else -> {
                // Comments of managers and channel admins use the admin rows.
                val admin = comment.manager || comment.extension?.at != null
                // Example: a manager's comment of my own uses item_admin_text_chat_me; a plain
                // comment by someone else uses item_user_text_chat_other.
                val layout = when {
                    admin && mine -> R.layout.item_admin_text_chat_me
                    admin -> R.layout.item_admin_text_chat_other
                    mine -> R.layout.item_user_text_chat_me
                    else -> R.layout.item_user_text_chat_other
                }
                TextChatItem(layout, variables, comment)
            }
        }
    }

    /**
     * Each comment becomes exactly one row.
     */
    fun buildGroupsFor(comment: CommentModel): List<Group> = listOf(createChatItem(comment))

    /**
     * Creates a pending comment from the input or an attachment and shows it as UPLOADING. The
     * comment number is a negative local number until the server copy replaces it.
     */
    fun createComment(text: String? = null, vSticker: StickerModel? = null, attachment: ChatAttachment? = null): CommentModel {
        // Without a member the comment is created as a non-celeb comment and gets empty name and
        // image.
        val comment = CommentModelEx.create(text, vSticker, LoginManager.getUserSeq(), member?.isCeleb() == true)
        comment.profileUserId = member?.memberId
        comment._userName = member?.nickname ?: ""
        comment.userProfileImage = member?.profileImageUrl ?: ""
        comment.uploadState = UploadState.UPLOADING
        attachment?.let {
            comment.attachment = it
            // The type is audio when the attachment has audio info, and photo otherwise.
            val type = if (it.attachmentInfo.audio != null) CboxAttachment.CBOX_AUDIO_ATTACHMENT_TYPE else CboxAttachment.CBOX_PHOTO_ATTACHMENT_TYPE
            comment.extension?.att = CboxAttachment(it.attachmentId, type)
        }
        // The comment is stored as pending before the UPLOADING event, so the screen can find it.
        pendingComments.add(comment)
        chatEvent.value = ChatEvent.CreateStateChangedEvent(comment.commentNo, comment, UploadState.UPLOADING)
        return comment
    }

    /**
     * Checks the comment against the channel's prohibited words, then creates it on the server.
     * The server copy replaces the pending row; a failure marks the row FAILED.
     */
    fun sendComment(comment: CommentModel) {
        // SelfCommentCheck and AdminTypeUpdater both see the channel comment info before the
        // upload.
        bind(
            repo.getChannelCommentInfo(channelNo)
                .doOnNext(SelfCommentCheck(comment))
                .doOnNext(AdminTypeUpdater(comment))
                .flatMap { info -> repo.uploadComment(objectId, channelNo, member?.isCeleb() == true, info, comment) }
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ pair ->
                    pendingComments.remove(comment)
                    // lastCommentNo is raised to at least the server number, so the polling filter
                    // skips this comment later. Example: 130 and a new 131 give 131.
                    lastCommentNo = maxOf(lastCommentNo ?: 0L, pair.second.commentNo)
                    // In a room that was empty, the sent comment becomes the start point for
                    // paging back.
                    if (firstCommentNo == null) firstCommentNo = pair.second.commentNo
                    chatCount++
                    chatEvent.value = ChatEvent.CreateStateChangedEvent(pair.first, pair.second, UploadState.COMPLETED)
                    // An uploaded attachment is completed against the message it was sent with.
                    pair.second.attachment?.let { attachmentEvent.value = Pair(pair.second.commentNo, it) }
                }, { e ->
                    comment.uploadState = UploadState.FAILED
                    // The comment stays in pendingComments, so resendComment can send the same
                    // object again.
                    chatEvent.value = ChatEvent.CreateStateChangedEvent(comment.commentNo, comment, UploadState.FAILED)
                    errorEvent.value = e
                })
        )
    }

    /**
     * Sends a failed comment again; an attachment already uploaded is sent with it as it is.
     */
    fun resendComment(comment: CommentModel) {
        // The comment is added only when it is not already pending, which avoids a duplicate
        // entry.
        if (!pendingComments.contains(comment)) pendingComments.add(comment)
        chatEvent.value = ChatEvent.CreateStateChangedEvent(comment.commentNo, comment, UploadState.UPLOADING)
        sendComment(comment)
    }

    /**
     * A comment that never reached the server is only dropped from the list.
     */
    fun deleteComment(commentNo: Long) {
        // A pending comment is removed from the screen with no server call.
        if (pendingComments.any { it.commentNo == commentNo }) {
            chatEvent.value = ChatEvent.DeleteCompleteEvent(commentNo)
            return
        }
        bind(
            repo.deleteComment(objectId, commentNo)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({
                    // chatCount drops only after the server confirms the delete.
                    chatCount--
                    chatEvent.value = ChatEvent.DeleteCompleteEvent(commentNo)
                }, { e -> errorEvent.value = e })
        )
    }

    fun reportComment(commentNo: Long) {
        bind(
            repo.reportComment(objectId, commentNo)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({
                    // The event carries the writeUserSeq from the report result.
                    chatEvent.value = ChatEvent.ReportCompleteEvent(it.writeUserSeq)
                }, { e -> errorEvent.value = e })
        )
    }

    /**
     * The id of a loaded attachment is preferred over the id in the comment's extension.
     */
    fun getAttachment(comment: CommentModel): Single<ChatAttachment> =
        repo.getAttachment(objectId, comment.attachment?.attachmentId ?: comment.extension?.att?.i ?: "")

    /**
     * Looks the comment's sticker pack up among the packs of this channel; an empty result fails.
     */
    fun checkStickerExists(comment: CommentModel): Single<Result<StickerPack>> =
        Single.create<Result<StickerPack>> { emitter ->
            StickerManager.getInstance().loadPackForObjectByCode(
                channelNo, ObjectType.CHANNEL, comment.sticker?.packCode, false, StickerResultCallback(emitter)
            )
        }.observeOn(RxSchedulers.mainScheduler)

    /**
     * Stores the celeb-only filter for this chat; a change reloads the list.
     */
    fun updateCelebFilter(enabled: Boolean) {
        // Nothing is stored or reloaded without an objectId.
        val id = objectId ?: return
        // The change is checked before the value is overwritten; storage runs on the io scheduler
        // with errors ignored, and only a real change reloads the list.
        val changed = celebChatOnly.value != enabled
        celebChatOnly.value = enabled
        bind(
            chatDbManager.updateChatCelebFilter(ChatCelebFilter(id, enabled))
                .subscribeOn(RxSchedulers.io())
                .subscribe({ }, IgnoreErrorConsumer)
        )
        if (changed) {
            requestInitList()
        }
    }

    fun translateComment(comment: CommentModel) {
        // Marking the comment as translating first makes getTranslateState report TRANSLATING
        // while the request runs.
        comment.isTranslating = true
        chatEvent.value = ChatEvent.TranslateStateChangedEvent(comment, CommentTranslateState.TRANSLATING)
        bind(
            repo.translateComment(objectId, comment.commentNo, LocaleManager.convertLanguageCodeForTranslation(VSettings.getTranslationLanguage()))
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({
                    // The state is recomputed after the flag is cleared, so it comes from the
                    // comment's new content.
                    comment.applyTranslation(it)
                    comment.isTranslating = false
                    chatEvent.value = ChatEvent.TranslateStateChangedEvent(comment, getTranslateState(comment))
                }, { e ->
                    comment.isTranslating = false
                    // After a failure the flag is cleared as well and the state is recomputed from
                    // the unchanged comment before the error is reported.
                    chatEvent.value = ChatEvent.TranslateStateChangedEvent(comment, getTranslateState(comment))
                    errorEvent.value = e
                })
        )
    }

    /**
     * These click handlers only turn row actions into ChatEvent values; the screen acts on them.
     */
    fun clickComment(comment: CommentModel) {
        chatEvent.value = ChatEvent.CommentClickEvent(comment)
    }

    fun clickProfile(comment: CommentModel) {
        chatEvent.value = ChatEvent.ProfileClickEvent(comment)
    }

    fun clickPhoto(comment: CommentModel) {
        chatEvent.value = ChatEvent.PhotoClickEvent(comment)
    }

    fun downloadPhoto(comment: CommentModel) {
        chatEvent.value = ChatEvent.PhotoDownloadEvent(comment)
    }

    fun playAudio(comment: CommentModel) {
        chatEvent.value = ChatEvent.AudioPlayEvent(comment)
    }

    fun clickHyperLink(url: String) {
        chatEvent.value = ChatEvent.HyperLinkClickEvent(url)
    }

    fun onRetryClick(comment: CommentModel) {
        chatEvent.value = ChatEvent.RetryClickEvent(comment)
    }

    fun cancelUpload(comment: CommentModel) {
        chatEvent.value = ChatEvent.CancelClickEvent(comment)
    }

    /**
     * Without a member no comment counts as mine.
     */
    fun isMyComment(comment: CommentModel): Boolean =
        member != null && comment.isWrittenBy(memberId())

    /** Other members' comments, and my own once sent, are shown as complete. */
    fun isCompletedByOthers(comment: CommentModel): Boolean =
        !isMyComment(comment) || comment.uploadState == UploadState.COMPLETED

    /**
     * True only when the loaded attachment has a non-empty photo url.
     */
    fun hasValidPhoto(comment: CommentModel): Boolean =
        !comment.attachment?.attachmentInfo?.photo?.url.isNullOrEmpty()

    fun isStickerComment(comment: CommentModel): Boolean = comment.hasSticker()

    /**
     * Text with a sticker also counts as text.
     */
    fun isTextComment(comment: CommentModel): Boolean =
        comment.chatType() == ChatType.TEXT || comment.chatType() == ChatType.TEXT_STICKER

    /**
     * Paid chats use the paid background color.
     */
    fun getBackgroundColor(): Int =
        ContextCompat.getColor(context, if (payRequired) R.color.chat_paid_background else R.color.chat_background)

    /**
     * The checks run in order: a comment being translated reports TRANSLATING even when it already
     * has translated content.
     */
    fun getTranslateState(comment: CommentModel): CommentTranslateState = when {
        comment.isTranslating -> CommentTranslateState.TRANSLATING
        comment.translatedContent().isNotEmpty() -> CommentTranslateState.TRANSLATED
        comment.isTranslatable() && !isMyComment(comment) && comment.needsTranslation(context) -> CommentTranslateState.NEED_TRANSLATE
        else -> CommentTranslateState.NOT_APPLICABLE
    }

    /**
     * True only for translated comments of the TEXT or TEXT_STICKER types.
     */
    fun isTranslatedWithText(comment: CommentModel): Boolean =
        getTranslateState(comment) == CommentTranslateState.TRANSLATED && isTextComment(comment)
}
