package com.naver.zentemex.offline.downloader

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.security.parseSecureHlsDownloadUri
import com.naver.zentemex.utils.toUri
import java.io.IOException
import com.naver.exoplayer.cache.getOfflineFile

class SecureHlsDownloader(mediaItem: MediaItem, downloadMeta: DownloadMeta) : Downloader {
    /**
     * The incoming uri carries both the real download address and its md5; when it cannot be
     * parsed the address falls back to Uri.EMPTY.
     */
    private val downloader: FileDownloader =
        // 받은 url 정보로부터 실제 다운로드 받을 url 주소와 md5 정보를 뽑아내 사용한다.
        FileDownloader(
            uri = mediaItem.playbackProperties?.uri?.parseSecureHlsDownloadUri()?.first?.toUri()
                ?: Uri.EMPTY,
            outputFile = downloadMeta.file ?: getOfflineFile(
                ZenteMex.installedConfigurationOrThrow.application, ProtectionSystem.SECURE_VOD, mediaItem.mediaId
            ),
            md5 = mediaItem.playbackProperties?.uri?.parseSecureHlsDownloadUri()?.second ?: downloadMeta.md5
        )

    @Throws(IOException::class)
    override fun download(progressListener: Downloader.ProgressListener?) {
        downloader.download(progressListener)
    }

    override fun cancel() {
        downloader.cancel()
    }

    override fun remove() {
        downloader.remove()
    }
}
