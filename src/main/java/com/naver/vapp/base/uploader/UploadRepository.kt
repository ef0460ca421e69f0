package com.naver.vapp.base.uploader

import com.google.gson.reflect.TypeToken
import com.naver.vapp.model.AudioUploadResult
import com.naver.vapp.model.upload.AudioDownloadResult
import com.naver.vapp.model.upload.AudioPlayEventLog
import com.naver.vapp.model.upload.AudioPlayLog
import com.naver.vapp.model.upload.AudioToken
import com.naver.vapp.model.upload.UploadAudio
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.comment.ChatParam
import com.naver.vapp.model.vfan.post.uploader.SessionKey
import com.naver.vapp.shared.api.exception.ChatException
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.service.RxUpload
import com.naver.vapp.shared.feature.upload.VideoServer
import com.naver.vapp.shared.feature.upload.model.Session
import com.naver.vapp.shared.feature.upload.model.SessionBody
import com.naver.vapp.shared.feature.upload.model.Status
import com.naver.vapp.shared.feature.upload.model.Upload
import com.naver.vapp.shared.feature.upload.model.VideoToken
import com.naver.vapp.shared.feature.upload.util.Attendant
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import javax.inject.Inject

class UploadRepository @Inject constructor(
    private val rxUpload: RxUpload,
    private val rxFanship: RxFanship
) {

    fun getAudioUploadStatus(id: String): Completable {
        return rxUpload.getAudioUploadStatus(aid = id)
    }

    fun requestAudioDownload(id: String, aid: String): Single<AudioDownloadResult> {
        // Both audio calls prefix the id with "chat-", so callers pass the bare chat id.
        return rxUpload.getAudioUrl(aid, objectId = "chat-$id")
    }

    fun completeChatAttachment(objectId: String, attachmentId: String, messageNo: Long): Completable {
        return rxFanship.chatOnCompleteAttachment(objectId, attachmentId, messageNo)
    }

    fun registerChatAttachmentUpload(objectId: String, param: ChatParam): Single<ChatAttachment> {
        return rxFanship.chatRegisterAttachmentUpload(objectId, param = param)
    }

    fun requestAudioToken(id: String): Single<AudioToken> {
        // The token is always requested with type "chat", whatever the caller.
        return rxUpload.getAudioToken(type = "chat", objectId = "chat-$id")
    }

    fun completeVideoUpload(channelSeq: Int, videoMasterId: String?, thumbnail: String?, paidYn: String?): Observable<Void> {
        return rxUpload.completeUploadVideo(channelSeq, videoMasterId, thumbnail, paidYn)
    }

    fun requestImageSessionKey(type: String, id: String): Single<SessionKey> {
        return rxUpload.imageSessionKey(type = type, id = id)
    }

    fun createSession(server: VideoServer, sessionBody: SessionBody): Observable<Session> {
        return rxUpload.session(server, sessionBody)
    }

    fun fetchStatus(key: String): Observable<Array<Status>> {
        return rxUpload.status(key)
    }

    /**
     * The raw response is parsed here with Gson into a Status array, unlike fetchStatus which
     * returns typed results directly.
     */
    fun requestStatus(id: String, key: String): Observable<Array<Status>> {
        return rxUpload.uploadStatus(id = id, key = key)
            .map {
                // An anonymous TypeToken subclass keeps the array element type at runtime for
                // Gson.
                val type = object : TypeToken<Array<Status>>() {}.type
                GsonUtil.fromJson<Array<Status>>(it, type)
            }
    }

    fun uploadVideoPart(
        server: String?,
        fileName: MultipartBody.Part?,
        fileSize: MultipartBody.Part?,
        key: MultipartBody.Part?,
        chunkIndex: MultipartBody.Part?,
        chunkSize: MultipartBody.Part?,
        currentChunkSize: MultipartBody.Part?,
        chunkUpload: MultipartBody.Part?,
        file: MultipartBody.Part
    ): Observable<Upload> {
        return rxUpload.upload(
            server, fileName, fileSize, key, chunkIndex, chunkSize, currentChunkSize, chunkUpload, file
        )
    }

    fun requestUploadAudio(uploadAudio: UploadAudio, cpId: String, audioFile: File): Single<AudioUploadResult> {
        // If serialization yields null, an empty string is sent as the "text" part rather than
        // failing.
        val requestBodyString = GsonUtil.toJson(uploadAudio) ?: ""

        val requestBody = requestBodyString.toRequestBody("application/json".toMediaTypeOrNull())
        // The JSON metadata goes as a form field named "text" with no filename; the audio goes as
        // the "file" part with type audio/aac.
        val text = MultipartBody.Part.createFormData("text", null, requestBody)
        val file = Attendant.createFilePart("file", "audio/aac", audioFile.name, audioFile)

        return rxUpload.uploadAudio(cpId, text, file)
    }

    fun uploadImage(
            server: String,
            sessionKey2: String,
            index: Int,
            userId: String,
            sessionKey1: String,
            imageFileName: MultipartBody.Part?,
            image: MultipartBody.Part
    ): Single<String> {
        // The true argument is fixed for every image upload and is not exposed to callers.
        return rxUpload.uploadImage(server, sessionKey2, index, userId, sessionKey1, true, imageFileName, image)
    }

    fun requestVideoToken(boardId: String): Observable<VideoToken> {
        return rxUpload.videoToken(boardId = boardId)
    }

    fun sendAudioPlayEventLog(cpId: String, audioId: String, audioEventLog: AudioPlayEventLog): Completable {
        // Both play-log calls apply the shared Completable schedulers, so subscribers need not
        // pick threads.
        return rxUpload.sendAudioPlayEventLog(cpId, audioId, audioEventLog)
            .compose(RxSchedulerComposer.applyCompletableSchedulers())
    }

    fun sendAudioPlayLog(playLog: AudioPlayLog): Completable {
        val requestBody = GsonUtil.toJson(playLog)

        // When the log cannot be serialized, no request is sent and the Completable fails with
        // ChatException.Ignore.
        return requestBody?.let {
            rxUpload.sendAudioPlayLog(it)
                .compose(RxSchedulerComposer.applyCompletableSchedulers())
        } ?: Completable.error(ChatException.Ignore)
    }

}
