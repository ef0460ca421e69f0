package com.naver.vapp.ui.channeltab.writing.service

import com.google.gson.reflect.TypeToken
import com.naver.vapp.model.vfan.post.uploader.SessionKey
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.api.service.RxUpload
import com.naver.vapp.shared.feature.upload.VideoServer
import com.naver.vapp.shared.feature.upload.model.Session
import com.naver.vapp.shared.feature.upload.model.SessionBody
import com.naver.vapp.shared.feature.upload.model.Status
import com.naver.vapp.shared.feature.upload.model.Upload
import com.naver.vapp.shared.feature.upload.model.VideoToken
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * Thin pass-through to RxUpload that adds no retry, caching or threading of its own.
 */
class UploadRepository @Inject constructor(
    private val rxUpload: RxUpload
) {
    fun completeUploadVideo(
        channelSeq: Int, videoMasterId: String?, thumbnail: String?,
        paidYn: String?
    ): Observable<Void> {
        return rxUpload.completeUploadVideo(channelSeq, videoMasterId, thumbnail, paidYn)
    }

    fun requestSessionKey(type: String, boardId: String): Single<SessionKey> {
        return rxUpload.imageSessionKey(type = type, id = boardId)
    }

    fun requestSession(server: VideoServer, sessionBody: SessionBody): Observable<Session> {
        return rxUpload.session(server, sessionBody)
    }

    fun requestStatus(key: String): Observable<Array<Status>> {
        return rxUpload.status(key)
    }

    /**
     * Unlike the one-argument overload, this endpoint's response is parsed here with Gson. The
     * TypeToken carries the Array<Status> type so Gson can build the array's element type.
     */
    fun requestStatus(id: String, key: String): Observable<Array<Status>> {
        return rxUpload.uploadStatus(id = id, key = key)
            .map { response ->
                GsonUtil.fromJson(
                    response,
                    object : TypeToken<Array<Status>>() {}.type
                )
            }
    }

    /**
     * Forwards the parts to RxUpload.upload in the same order. Only file must be non-null.
     */
    fun uploadChunk(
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
            server, fileName, fileSize, key, chunkIndex, chunkSize,
            currentChunkSize, chunkUpload, file
        )
    }

    /**
     * Always sends a fixed true between sessionKey1 and imageFileName, and callers cannot change
     * it.
     */
    fun uploadImage(
        server: String, sessionKey2: String, index: Int, userId: String, sessionKey1: String,
        imageFileName: MultipartBody.Part?, image: MultipartBody.Part
    ): Single<String> {
        return rxUpload.uploadImage(
            server,
            sessionKey2,
            index,
            userId,
            sessionKey1,
            true,
            imageFileName,
            image
        )
    }

    fun requestVideoToken(boardId: String): Observable<VideoToken> {
        return rxUpload.videoToken(boardId = boardId)
    }
}
