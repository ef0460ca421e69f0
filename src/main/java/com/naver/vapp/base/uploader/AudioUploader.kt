package com.naver.vapp.base.uploader

import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.VApplication
import com.naver.vapp.model.upload.AudioToken
import com.naver.vapp.model.upload.UploadAudio
import com.naver.vapp.model.vfan.comment.ChatAudio
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.feature.upload.exception.NoFileException
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Uploads one audio file for the chat identified by objectId: fetch a token, upload the file with
 * the token's rights, then check processing status.
 */
class AudioUploader constructor(repo: UploadRepository, objectId: String) {

    private val repository = repo
    private val objectId = objectId
    /**
     * Read once on first use; falls back to 40 * 1_000 = 40000 ms when the remote value is absent.
     */
    private val uploaderTimeoutMs by lazy {
        GpopValue.optional_network_rmcuploadapi_timeout.getInt(VApplication.getContext(), 40 * 1_000)
            .toLong()
    }

    /**
     * Network and empty-name checks run before anything is subscribed, so neither case makes a
     * request.
     */
    fun upload(fileName: String, duration: Int): Single<ChatAudio> {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return Single.error(NoNetworkException())
        }
        if (fileName.isEmpty()) {
            return Single.error(NoFileException())
        }
        return requestToken()
            .flatMap {
                buildUploadAudio(it)
            }
            .flatMap {
                uploadAudio(it, fileName, duration)
            }
            .flatMap {
                checkUploadStatus(it)
            }
    }

    private fun requestToken(): Single<AudioToken> {
        return repository.requestAudioToken(objectId)
            .timeout(uploaderTimeoutMs, TimeUnit.MILLISECONDS)
    }

    private fun buildUploadAudio(token: AudioToken): Single<UploadAudio> {
        return Single.just(
            UploadAudio(
                cpContentId = token.cpContentId,
                right = UploadAudio.AudioRight(token.userKey, token.contentsKey),
                source = UploadAudio.AudioSource()
            )
        )
    }

    private fun uploadAudio(
        audio: UploadAudio,
        fileName: String,
        duration: Int
    ): Single<ChatAudio> {
        return repository.requestUploadAudio(audio, "vlive", File(fileName))
            .flatMap {
                Single.just(
                    ChatAudio(it.result.source.audioId, "", duration.toLong(), audio.cpContentId)
                )
            }
    }

    private fun checkUploadStatus(audio: ChatAudio): Single<ChatAudio> {
        // API error 700 from the status check is not treated as a failure
        return repository.getAudioUploadStatus(audio.audioId!!)
            .onErrorComplete { it is FanshipApiException && it.apiErrorCode == 700 }
            .andThen(Single.just(audio))
    }
}
