package com.naver.vapp.ui.channeltab.channelhome.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.extension.formatTimeStamp
import com.naver.vapp.base.uploader.AudioUploader
import com.naver.vapp.base.uploader.PhotoUploader
import com.naver.vapp.base.uploader.UploadRepository
import com.naver.vapp.base.util.AudioPlayerEvent
import com.naver.vapp.base.util.AudioPlayerStatus
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.upload.AudioDownloadResult
import com.naver.vapp.model.upload.AudioPlayEventLog
import com.naver.vapp.model.upload.AudioPlayLog
import com.naver.vapp.model.upload.Event
import com.naver.vapp.model.upload.EventData
import com.naver.vapp.model.upload.EventLog
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.comment.ChatParam
import com.naver.vapp.model.vfan.comment.ChatPhoto
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.exception.VCommentApiException
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.feature.upload.ImageConfiguration
import com.naver.vapp.shared.feature.upload.ImageServer
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.nhn.android.system.DeviceID
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.UUID

@SuppressLint("StaticFieldLeak")
class ChatUploadViewModel @ViewModelInject constructor(
    @Assisted private val bundle: SavedStateHandle,
    @ApplicationContext val context: Context,
    private val repo: UploadRepository
) : DisposableViewModel() {

    private val tag = "ChatUploadViewModel"

    private fun createAttachment(objectId: String, param: ChatParam): Single<ChatAttachment> {
        return repo.registerChatAttachmentUpload(objectId, param)
    }

    private lateinit var audioUploader: AudioUploader
    private lateinit var photoUploader: PhotoUploader

    // audioId, transactionId, events
    private var audioEventTransactions = hashMapOf<String, AudioEventTransactionModel>()

    val errorEvent = SingleLiveEvent<Throwable>()
    val audioUploadResultEvent = SingleLiveEvent<UploadCompleteModel>()
    val photoUploadResultEvent = SingleLiveEvent<UploadCompleteModel>()

    /**
     * Both the real and stage configurations use the real image server. Every other configuration
     * uses the test server.
     */
    private fun createImageConfiguration(): ImageConfiguration {
        return ImageConfiguration().apply {
            server = (
                if (V.Config.isReal()) {
                    ImageServer.Real
                } else if (V.Config.isStage()) {
                    ImageServer.Real
                } else {
                    ImageServer.Test
                }
            )
        }
    }

    fun getAudioUrl(objectId: String, audioId: String): Single<AudioDownloadResult> {
        return repo
            .requestAudioDownload(objectId, audioId)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Success and failure are both ignored, so the caller receives no result from this completion
     * call.
     */
    fun onCompleteUpload(objectId: String, attachmentId: String, messageNo: Long): Disposable {
        return repo
            .completeChatAttachment(objectId, attachmentId, messageNo)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .subscribe({}, {})
            .bind(this)
    }

    fun requestUploadAudio(
        fileName: String,
        duration: Int,
        objectId: String,
        pendingCommentNo: Long? = null
    ) {
        // The uploader is created once, with the objectId of the first call. Later calls reuse it
        // even if they pass a different objectId.
        if (!::audioUploader.isInitialized) {
            audioUploader = AudioUploader(repo, objectId)
        }

        // upload 후 받은 CpContentID 를 결과 attachment 에 다시 넣어주기 위해서 variable 사용
        var uploadedCpContentId = ""

        audioUploader
            .upload(fileName, duration)
            .flatMap { audio ->
                createAttachment(objectId = objectId, param = ChatParam(audio = audio))
                    .doOnSuccess {
                        uploadedCpContentId = it.attachmentInfo.audio?.cpContentId.orEmpty()
                    }
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .subscribe({ attachment ->
                attachment.attachmentInfo.audio?.cpContentId = uploadedCpContentId
                // pendingCommentNo is carried in both the success model and the error, so the UI
                // can match the outcome to its pending comment.
                audioUploadResultEvent.value = UploadCompleteModel(attachment, pendingCommentNo)
            }, { ex ->
                errorEvent.value =
                    VCommentApiException(9001, pendingCommentNo, "fail to upload audio", ex)
            })
            .bind(this)
    }

    fun requestUploadPhoto(
        photo: Photo,
        objectId: String,
        pendingCommentNo: Long? = null
    ) {
        // The uploader is also created only once, using the first call's objectId as its crop
        // prefix. After that, only the photo list is replaced on each call.
        if (!::photoUploader.isInitialized) {
            photoUploader = PhotoUploader(
                repo,
                uploadType = PhotoUploader.UploadType.CHAT,
                uploadId = "chat-${objectId}",
                photos = listOf(photo),
                imageConfig = createImageConfiguration(),
                onComplete = {}
            )
        }
        // Each call uploads exactly one photo. Setting the list here keeps the later single()
        // valid on calls after the first.
        photoUploader.photos = listOf(photo)

        photoUploader
            .requestUpload(maxSizeMb = 10L)
            .flatMap { result ->
                result.single().let {
                    // The upload result holds a relative path. The photo infra base URL is
                    // prefixed here, before the ChatPhoto is built.
                    it.url = ConnInfoManager.getInstance().photoInfraBaseUrl + it.url
                    ChatPhoto.fromPhotoResult(it)
                        .let { chatPhoto -> ChatParam(photo = chatPhoto) }
                        .let { chatParam ->
                            createAttachment(objectId = objectId, param = chatParam)
                                .subscribeOn(RxSchedulers.computationScheduler)
                        }
                }
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .subscribe({ attachment ->
                photoUploadResultEvent.value = UploadCompleteModel(attachment, pendingCommentNo)
            }, { ex ->
                errorEvent.value =
                    VCommentApiException(9001, pendingCommentNo, "fail to upload photo", ex)
            })
            .bind(this)
    }

    fun sendAudioPlayEventLog(event: AudioPlayerEvent) {
        val audioInfo = event.audioInfo.apply {
            if (V.Config.debugBuild) {
                Log.d(tag, "audioId : $audioId | status : ${event.status.name}")
            }
        }
        val audioId = audioInfo.audioId

        var previousEvent: Event? = null

        // Transactions are keyed by audioId, so each audio keeps one transaction (one
        // transactionId and one ordered event list) from its first PLAY until a successful END,
        // ERROR or STOP send removes it.
        var audioEventTransactionModel = audioEventTransactions[audioId]
        var events = audioEventTransactionModel?.events

        // 처음 play event 를 보내는 경우
        // audioId key 로 하는 transaction 정보가 없기 때문에 transaction 을 새로 만든다.
        if (audioEventTransactionModel == null || events == null) {
            audioEventTransactionModel =
                AudioEventTransactionModel(
                    tid = UUID.randomUUID().toString(),
                    events = mutableListOf()
                )
            audioEventTransactions[audioId] = audioEventTransactionModel
            events = audioEventTransactionModel.events
        }

        // transaction 에 event 가 없을 때 PLAY 가 아닌 STOP, END, ERROR 등등의 event 는 skip 한다.
        // transaction 은 END, ERROR, STOP 의 success callback 에서 remove 된다.
        if (events.isNullOrEmpty() && event.status != AudioPlayerStatus.PLAY) {
            return
        } else {
            // The last stored event is sent as previousEvent, so the server receives the prior
            // state together with the new one. The first PLAY has none and sends null.
            if (events != null && events.size > 0) previousEvent = events.last()
        }

        // events 의 마지막 event 값을 previousEvent 로 참조하고
        // order 는 events 의 size 값으로
        // createdAt 은 현재 시간으로
        // status 는 현재 발생한 상태값으로
        // 각각 event 에 반영한 후, transaction 의 events 에 append 해준다.
        val newEvent = Event(
            sq = (events?.size ?: 0).toLong(),
            t = System.currentTimeMillis().formatTimeStamp(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
            e = event.status.name,
            ct = (event.currentPosition / 1000F)
        )
        // The event is appended to the stored list before the request goes out, so the next
        // event's order and previousEvent already see it. If the request fails, the error callback
        // removes it again.
        newEvent.let {
            audioEventTransactions[audioInfo.audioId]?.events?.add(it)
            listOf(it)
        }.let { eventList ->
            EventData(
                pv = previousEvent,
                cu = eventList
            )
        }.let { eventData ->
            AudioPlayEventLog(
                logs = listOf(
                    EventLog(
                        tid = audioEventTransactions[audioId]?.tid
                            ?: UUID.randomUUID().toString(),
                        cid = audioInfo.cpContentId,
                        aid = audioId,
                        did = DeviceID.getUniqueDeviceId(context),
                        pt = (Math.rint(audioInfo.duration.toDouble() * 1000) / 1000),
                        evt = eventData,
                        cno = audioInfo.cpNo,
                        reg = audioInfo.region
                    )
                )
            ).also { audioPlayEventLog ->
                if (V.Config.debugBuild) {
                    Log.d(tag, GsonUtil.toJson(audioPlayEventLog).toString())
                }

                repo.sendAudioPlayEventLog(
                    cpId = audioInfo.cpContentId,
                    audioId = audioId,
                    audioEventLog = audioPlayEventLog
                )
                    .subscribe(
                        {
                            // Only terminal statuses end the transaction, and only after the
                            // server accepts them. A failed STOP keeps the transaction, so a later
                            // event reuses the same transactionId.
                            when (event.status) {
                                AudioPlayerStatus.END,
                                AudioPlayerStatus.ERROR,
                                AudioPlayerStatus.STOP -> {
                                    // END, ERROR, STOP 에서 저장해놓은 event 를 지워준다.
                                    audioEventTransactions.remove(audioInfo.audioId)
                                }
                                else -> { }
                            }
                        },
                        {
                            // 실패 했을 때 이번에 추가한 event 를 지워준다.
                            audioEventTransactions[audioId]?.events?.remove(newEvent)
                        }
                    )
                    .bind(this)
            }
        }
    }

    fun sendAudioPlayLog(event: AudioPlayerEvent) {
        // Only the PLAYING status sends a play log. Every other status is ignored, and a failure
        // is only logged.
        when (event.status) {
            AudioPlayerStatus.PLAYING -> {
                AudioPlayLog(
                    aid = event.audioInfo.audioId
                ).also {
                    repo.sendAudioPlayLog(it)
                        .subscribe(
                            {
                                // No Op
                            },
                            {
                                LogManager.error(tag, "fail to send play log: ${it.cause}")
                            }
                        )
                        .bind(this)
                }
            }
            else -> { }
        }
    }
}
