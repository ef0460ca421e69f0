package com.naver.vapp.ui.globaltab.noti

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.message.Message
import com.naver.vapp.model.message.MessageType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.EmptyContentException
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindableItem
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable

class NotiViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context
) : DisposableViewModel() {

    private val logger = Logger.forClass(NotiViewModel::class.java)
    /**
     * The repository is created only on first use.
     */
    private val repositoryLazy = lazy { NotiRepository(appContext) }
    private val repository: NotiRepository
        get() = repositoryLazy.value

    private val notiListData = MutableLiveData<ArrayList<NotiMessageBindableItem>>()
    val notiList: LiveData<ArrayList<NotiMessageBindableItem>> = notiListData

    val loading = MutableLiveData(false)
    /**
     * Null means no error; every load outcome sets this.
     */
    val error = MutableLiveData<Throwable>(null)

    val itemClickEvent = SingleLiveEvent<NotiMessageBindableItem>()
    val itemMenuEvent = SingleLiveEvent<NotiMessageBindableItem>()

    /**
     * Wraps each message in a bindable item whose click and menu callbacks post to the single-shot
     * events, so each event is delivered once.
     */
    private fun convertToItems(messageList: List<Message>): ArrayList<NotiMessageBindableItem> {
        val itemList = arrayListOf<NotiMessageBindableItem>()
        for (msg in messageList) {
            val item = NotiMessageBindableItem(msg, {
                itemClickEvent.postValue(it)
            }, {
                itemMenuEvent.postValue(it)
            })
            itemList.add(item)
        }
        return itemList
    }

    /**
     * Deletes on the server first; the local list changes only after success, and failures are
     * just logged.
     */
    fun removeItem(item: NotiMessageBindableItem) {
        val disposable = repository.deleteNoti2(item.message.activityId)
            .subscribe({
                // Assumes the list was loaded before deletion was possible; this throws if
                // notiListData was never set.
                val curLists = notiListData.value!!
                val index = curLists.indexOf(item)
                if (index != -1) {
                    curLists.removeAt(index)
                }
                // Reassigning the same list notifies observers of the in-place removal.
                notiListData.value = curLists
            }) { e ->
                logger.warn("removeItem:" + item.message.activityId, e)
            }
        disposable.bind(this)
    }

    /**
     * Without force, a non-empty cached list is kept and no request is made.
     */
    fun loadNotiList(force: Boolean = false) {
        // Ignores calls while a load is in flight, so overlapping requests never run.
        if (loading.value == true) return
        if (!force) {
            val curList = notiList.value
            if (curList != null && curList.isNotEmpty()) {
                return
            }
        }
        // When logged out nothing happens: loading, error and the list stay unchanged.
        if (LoginManager.isLoggedIn()) {
            // Offline is reported as NoNetworkException with no request sent.
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                error.value = NoNetworkException()
                return
            }

            loading.value = true
            val disposable = repository.loadNotiList().subscribe({
                // Loading is cleared on both success and failure so later calls are not blocked.
                loading.value = false
                if (it.activities.isNotEmpty()) {
                    val listResult = arrayListOf<Message>()
                    listResult.addAll(it.activities)
                    notiListData.value = convertToItems(listResult)
                    error.value = null
                } else {
                    error.value = EmptyContentException(R.string.noti_empty)
                }
            }, { e ->
                loading.value = false
                logger.debug("notiRepository.getNotiList error:" + e.message)
                error.value = e
            })
            disposable.bind(this)
        }
    }

    fun logClick(classifier: String, messageType: MessageType? = null) {
        BALog()
            .setSceneId("notifications")
            .setAction(BAAction.CLICK)
            .setClassifier(classifier)
            .apply {
                messageType?.let {
                    // The extra is added only when a message type is given.
                    putExtra("noti_type", it.toString().toLowerCaseUs())
                }
            }
            .saveAndSend()
    }

    fun logSceneEnter() {
        BALog()
            .setSceneId("notifications")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("notifications")
            .saveAndSend()
    }

    /**
     * Returns the Completable unsubscribed; the caller must subscribe for the request to run.
     */
    fun markItemAsRead(item: NotiMessageBindableItem): Completable {
        return repository.markAsRead(item.message.activityId)
    }
}
