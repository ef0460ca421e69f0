@file:JvmName("EndVodPlayInfoModelKt")

package com.naver.vapp.model.end

import com.naver.vapp.model.play.VodPlayInfoModel
import com.naver.vapp.model.play.drmLicenseUrl

/**
 * Only the first stream is used; an empty list yields an empty string rather than throwing.
 */
val EndVodPlayInfoModel.adaptiveM3u8: String
    get() = if (streams.isEmpty()) "" else streams[0]!!.source

val EndVodPlayInfoModel.secureParam: String
    get() = if (streams.isEmpty()) "" else streams[0]!!.secureParam

val EndVodPlayInfoModel.validVideoList: List<VodPlayInfoModel>?
    get() = videos?.validList

val EndVodPlayInfoModel.validVideoListSize: Int
    get() = videos?.validList?.size ?: 0

val EndVodPlayInfoModel.isPreview: Boolean
    get() = videos?.let { videoModel ->
        videoModel.hasPreview && videoModel.isPreview
    } ?: false

/**
 * The first stream's key is preferred; the first video's DRM license URL is the fallback, and an
 * empty string means neither has one.
 */
val EndVodPlayInfoModel.enKeyUrl: String
    get() = when {
        enKeyUrlToStream.isNotEmpty() -> enKeyUrlToStream
        enKeyUrlToVideos.isNotEmpty() -> enKeyUrlToVideos
        else -> ""
    }

private val EndVodPlayInfoModel.enKeyUrlToStream: String
    get() = if (streams.isNotEmpty() && streams[0].type.equals("SHLS")) {
        streams[0].enKeyUrl
    } else {
        ""
    }

private val EndVodPlayInfoModel.enKeyUrlToVideos: String
    get() {
        val videos = videos?.list
        return when {
            // A null or empty video list, or an empty license URL on the first video, gives an
            // empty string.
            videos.isNullOrEmpty() || videos[0].drmLicenseUrl.isEmpty() -> {
                ""
            }
            else -> {
                videos[0].drmLicenseUrl
            }
        }
    }
