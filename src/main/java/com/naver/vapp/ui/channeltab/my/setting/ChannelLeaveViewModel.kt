package com.naver.vapp.ui.channeltab.my.setting

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.extension.networkAvailable
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil

/**
 * 채널 나가기
 */
class ChannelLeaveViewModel @ViewModelInject constructor(
        private val repository: ChannelLeaveRepository
) : DisposableViewModel() {

    val loading = MutableLiveData(false)
    val submitting = MutableLiveData(false)
    val leaveCompleted = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val messageEvent = SingleLiveEvent<String>()

    lateinit var channelName: String
    lateinit var channelCode: String

    /**
     * setChannelInfo must run before submitLeave or any log call, otherwise the lateinit
     * channelCode read throws.
     */
    fun setChannelInfo(channelCode: String, channelName: String) {
        this.channelName = channelName
        this.channelCode = channelCode
    }

    fun submitLeave() {
        submitting.value = true
        // The leave request is only issued after networkAvailable emits; an offline error reaches
        // the error branch and resets submitting.
        NetworkUtil.getInstance().networkAvailable()
                .flatMapCompletable { repository.leaveChannel(channelCode) }
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainScheduler())
                .subscribe({
                    // Completion clears leaveCompleted instead of posting a value, so observers of
                    // this event get no true value from a successful leave.
                    leaveCompleted.clear()
                    // The server-side confirm log is built here but never calls saveAndSend, so
                    // this BALog is never sent.
                    logConfirmButtonServer()
                    submitting.value = false
                }, { e ->
                    errorEvent.value = e
                    submitting.value = false
                }).bind(this)
    }

    fun toggleLoading() {
        // The non-null assertion holds because loading starts as false and is only ever set from
        // here.
        loading.value = !loading.value!!
    }

    private fun logConfirmButtonServer() {
        BALog()
                .setSceneId("ch_leave")
                .setAction(BAAction.OCCUR)
                .setClassifier("ch_leave_confirm_button_server")
                .putExtra("channel_code", channelCode)
    }

    fun logClick(classifier: String) {
        BALog()
                .setSceneId("ch_leave")
                .setAction(BAAction.CLICK)
                .setClassifier(classifier)
                .putExtra("channel_code", channelCode)
                .saveAndSend()
    }

    fun logSceneEnter() {
        BALog()
                .setSceneId("ch_leave")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("ch_leave")
                .saveAndSend()
    }
}
