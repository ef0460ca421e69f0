package com.naver.vapp.ui.channeltab.my.editprofile

import android.app.Activity
import android.net.Uri
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channelhome.ProfileEditModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.core.FanshipErrorType
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.ImageChooserUtil2
import io.reactivex.Observable

class ProfileEditViewModel @ViewModelInject constructor(
    private val repository: ProfileEditRepository
) : DisposableViewModel() {

    companion object {
        private const val MAX_PROFILE_SIZE = 500
        private const val PROFILE_QUALITY = 90
    }

    lateinit var channelCode: String
    var channelName = ""

    val nickName = MutableLiveData<String?>()
    val profileUrl = MutableLiveData<String?>()

    val completeEvent = SingleLiveEvent<Unit>()
    val loading = MutableLiveData<Boolean>(false)
    val errorEvent = SingleLiveEvent<Throwable>()
    val messageEvent = SingleLiveEvent<Int>()
    val errorMessage = MutableLiveData<String>("")

    private var isOfficial = false
    var isProfileChanged = false

    private fun handleError(throwable: Throwable?) {
        throwable?.let {
            // The blocked-member case shows the server's message when it has one. If the message
            // is blank it falls back to a string resource. All other errors go to errorEvent.
            if (isMemberBlocked(it)) {
                val messageText = it.message
                if (messageText == null || messageText.isBlank()) {
                    messageEvent.value = R.string.WP
                } else {
                    postErrorMessage((throwable.message ?: ""))
                }
            } else {
                errorEvent.value = it
            }
        }
    }

    private fun isMemberBlocked(throwable: Throwable?): Boolean = (throwable is FanshipApiException &&
            throwable.apiErrorType == FanshipErrorType.MEMBER &&
            throwable.apiErrorCode == 700)

    private fun postErrorMessage(message: String) {
        // Skips the update when the text is unchanged, so observers are not notified again for the
        // same message.
        if (message == errorMessage.value) {
            return
        }
        errorMessage.value = message
    }

    fun saveProfile(activity: Activity) {
        loading.value = true

        val profileUri = profileUrl.value
        // Any value containing "http" is treated as an already hosted image and is sent back
        // unchanged. Anything else that is non-blank is parsed as a local Uri to upload.
        val isUri = (profileUri?.contains("http") == true)
        val uri: Uri? = if (profileUri.isNullOrBlank() || isUri) {
            null
        } else {
            Uri.parse(profileUri)
        }

        val file = if (uri == null) {
            null
        } else {
            // This resizes the image on the calling thread before any network work starts.
            ImageChooserUtil2.resizeAndCompressImage(activity, uri, MAX_PROFILE_SIZE, PROFILE_QUALITY)
        }

        bind(NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap {
                if (file == null) {
                    // With no local file, the hosted URL is kept. A blank or cleared profileUrl
                    // sends "", which drops the image.
                    Observable.just(if (isUri) profileUri else "")
                } else {
                    repository.uploadProfileImage(file)
                }
            }
            .flatMapSingle { imagePath -> repository.editProfile(channelCode, ProfileEditModel(nickName.value ?: "", imagePath)) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                {
                    // On success this fires the one-shot completion event and does not send a
                    // value.
                    completeEvent.clear()
                    loading.value = false
                },
                {
                    handleError(it)
                    loading.value = false
                }))
    }

    /**
     * This must run before saveProfile, because channelCode is lateinit and reading it earlier
     * throws.
     */
    fun initialize(nickName: String, profileUrl: String , channelName: String, channelCode: String, isOfficial: Boolean) {
        this.nickName.value = nickName
        this.profileUrl.value = profileUrl
        this.channelName = channelName
        this.channelCode = channelCode
        this.isOfficial = isOfficial
    }

    fun clearProfileUrl() {
        profileUrl.value = null
    }
}
