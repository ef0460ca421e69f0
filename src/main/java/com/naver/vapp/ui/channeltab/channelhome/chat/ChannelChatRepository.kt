package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.Context
import android.util.Pair
import com.naver.vapp.base.extension.applyTranslation
import com.naver.vapp.base.extension.chatType
import com.naver.vapp.base.extension.getLanguage
import com.naver.vapp.base.extension.isTranslatable
import com.naver.vapp.base.extension.isWrittenBy
import com.naver.vapp.base.extension.needsTranslation
import com.naver.vapp.base.extension.translatedContent
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.channelhome.ChatNotice
import com.naver.vapp.model.channelhome.ChatNoticeBody
import com.naver.vapp.model.comment.ChannelCommentInfo
import com.naver.vapp.model.comment.ChatType
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentResultModel
import com.naver.vapp.model.comment.TranslationModel
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.shared.api.VApi.CommentResponse
import com.naver.vapp.shared.api.exception.ChatException
import com.naver.vapp.shared.api.exception.VCommentApiException
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxComment
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.wrapper.ChatApi
import com.naver.vapp.shared.api.wrapper.CommentApi
import com.naver.vapp.shared.settings.VSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ChannelChatRepository @Inject constructor(
    val rxFanship: RxFanship,
    val rxComment: RxComment,
    @ApplicationContext private val context: Context,
) {

    companion object {
        const val PAGE_SIZE = 25
        private const val FIRST_PAGE = 1
    }

    /**
     * CommentApi is created lazily on first use from the application context.
     */
    private val commentApiLazy = lazy { CommentApi.from(context) }
    private val api: CommentApi by commentApiLazy

    /**
     * This is the paging cursor for fetchPrevComments. null means starting from the first page.
     */
    private var lastCommentNo: Long? = null
    private var currentPage: Int = FIRST_PAGE
    private var commentList: List<CommentModel> = emptyList()
    private var pushNotificationSent = false

    // A celeb's first non-media comment triggers a push notification, only once
    private fun maybeRequestPushNotification(objectId: String?, isCeleb: Boolean, comment: CommentModel): Observable<CommentModel> =
        when {
            // Sticker, photo and audio comments never trigger the push, so a celeb's first text
            // comment is the one that sends it.
            isCeleb && !pushNotificationSent && (comment.chatType() != ChatType.STICKER && comment.chatType() != ChatType.PHOTO && comment.chatType() != ChatType.AUDIO) -> {
                // A null language is sent as an empty string. The flag is set only when the
                // request completes, so a failed request leaves it false and a later comment tries
                // again.
                api.requestPushNotification(objectId, comment.getLanguage(context) ?: "")
                    .doOnComplete { pushNotificationSent = true }
                    .onErrorComplete()
                    .andThen(Observable.just(comment))
            }
            else -> Observable.just(comment)
        }
    /**
     * Any translation failure is swallowed and the untranslated comment is emitted, so one failed
     * translation never fails the whole list.
     */
    private fun applyTranslatedComment(objectId: String?, commentModel: CommentModel): Observable<CommentModel> =
        translateComment(objectId, commentModel.commentNo, getTranslateLanguage())
            .map {
                // applyTranslation changes the comment in place, so the same instance is emitted.
                commentModel.applyTranslation(it)
                commentModel
            }
            .onErrorResumeNext { _: Throwable -> Observable.just(commentModel) }

    private fun <T> checkResult(commentResponse: CommentResponse<T>?, vararg acceptCode: Int): Observable<T> =
        when {
            commentResponse == null -> {
                // A null response becomes VCommentApiException(Int.MAX_VALUE), so subscribers see
                // a failure rather than a null result.
                Observable.error(VCommentApiException(Int.MAX_VALUE))
            }
            // Code 1000 is always accepted; callers may pass extra codes (5001 and 5003 here) that
            // also count as success and yield the result.
            commentResponse.code == 1000 || (acceptCode.isNotEmpty() && acceptCode.find { it == commentResponse.code } != null) -> {
                Observable.just(commentResponse).map { it.result }
            }
            else -> {
                Observable.error(VCommentApiException(commentResponse.code))
            }
        }

    private fun getCommentList(
        objectId: String?,
        fanshipMemberKey: String,
        commentResponse: CommentResponse<CommentResultModel>,
    ): Observable<CommentResponse<CommentResultModel>> {
        // An error response yields an empty list
        return Observable.fromIterable(if (commentResponse.isError) emptyList() else commentResponse.result.commentList)
            .flatMap { comment: CommentModel ->
                if (comment.isTranslatable() && !comment.isWrittenBy(fanshipMemberKey) &&
                    (comment.translatedContent().isEmpty() || comment.needsTranslation(context))
                ) {
                    // Only translatable comments by other members are translated, and only when
                    // they have no translated content yet or need translation for the current
                    // locale.
                    applyTranslatedComment(objectId, comment)
                } else {
                    Observable.just(comment)
                }
            }
            // sort by commentNo (ASC)
            .toSortedList { o1, o2 ->
                when {
                    o1.commentNo < o2.commentNo -> -1
                    o1.commentNo == o2.commentNo -> 0
                    else -> 1
                }
            }
            .toObservable()
            // merge to response
            .map {
                // The sorted list is written back into the same response object, and that object
                // is returned.
                commentResponse.result.commentList = it
                commentResponse
            }
    }

    private fun getTranslateLanguage(): String {
        return LocaleManager.convertLanguageCodeForTranslation(VSettings.getTranslationLanguage())
    }

    private fun fetchPrevComments(objectId: String?): Observable<CommentResponse<CommentResultModel>> {
        val observable: Observable<CommentResponse<CommentResultModel>> = when {
            // A null objectId always resolves to ChatException.Ignore and makes no request. The
            // same pattern is used by every method below.
            objectId != null -> {
                // With no remembered lastCommentNo this falls back to the first page. No code
                // shown here ever sets lastCommentNo to anything but null.
                lastCommentNo?.let { api.prevList(context, objectId, it, PAGE_SIZE, null, getTranslateLanguage(), true) }
                    ?: api.list(context, objectId, FIRST_PAGE, PAGE_SIZE, null, getTranslateLanguage(), true)
            }
            else -> null
        } ?: Observable.error(ChatException.Ignore)
        return observable
    }

    private fun fetchLatestComments(objectId: String?): Observable<CommentResponse<CommentResultModel>> {
        val observable: Observable<CommentResponse<CommentResultModel>> = when {
            objectId != null -> {
                api.list(context, objectId, FIRST_PAGE, PAGE_SIZE, null, getTranslateLanguage(), true)
            }
            else -> null
        } ?: Observable.error(ChatException.Ignore)
        return observable
    }

    fun refreshCommentList(objectId: String?, filters: String?, forceLast: Boolean, memberId: String): Observable<CommentResponse<CommentResultModel>> {
        val observable: Observable<CommentResponse<CommentResultModel>> = when {
            objectId != null -> {
                // The paging state is reset on every refresh. currentPage is set to 0 rather than
                // FIRST_PAGE (1).
                currentPage = 0
                lastCommentNo = null
                commentList = emptyList()
                (if (forceLast) fetchLatestComments(objectId) else api.list(context, objectId, FIRST_PAGE, PAGE_SIZE, filters, getTranslateLanguage(), false))
                    .flatMap { commentResponse: CommentResponse<CommentResultModel> -> getCommentList(objectId, memberId, commentResponse) }
            }
            else -> null
        } ?: Observable.error(ChatException.Ignore)
        return observable
    }

    fun reportComment(objectId: String?, commentNo: Long): Observable<CommentModel> {
        val observable: Observable<CommentModel> = when {
            objectId != null -> {
                api.report(objectId, commentNo)
                    .flatMap { checkResult(it, 5001, 5003) }
                    .map { it.comment }
            }
            else -> null
        } ?: Observable.error(ChatException.Ignore)
        return observable
    }

    fun getChannelCommentInfo(channelSeq: Long): Observable<ChannelCommentInfo> {
        return api.channelCommentInfo(channelSeq).toObservable()
    }

    fun joinChat(objectId: String?): Single<ChatInfo> {
        val result = when {
            objectId != null -> ChatApi.chatJoinAndGetInfo(context, objectId).compose(RxSchedulerComposer.applySingleSchedulers())
            else -> null
        }
        // A null objectId fails with a plain Throwable rather than ChatException.Ignore.
        return result ?: Single.error(Throwable())
    }

    fun leaveChat(objectId: String?): Completable {
        val result = when {
            objectId != null -> ChatApi.leaveChat(context, objectId).compose(RxSchedulerComposer.applyCompletableSchedulers())
            else -> null
        }
        return result ?: Completable.error(ChatException.Ignore)
    }

    fun getMyProfile(channelSeq: Long?): Single<Member> {
        val result = when {
            // channelSeq is narrowed to Int, so values above Int.MAX_VALUE wrap around.
            channelSeq != null -> ChatApi.getMyProfile(context, channelSeq.toInt()).compose(RxSchedulerComposer.applySingleSchedulers())
            else -> null
        }
        // A null channelSeq fails with a plain Throwable.
        return result ?: Single.error(Throwable())
    }

    fun translateComment(objectId: String?, commentNo: Long, language: String): Observable<TranslationModel> {
        val observable: Observable<TranslationModel> = when {
            objectId != null -> {
                // The target language is passed explicitly alongside the user's translation
                // setting.
                api.translate(objectId, commentNo, language, getTranslateLanguage())
                    .compose(RxSchedulerComposer.applyObservableSchedulers())
                    .flatMap { checkResult(it, 5001, 5003) }
            }
            else -> null
        } ?: Observable.error(ChatException.Ignore)
        return observable
    }

    fun uploadComment(
        objectId: String?,
        channelSeq: Long,
        isCeleb: Boolean,
        channelCommentInfo: ChannelCommentInfo,
        pendingComment: CommentModel,
    ): Observable<Pair<Long, CommentModel>> {
        val observable: Observable<Pair<Long, CommentModel>> =
            when {
                objectId != null -> {
                    api.create(true, channelSeq, objectId, pendingComment, channelCommentInfo.profileId)
                        .flatMap { checkResult(it, 5001, 5003) }
                        .flatMap {
                            // The push request runs after the created comment is accepted. Its
                            // result is discarded and the created comment is passed on.
                            maybeRequestPushNotification(objectId, isCeleb, it.comment!!)
                        }
                        .map {
                            // Keep the attachment of the pending comment
                            it.attachment = pendingComment.attachment
                            it
                        }
                        .map { comment -> Pair(pendingComment.commentNo, comment) }
                        .compose(RxSchedulerComposer.applyObservableSchedulers())
                }
                else -> null
            } ?: Observable.error(ChatException.Ignore)
        return observable
    }

    fun createChatNotice(objectId: String?, commentNo: Long): Completable {
        val observable: Completable = when {
            objectId != null -> {
                // The same endpoint both creates and deletes. A notice with a commentNo sets the
                // notice, and one with null removes it.
                rxFanship.createOrDeleteChatNotice(objectId, ChatNoticeBody(ChatNotice(commentNo)))
                    .compose(RxSchedulerComposer.applyCompletableSchedulers())
            }
            else -> null
        } ?: Completable.error(ChatException.Ignore)
        return observable
    }

    fun deleteAttachment(objectId: String?, attachmentId: String?): Completable {
        val completable: Completable = when {
            // Both ids are required, and if either is null no request is made.
            objectId != null && attachmentId != null -> {
                rxFanship.chatDeleteAttachment(objectId, attachmentId)
                    .compose(RxSchedulerComposer.applyCompletableSchedulers())
            }
            else -> null
        } ?: Completable.error(ChatException.Ignore)
        return completable
    }

    fun deleteComment(objectId: String?, commentNo: Long): Observable<CommentResultModel> {
        val observable: Observable<CommentResultModel> = when {
            objectId != null -> {
                api.delete(objectId, commentNo)
                    .flatMap { checkResult(it, 5001, 5003) }
            }
            else -> null
        } ?: Observable.error(ChatException.Ignore)
        return observable
    }

    fun deleteChatNotice(objectId: String?): Completable {
        val observable: Completable = when {
            objectId != null -> {
                // A null commentNo clears the current notice.
                rxFanship.createOrDeleteChatNotice(objectId, ChatNoticeBody(ChatNotice(null)))
                    .compose(RxSchedulerComposer.applyCompletableSchedulers())
            }
            else -> null
        } ?: Completable.error(ChatException.Ignore)
        return observable
    }

    fun getAttachment(objectId: String?, attachmentId: String): Single<ChatAttachment> {
        val single: Single<ChatAttachment> = when {
            objectId != null -> {
                rxFanship.getAttachment(objectId, attachmentId)
                    .compose(RxSchedulerComposer.applySingleSchedulers())
                    .onErrorResumeNext { Single.error(ChatException.NotFoundMessage) }
            }
            else -> null
        } ?: Single.error(ChatException.NotFoundMessage)
        return single
    }

    fun getAttachmentsByIds(objectId: String?, attachmentIds: List<String>): Single<List<ChatAttachment>> {
        val single: Single<List<ChatAttachment>> = when {
            objectId != null -> {
                // The ids are sent as one comma-separated string. An empty list sends an empty
                // string.
                rxFanship.getAttachmentsByIds(objectId, attachmentIds.joinToString(","))
                    .compose(RxSchedulerComposer.applySingleSchedulers())
            }
            else -> null
        } ?: Single.error(ChatException.Ignore)
        return single
    }

    fun getChannelInfo(channelCode: String): Single<ChannelInfo> {
        // Only the channel name and profile image fields are requested.
        return rxFanship.channelInfo(channelCode, ChannelInfoFields.makeFieldsString(listOf(ChannelInfoFields.CHANNEL_NAME, ChannelInfoFields.CHANNEL_PROFILE_IMAGE)))
            .compose(RxSchedulerComposer.applySingleSchedulers())
    }

    fun loadComment(objectId: String?, filter: String?, commentNo: Long): Single<CommentModel> {
        return when {
            objectId != null -> {
                api.getComment(objectId, filter, commentNo)
            }
            else -> null
        } ?: Single.error(ChatException.Ignore)
    }

    fun fetchPrevCommentList(objectId: String?, commentNo: Long, filter: String?, isLastMessage: Boolean, memberId: String): Observable<CommentResponse<CommentResultModel>> {
        val observable: Observable<CommentResponse<CommentResultModel>> = when {
            objectId != null -> {
                (if (isLastMessage) fetchPrevComments(objectId) else api.prevList(context, objectId, commentNo, PAGE_SIZE, filter, getTranslateLanguage(), false))
                    .flatMap { commentResponse: CommentResponse<CommentResultModel> -> getCommentList(objectId, memberId, commentResponse) }
            }
            else -> null
        } ?: Observable.error(ChatException.Ignore)
        return observable
    }
}
