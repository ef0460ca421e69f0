@file:JvmName("FanshipApiExceptionKt")

package com.naver.vapp.shared.api.exception

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Channel
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Playlist
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoModelType
import com.squareup.moshi.Types

/**
 * Missing or unparsable postId becomes an empty string rather than null.
 */
val FanshipApiException.postId: String
    get() = apiError.getDataObject("postId", String::class.java)
        ?: ""
val FanshipApiException.officialVideo: OfficialVideo?
    get() = apiError.getDataObject("officialVideo", OfficialVideo::class.java)

val FanshipApiException.channel: Channel?
    get() = apiError.getDataObject("channel", Channel::class.java)

val FanshipApiException.productIds: List<String>?
    get() {
        // Built as a parameterized List<String> type because a plain class token would lose the
        // element type.
        val type = Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        )
        return apiError.getDataObject("productIds", type)
    }

val FanshipApiException.bundleSeqs: List<Long>?
    get() {
        // Uses the boxed java.lang.Long so the list elements deserialize as objects, not a
        // primitive type.
        val type = Types.newParameterizedType(
            MutableList::class.java,
            java.lang.Long::class.java
        )
        return apiError.getDataObject("bundleSeqs", type)
    }

val FanshipApiException.packageProductId: String
    get() = apiError.getDataObject("packageProductId", String::class.java)
        ?: ""

val FanshipApiException.board: Board?
    get() = apiError.getDataObject("board", Board::class.java)

/**
 * Read from the "author" key, not "member".
 */
val FanshipApiException.member: Member?
    get() = apiError.getDataObject("author", Member::class.java)

val FanshipApiException.playlist: Playlist?
    get() = apiError.getDataObject("playlist", Playlist::class.java)

val FanshipApiException.isViewerBookmarked: Boolean?
    get() = apiError.getDataObject("isViewerBookmarked", Boolean::class.java)

val FanshipApiException.isIncludeDirectPayment: Boolean
    get() = apiError.getDataObject("includeDirectPayment", Boolean::class.java)
        ?: false

/**
 * Debug builds rethrow when board or its flag is missing, so the gap surfaces early; release
 * builds log it and report false.
 */
val FanshipApiException.payRequired: Boolean
    get() = runCatching {
        board?.payRequired ?: throw IllegalStateException("board is null")
    }.onFailure {
        if (V.Build.isDebug) {
            throw it
        } else {
            LogManager.logError(
                FanshipApiException::class.java.simpleName,
                it.message.toString(),
                it
            )
        }
    }.getOrDefault(false)

fun FanshipApiException.createVideoFromError(): IVideoModel<Post>? {
    val officialVideo = officialVideo
    return if (officialVideo != null) {
        // An official video without a non-empty postId cannot form a Post, so no video is built.
        val postId = postId.ifEmpty { null } ?: return null
        Post(
            postId = postId,
            officialVideo = officialVideo,
            board = board,
            playlist = playlist
        ).toVideo(VideoModelType.OfficialVideo, apiErrorCode)
    } else {
        null
    }
}
