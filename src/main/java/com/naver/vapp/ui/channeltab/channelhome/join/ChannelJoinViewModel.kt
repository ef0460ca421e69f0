package com.naver.vapp.ui.channeltab.channelhome.join

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.core.FanshipErrorType
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.ImageChooserUtil2
import io.reactivex.Observable
import java.io.File

class ChannelJoinViewModel @ViewModelInject constructor(
        @Assisted val savedStateHandle: SavedStateHandle,
        val repository: ChannelJoinRepository) : DisposableViewModel() {
    companion object {
        private const val maxImageSize = 500
        private const val imageQuality = 90
    }

    lateinit var channelCode: String
    lateinit var channelName: String
    val errorMessage = MutableLiveData("")
    var profileImageUrl = MutableLiveData<String>()
    val toastMessage = SingleLiveEvent<Int>()
    val nickName = MutableLiveData<String>()
    val joinSuccess = SingleLiveEvent<Unit>()
    val isLoading = MutableLiveData(false)
    val errorEvent = SingleLiveEvent<Throwable>()
    val isButtonEnabled = MutableLiveData(false)
    /** The nickname clear button shows while the nickname field holds text. */
    val clearBtnVisibility: LiveData<Boolean> = Transformations.map(nickName) { !it.isNullOrEmpty() }

    private var isJoining = false
    var isLoaded = false

    fun setChannelInfo(
            channelCode: String,
            channelName: String
    ) {
        this.channelCode = channelCode
        this.channelName = channelName
    }

    /**
     * Skips equal messages so observers are not notified again for the same text.
     */
    fun setErrorMessage(message: String) {
        if (message != errorMessage.value) {
            errorMessage.value = message
        }
    }

    @SuppressLint("CheckResult")
    fun join(activity: Activity) {
        // Guards against repeat taps starting a second join while one is in flight; the flag is
        // reset on both success and error.
        if (isJoining) return

        sendJoinConfirmLog()
        isJoining = true
        isLoading.value = true

        // The image is resized on the calling thread, before the stream is subscribed on the io
        // scheduler.
        val imageFile = resolveProfileImageFile(activity)
        // The chain waits for network state; each emission from it starts a fresh upload and join.
        NetworkUtil.getInstance().observeNetworkState()
                .flatMap {
                    if (imageFile == null) {
                        // With no picture an empty string is passed on, which the repository turns
                        // into a null image URL.
                        Observable.just("")
                    } else {
                        repository.uploadProfileImage(imageFile)
                    }
                }
                .flatMapSingle {
                    // nickName must be set before join is called, or this throws inside the stream
                    // and reaches the error handler.
                    id -> repository.joinChannel(channelCode, nickName.value!!, id)
                }
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(
                        {
                            // joinSuccess is cleared here rather than given a value; observers
                            // react to that event.
                            joinSuccess.clear()
                            sendServerLog()
                            isJoining = false
                            isLoading.value = false
                        },
                        {
                            error ->
                            handleJoinError(error)
                            isJoining = false
                            isLoading.value = false
                        }
                )
                .bind(this)
    }

    fun clearProfileImage() {
        profileImageUrl.value = null
    }

    private fun resolveProfileImageFile(activity: Activity): File? {
        // Null or blank URLs mean no picture, so no file is produced.
        val url = profileImageUrl.value?.takeIf { it.isNotBlank() } ?: return null
        val uri = Uri.parse(url)
        return ImageChooserUtil2.resizeAndCompressImage(
                activity, uri,
                maxImageSize, imageQuality
        )
    }

    private fun handleJoinError(throwable: Throwable?) {
        throwable ?: return

        // Member error 700 shows the server's message inline, or a generic toast when it has none;
        // other errors go to errorEvent.
        if (throwable.isMemberError()) {
            val message = throwable.message
            if (message.isNullOrBlank()) {
                toastMessage.value = R.string.WP
            } else {
                setErrorMessage(message)
            }
            return
        }

        errorEvent.value = throwable
    }

    private fun Throwable.isMemberError() =
            this is FanshipApiException
                    && apiErrorType == FanshipErrorType.MEMBER
                    && apiErrorCode == 700

    private fun sendJoinConfirmLog() {
        BALog()
                .setSceneId("ch_join")
                .setAction(BAAction.CLICK)
                .setClassifier("ch_join_confirm_button")
                .putExtra("channel_code", channelCode)
                .saveAndSend()
    }

    private fun sendServerLog() {
        BALog()
                .setSceneId("channel_home")
                .setAction(BAAction.OCCUR)
                .setClassifier("ch_join_server")
                .putExtra("channel_code", channelCode)
                .saveAndSend()
    }
}
