package com.naver.vapp.ui.channeltab.channelhome.chat

import android.annotation.SuppressLint
import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.extension.AuthorLanguageFilterEx
import com.naver.vapp.base.extension.applyTranslation
import com.naver.vapp.base.extension.isTranslatable
import com.naver.vapp.base.extension.observeNetworkConnection
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.exception.ChatException
import com.naver.vapp.shared.database.model.ChatNotice
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.ChatDBManager
import com.naver.vapp.shared.util.NetworkUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single

/**
 * Only the application context is injected, so holding it for the ViewModel's lifetime does not
 * pin an activity.
 */
@SuppressLint("StaticFieldLeak")
class ChatNoticeViewModel @ViewModelInject constructor(
    @Assisted private val bundle: SavedStateHandle,
    private val chatDbManager: ChatDBManager,
    private val repo: ChannelChatRepository,
    @ApplicationContext private val context: Context
) : DisposableViewModel() {
    private val logTag = "ChatNoticeViewModel"

    private val errorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val errorEvents: SingleLiveEvent<Throwable>
        get() = errorEvent
    private val noticeEvent: SingleLiveEvent<NoticeEvent> = SingleLiveEvent()
    val noticeEvents: SingleLiveEvent<NoticeEvent>
        get() = noticeEvent

    /**
     * Null when the saved state lacks "chatInfo"; every id-dependent step below then either falls
     * back or skips persisting.
     */
    private val chatInfo = bundle.get<ChatInfo>("chatInfo")
    private val objectIdLazy = lazy { chatInfo?.objectId }
    private val objectId
        get() = objectIdLazy.value
    var language: String? = null
    /**
     * Returned whenever nothing is stored or the lookup fails, so it never matches a real comment
     * number and never suppresses a notice.
     */
    val emptyNotice
        get() = ChatNotice(
            objectId = "",
            profileId = "",
            commentNo = null,
            neverShow = false
        )

    fun getComment(commentNo: Long): Single<CommentModel> =
        repo.loadComment(
            objectId,
            AuthorLanguageFilterEx.getSelectedLanguage(context).languageCode,
            commentNo
        ).doOnError {
            LogManager.fatal(logTag, "fail to get notice\ncause:${it.message}")
        }

    private fun getSavedNotice(): Single<ChatNotice> {
        // Both keys are required to look up a stored notice; a missing one is treated as "nothing
        // stored".
        return if (!objectId.isNullOrEmpty() && !language.isNullOrEmpty()) {
            chatDbManager.getChatNotice(objectId!!, language!!)
                .onErrorResumeNext { Single.just(emptyNotice) }
        } else {
            Single.just(emptyNotice)
        }
    }

    private fun getTranslatedNotice(notice: CommentModel): Single<CommentModel> {
        // Untranslatable notices pass through unchanged; otherwise the same model is mutated in
        // place and re-emitted.
        return if (notice.isTranslatable(context)) {
            repo.translateComment(objectId, notice.commentNo, notice.lang)
                .doOnError {
                    LogManager.fatal(logTag, "fail to translate notice\ncause:${it.message}")
                }
                .doOnNext { response ->
                    notice.applyTranslation(response)
                }
                .map {
                    notice
                }
                .single(notice)
        } else {
            Single.just(notice)
        }
    }

    /**
     * The UI is told first; persistence happens only when both keys exist and a failure is only
     * logged.
     */
    private fun setNotice(comment: CommentModel?, neverShow: Boolean) {
        noticeEvent.value = NoticeEvent(comment, neverShow)
        if (objectId != null && language != null) {
            chatDbManager.updateChatNotice(
                ChatNotice(
                    objectId!!,
                    language!!,
                    comment?.commentNo,
                    neverShow
                )
            )
                .subscribe({
                }, {
                    LogManager.fatal(logTag, "fail to save notice into RoomDataBase.\ncause:${it.message}")
                })
                .bind(this)
        }
    }

    fun createNotice(comment: CommentModel) {
        // The server call waits for connectivity before creating the notice; local state changes
        // only after it completes.
        NetworkUtil.getInstance().observeNetworkConnection()
            .flatMapCompletable { repo.createChatNotice(objectId, comment.commentNo) }
            .subscribe({
                setNotice(comment, false)
            }, {
                LogManager.fatal(logTag, "fail to get create\ncause:${it.message}")
                errorEvent.value = it
            }).bind(this)
    }

    fun deleteNotice() {
        NetworkUtil.getInstance().observeNetworkConnection()
            .flatMapCompletable { repo.deleteChatNotice(objectId) }
            .subscribe({
                setNotice(null, false)
            }, {
                LogManager.fatal(logTag, "fail to delete notice\ncause:${it.message}")
                errorEvent.value = it
            }).bind(this)
    }

    fun saveNotice(comment: CommentModel?, neverShow: Boolean) {
        setNotice(comment, neverShow)
    }

    /**
     * A null comment number clears the notice and persists that with neverShow false.
     */
    fun updateNotice(newCommentNo: Long? = null, neverShow: Boolean = false) {
        if (newCommentNo == null) {
            setNotice(null, false)
            return
        }
        getSavedNotice()
            .flatMap {
                // Skips a notice the user already dismissed for good, e.g. stored 42 with
                // neverShow and new 42; a new number always shows.
                if (it.commentNo == newCommentNo && it.neverShow) {
                    Single.error(ChatException.Ignore)
                } else {
                    Single.just(newCommentNo)
                }
            }
            .flatMap {
                getComment(it)
            }
            .flatMap {
                getTranslatedNotice(it)
            }
            .subscribe({
                setNotice(it, neverShow)
            }, {
                // The skip signal is an expected outcome, so it is not logged as a failure.
                if (it !is ChatException.Ignore) {
                    LogManager.fatal(logTag, "fail to update notice\ncause:${it.message}")
                }
            }).bind(this)
    }
}
