package com.naver.vapp.ui.playback.component.chat

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.vapp.R
import com.naver.vapp.shared.extension.isCeleb
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.chat.ChatCelebMinimizedBindableItem
import com.naver.vapp.ui.chat.ChatItemEvent
import com.naver.vapp.ui.chat.ChatMinimizedBindableItem
import com.naver.vapp.ui.chat.LiveChatBindableItem
import com.naver.vapp.ui.chat.LiveChatModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class LiveHistoryChatViewModel @ViewModelInject constructor(repo: LiveHistoryChatRepository, @ApplicationContext context: Context) : DisposableViewModel() {
    private val repository = repo
    /**
     * The storage is created per view model and handed to the repository at construction, so
     * totalCount below observes the same storage the repository fills.
     */
    private val storage = LiveHistoryChatStorage().also { repository.setStorage(it) }
    private val appContext: Context = context
    private var channelSeq: Long? = null
    private var chatObjectId: String? = null
    var previousChat: Boolean = false

    val fetchTrigger = SingleLiveEvent<Unit>()

    // Each trigger starts a new paged load of the chat history
    private val commentResult = Transformations.map(fetchTrigger) {
        // Requires initChat to have set chatObjectId before fetchTrigger fires; otherwise the !!
        // throws.
        repository.loadHistory(chatObjectId!!) {
            buildChatItems(it)
        }

    }

    /**
     * Evaluated on each read, so it reflects the previousChat value set by initChat.
     */
    val title: String
        get() = appContext.getString(if (previousChat) R.string.Q9 else R.string.S9)

    val totalCount = Transformations.map(storage.count) { it }

    /**
     * Both items and networkState switch to the newest load result, so each trigger replaces the
     * previous list and its state rather than merging them.
     */
    val items = Transformations.switchMap(commentResult) { it.data }

    val networkState = Transformations.switchMap(commentResult) { it.networkState }

    val commentEvent = SingleLiveEvent<CommentModel>()

    val retryEvent = SingleLiveEvent<Unit>()

    val refreshEvent = SingleLiveEvent<Unit>()

    val chatItemEvent = SingleLiveEvent<ChatItemEvent>()

    private val loadingMutable = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loadingMutable

    fun setLoading(isLoading: Boolean) {
        // Comparing against the current value skips redundant posts; because postValue is
        // asynchronous, two quick calls may both pass this check before the value updates.
        if (loadingMutable.value != isLoading) {
            loadingMutable.postValue(isLoading)
        }
    }

    private fun buildChatItems(commentList: List<CommentModel>): List<LiveChatBindableItem> {
        // An empty input yields a fresh empty list instead of building nothing through the loop.
        if (commentList.isNullOrEmpty()) return arrayListOf()

        return ArrayList<LiveChatBindableItem>().apply {
            for (comment in commentList) {
                // Celeb comments get their own item type; every item shares chatItemEvent so
                // clicks from either type reach one observer.
                if (comment.isCeleb) {
                    add(ChatCelebMinimizedBindableItem(chatItemEvent).apply { updateComment(LiveChatModel(comment, V.self())) })
                } else {
                    add(ChatMinimizedBindableItem(chatItemEvent).apply { updateComment(LiveChatModel(comment, V.self())) })
                }
            }
        }
    }

    fun showDeleteCommentDialog(activity: Activity, commentNo: Long) {
        VDialogBuilder(activity)
            .setDarkUI(true)
            .setMessageWrapperRes(R.string.ie)
            .setPositiveButton(R.string.de) { dialog, _ ->
                dialog.dismiss()
                // The safe call means a null result from the repository skips the request
                // silently; only errors show a toast, success does nothing visible.
                repository.deleteComment(chatObjectId!!, commentNo)?.subscribe(
                    Action {
                    },
                    Consumer {
                        ToastUtil.showResourceToast(R.string.rh, Toast.LENGTH_SHORT)
                    }
                )
            }
            .setNegativeButton(R.string.K6) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    fun showReportCommentDialog(activity: Activity, comment: CommentModel) {
        VDialogBuilder(activity)
            .setDarkUI(true)
            .setMessageWrapperRes(R.string.sc)
            .setPositiveButton(R.string.QH) { dialog, _ ->
                dialog.dismiss()
                repository.modifyComment(chatObjectId!!, comment)?.subscribe(
                    Action {
                        // The report result can arrive after the activity is closing, and showing
                        // a dialog on a finishing activity must be avoided.
                        if (activity.isFinishing) {
                            return@Action
                        }
                        VDialogBuilder(activity)
                            .setMessageWrapperRes(R.string.aI)
                            .setDarkUI(true)
                            .setPositiveButton(R.string.GA) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setCancelable(true)
                            .show()
                    },
                    Consumer {
                        ToastUtil.showResourceToast(R.string.rh, Toast.LENGTH_SHORT)
                    }
                )
            }
            .setNegativeButton(R.string.K6) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    fun retry() {
        retryEvent.clear()
    }

    /**
     * Must run before the first fetchTrigger and before either dialog's positive button, since
     * those paths dereference chatObjectId.
     */
    fun initChat(chatObjectId: String, channelSeq: Long, previousChat: Boolean) {
        this.channelSeq = channelSeq
        this.chatObjectId = chatObjectId
        this.previousChat = previousChat
    }

    fun refresh() {
        refreshEvent.clear()
    }
}
