package com.naver.zentemex.offline

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.naver.zentemex.AudioSource
import com.naver.zentemex.AudioTokenSource
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaApi
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.api.requestAudioManifest
import com.naver.zentemex.api.audioplatform.AudioCloud2
import com.naver.zentemex.api.audioplatform.AudioCloudAuth
import com.naver.zentemex.utils.observeOnIo
import com.naver.zentemex.utils.observeOnUi
import com.naver.zentemex.utils.takeIfNotEmpty
import com.naver.zentemex.utils.toUri
import io.reactivex.Single
import com.naver.exoplayer.cache.getAudioFile

/**
 * Shared by both AudioCloud 2.0 entry points; it fetches a token, builds the download meta and
 * queues the download.
 */
@Suppress("DEPRECATION")
private fun _downloadAudio(
    manager: DownloadManager,
    audioId: String,
    title: String?,
    coverUrl: String?,
    apiStage: MediaApi.Stage,
    params: AudioSourceDownloadParams,
    auth: AudioCloudAuth? = null
): Single<String> {
    // The storage check runs on the calling thread before the token request is built, so it never
    // runs on the io scheduler.
    if (params.minStorageSpacePercentage > 0) manager.ensureStorageSpace(
        params.minStorageSpacePercentage
    )
    return AudioCloud2.requestToken(audioId, params, auth, apiStage).observeOnIo()
        .map(AudioCloud2::parseToken)
        .map { manifest ->
            val uri = manifest.audioInfo?.url?.toUri() ?: Uri.EMPTY
            // A missing audio URL surfaces as an IllegalStateException, so the Single fails and no
            // download request is sent.
            check(uri != Uri.EMPTY) {
                "Failed to get download uri."
            }
            val targetFile = getAudioFile(manager.context, audioId)
            val desc = title?.takeIfNotEmpty
            // With downloadCoverImage set, the cover URI stored in the meta comes from
            // downloadCoverImage; otherwise the remote cover URL is stored, or Uri.EMPTY when it
            // is null.
            val cover = if (params.downloadCoverImage) {
                val u = coverUrl?.toUri() ?: Uri.EMPTY
                manager.downloadCoverImage(audioId, u)
            } else {
                coverUrl?.toUri() ?: Uri.EMPTY
            }
            // kbps is scaled to bits per second, so 128 becomes 128000; -1 marks a manifest with
            // no audio info.
            val bitrate = manifest.audioInfo?.kbps?.let { it * 1000 } ?: -1

            val promotionSystem = ProtectionSystem.findByScheme(manifest.drmInfo?.drmType)
            val protections = promotionSystem?.let {
                when (it) {
                    // Only WIDEVINE and NCG carry a license URL and token; any other scheme found
                    // is stored with no content protection.
                    ProtectionSystem.WIDEVINE, ProtectionSystem.NCG -> {
                        listOf(
                            ContentProtection(
                                protectionSystem = promotionSystem,
                                licenseUrl = manifest.drmInfo?.licenseUrl,
                                licenseToken = manifest.drmInfo?.licenseToken
                            )
                        )
                    }
                    else -> null
                }
            }

            val meta = DownloadMeta(
                downloadType = DownloadType.AUDIO_CLOUD,
                uri = uri,
                file = targetFile,
                title = desc,
                coverImageUri = cover,
                bitrate = bitrate,
                contentProtections = protections
            )
            // The audio id doubles as the download id, so a second request for the same id goes to
            // the same download entry.
            val downloadRequest = DownloadRequest.Builder(audioId, uri)
                .setData(meta.toByteArray())
                .build()
            DownloadService.sendAddDownload(
                manager.context,
                manager.downloadServiceClass,
                downloadRequest,
                true
            )
            // The Single emits the audio id once the add request has been handed to the download
            // service.
            audioId
        }
        .observeOnUi()
}

fun DownloadManager.downloadAudioSource(
    source: AudioSource,
    params: AudioSourceDownloadParams,
    auth: AudioCloudAuth? = null
): Single<String> {
    return _downloadAudio(
        this,
        source.id,
        source.title,
        source.coverUrl,
        source.apiStage,
        params,
        auth
    )
}

@Deprecated("AudioCloud 2.0 사용.")
fun DownloadManager.downloadAudioSource(
    source: AudioSource,
    params: LegacyAudioSourceDownloadParams
): Single<String> {
    // The manifest is fetched with blockingGet inside fromCallable, so this Single does its work
    // on whichever scheduler the caller subscribes on.
    return Single.fromCallable {
        if (params.minStorageSpacePercentage > 0) ensureStorageSpace(params.minStorageSpacePercentage)
        val manifest = requestAudioManifest(
            videoId = source.id,
            baseUri = params.baseUri,
            hmac = params.hmac,
            partnerKey = source.partnerKey,
            requestHeaders = params.requestHeaders,
            closeInputStream = true,
            secured = source.isDrm
        ).blockingGet()
        // DRM sources download from the drm CDN URL and others from the progressive one; either
        // missing falls through to Uri.EMPTY.
        val uri = if (source.isDrm) {
            manifest.result?.drm?.cdnUrl?.toUri()
        } else {
            manifest.result?.progressive?.cdnUrl?.toUri()
        } ?: Uri.EMPTY
        if (uri != Uri.EMPTY) {
            val targetFile = getAudioFile(context, source.id)
            val desc = source.title?.takeIfNotEmpty
            val cover = if (params.downloadCoverImage) {
                val u = source.coverUrl?.toUri() ?: Uri.EMPTY
                downloadCoverImage(source.id, u)
            } else {
                source.coverUrl?.toUri() ?: Uri.EMPTY
            }

            // The legacy path always assumes Widevine for DRM sources and passes no license token.
            val protections = if (source.isDrm) {
                val licenseUrl = manifest.result?.drm?.license?.url
                listOf(ContentProtection(ProtectionSystem.WIDEVINE, licenseUrl))
            } else null
            val meta = DownloadMeta(
                downloadType = DownloadType.AUDIO_CLOUD,
                uri = uri,
                file = targetFile,
                title = desc,
                coverImageUri = cover,
                contentProtections = protections
            )
            val downloadRequest = DownloadRequest.Builder(source.id, uri)
                .setData(meta.toByteArray())
                .build()
            DownloadService.sendAddDownload(context, downloadServiceClass, downloadRequest, true)
            source.id
        } else {
            // The server message is appended so a failed manifest lookup can be told apart from an
            // empty URL.
            throw IllegalStateException("Failed to get download uri. ${manifest.message}")
        }
    }
}

fun DownloadManager.downloadAudioTokenSource(
    source: AudioTokenSource,
    params: AudioSourceDownloadParams,
    auth: AudioCloudAuth? = null
): Single<String> {
    return _downloadAudio(
        this,
        source.id,
        source.title,
        source.coverUrl,
        source.apiStage,
        params,
        auth
    )
}
