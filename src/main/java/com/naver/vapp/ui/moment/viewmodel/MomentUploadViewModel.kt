package com.naver.vapp.ui.moment.viewmodel

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.naver.vapp.base.extension.checkNetworkAvailable
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.MomentUploadModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.ServiceException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.feature.upload.util.Attendant
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.ImageChooserUtil2
import com.naver.vapp.ui.error.NoMomentUploadThumbnailException
import com.naver.vapp.ui.moment.MomentConstant

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class MomentUploadViewModel @ViewModelInject constructor(
    private val contentApi: RxContent
) : DisposableViewModel() {
    lateinit var uploadModel: MomentUploadModel
    private var thumbnail: String? = null // uploadThumbnail(thumbnailUrl)의 결과인 썸네일 이름.
    private var thumbnailUploaded = false
    private var retryCount = 0

    val titleText = MutableLiveData<SpannableString>()

    val loading = MutableLiveData(false)

    val postEnable: LiveData<Boolean> = Transformations.map(loading) { !it }

    val backEvent = SingleLiveEvent<Unit>()

    val confirmEvent = SingleLiveEvent<Unit>()

    val closeEvent = SingleLiveEvent<Unit>()

    val uploadSuccessEvent = SingleLiveEvent<MomentModel>()

    val uploadErrorEvent = SingleLiveEvent<Throwable>()

    val channelSeq
        get() = uploadModel.channelSeq

    fun upload(activity: Activity, title: String) {
        // Skips a new upload only while one is in flight after a thumbnail has already gone up; on
        // the first attempt thumbnailUploaded is false, so the call always proceeds.
        if (postEnable.value == false && thumbnailUploaded) return
        loading.value = true
        uploadModel.title = title
        NetworkUtil.getInstance().checkNetworkAvailable().flatMap {
            // A thumbnail name kept from an earlier attempt is reused, so a retry after a failed
            // moment call does not upload the image again.
            if (TextUtils.isEmpty(thumbnail)) {
                uploadThumbnail(activity, uploadModel.thumb)
            } else {
                Observable.create<String> { it.onNext(thumbnail!!) }
            }
        }.doOnNext {
            // An empty name means no file to send, a missing file or no upload file could be made;
            // the error then goes to the error callback instead of posting a moment without a
            // thumbnail.
            if (it.isNullOrEmpty()) {
                throw NoMomentUploadThumbnailException()
            }
            thumbnail = it
        }.flatMap {
            uploadMoment(it)
        }.subscribe({
            loading.value = false
            val momentSeq = it.result.momentSeq
            // A zero momentSeq is treated as a failed upload even on a success response; it is
            // retried exactly once, and a second zero throws.
            if (momentSeq == 0L) {
                if (retryCount == 0) {
                    LogManager.error("MomentUpload", "moment upload error :  response result momentSeq is zero")
                    // Reset so the guard at the top of upload cannot skip the retry.
                    thumbnailUploaded = false
                    retryCount++
                    upload(activity, title)
                } else {
                    // Thrown inside the success callback, so it does not reach the error callback
                    // or uploadErrorEvent.
                    throw ServiceException()
                }
            } else {
                thumbnailUploaded = true
                // The local thumbnail is deleted only after a non-zero momentSeq; deletion
                // failures are ignored through runCatching.
                uploadModel.thumb?.let { path ->
                    runCatching {
                        File(path).delete()
                    }
                }
                uploadSuccessEvent.value = it.result
            }
        }, {
            LogManager.error("MomentUpload", "moment error : $it")
            loading.value = false
            uploadErrorEvent.value = it
        }).bind(this)
    }

    fun bindUploadModel(uploadModel: MomentUploadModel) {
        this.uploadModel = uploadModel
    }

    fun emitClose() {
        closeEvent.clear()
    }

    fun emitBack() {
        backEvent.clear()
    }

    fun emitConfirm() {
        confirmEvent.clear()
    }

    /**
     * Click handlers of fragment_moment_upload: the post button confirms, the back view goes back
     * and a tap on the title field asks for the keyboard.
     */
    val editClickEvent = SingleLiveEvent<Unit>()

    fun onClickEditMoment() {
        editClickEvent.clear()
    }

    fun onClickPost() = emitConfirm()

    fun onClickBack() = emitBack()

    fun updateTitleText(input: String, enabled: Boolean) {
        val suffix = MomentConstant.TITLE_SUFFIX
        val spannableString = SpannableString(input + suffix)
        val start = input.length
        // The suffix is appended after the input, so the span covers [input.length, input.length +
        // suffix.length); with input "abc" and a 2-char suffix it covers 3..5.
        val end = start + suffix!!.length
        if (suffix.isNotEmpty()) {
            spannableString.apply {
                setSpan(AbsoluteSizeSpan(16, true), start, end, 0)
                setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
                if (enabled) {
                    setSpan(ForegroundColorSpan(Color.parseColor("#000000")), start, end, 0)
                } else {
                    // Same color as the enabled case but with alpha 0x80, about half opacity.
                    setSpan(ForegroundColorSpan(Color.parseColor("#80000000")), start, end, 0)
                }
            }
        }
        titleText.value = spannableString
    }

    private fun uploadMoment(thumbnailUrl: String): Observable<VApi.Response<MomentModel>> {
        return contentApi.uploadMoment(
            uploadModel.videoSeq, uploadModel.momentStartSec / 1000f, uploadModel.momentEndSec / 1000f,
            uploadModel.title, thumbnailUrl
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits an empty string instead of failing when no file can be uploaded, leaving the caller to
     * decide what that means.
     */
    fun uploadThumbnail(activity: Activity, thumbnailUrl: String?): Observable<String> {
        if (TextUtils.isEmpty(thumbnailUrl)) {
            return Observable.just("")
        }
        val originFile = File(thumbnailUrl!!)
        if (!originFile.exists()) return Observable.just("")
        var fileToUpload = ImageChooserUtil2.resizeImageToDefault(activity, Uri.parse(thumbnailUrl))
                ?: return Observable.just("")
        LogManager.debug("TEST2", "fileSize: ${fileToUpload.length()} bytes")
        return ApiManager.from(activity).uploadService
            .uploadImg(
                Attendant.createStringPart("type", "LIVE"),
                Attendant.createFilePart("image", "image/jpeg", thumbnailUrl, fileToUpload)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                runCatching {
                    // The temporary upload copy is removed once the server answers; a delete
                    // failure does not stop the image name being emitted.
                    fileToUpload.delete()
                }
                it.result.image
            }
    }
}
