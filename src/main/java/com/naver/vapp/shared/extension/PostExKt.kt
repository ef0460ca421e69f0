package com.naver.vapp.shared.extension

import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.PostAvailableActions
import com.naver.vapp.shared.playback.model.IPlaylistModel
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoModelType
import com.naver.vapp.shared.playback.zentemex.assertPlayable

/**
 * [Post] 의 video 정보를 통해 재생 정보 캐시 key 를 생성한다.
 *
 * @param preview 미리보기 가능 여부
 *
 * @return 캐시 key, 생성할 수 없는 경우 null
 */
fun Post.generateCacheKey(preview: Boolean = false): String? {
    // A key is made only when the video could be played right now. Each check below returns null
    // instead of throwing.
    val video = officialVideo ?: return null
    if (board?.payRequired == true) {
        return null
    }
    // A preview may be cached for a paid video, but full playback may not.
    if (!preview && video.isPaidVideo()) {
        return null
    }
    // A live video is cached only while it is ON_AIR. Waiting and ended streams have no key.
    if (video.isLive() && video.status != LiveStatusType.ON_AIR) {
        return null
    }
    // Any failure, including errors, marks the post as unplayable and yields no key.
    try {
        assertPlayable(toVideo())
    } catch (e: Throwable) {
        return null
    }
    return "playinfo-cache://${video.videoSeq}?prv=$preview&live=${video.isLive()}"
}

fun Post.getPostOfOfficialVideo(): Post? {
    return officialVideo?.post
}

/**
 * 첨부 이미지가 블라인드 되었는지 여부
 */
val Post.isAttachmentBlinded: Boolean
    get() {

        // Null availableActions means not blinded.
        return availableActions?.run {
            !contains(PostAvailableActions.READ_POST) &&
                    hasThumbnail() &&
                    when (board?.boardType) {
                        // Only STAR and NOTICE boards blind attachments. Video posts there keep
                        // them unless their content type is not POST.
                        BoardType.STAR, BoardType.NOTICE -> {
                            (contentType != ContentType.POST || !hasVideo())
                        }
                        else -> {
                            false
                        }
                    }
        } ?: false
    }

/**
 * 블라인드 설정되어있는지 체크
 */
val Post.isBlinded: Boolean
    get() {

        return blindType != null
    }

/**
 * 플레이리스트 가능한 포스트 여부를 반환합니다.
 *
 * @return 플레이리스트 가능 여부
 */
val Post.isPlaylistable: Boolean
    get() {
        // A null playlist or null data counts as zero items.
        return (playlist?.data?.size ?: 0) > 0
    }

val Post.isSupportMoment: Boolean
    get() {
        return availableActions?.let {  it.contains(PostAvailableActions.SHOW_VIDEO_MOMENT) } ?: false
    }

/**
 * [OfficialVideo] 포함 여부를 반환합니다.
 *
 * @return 비디오 포함 여부
 */
val Post.isVideo: Boolean
    get() {
        return officialVideo != null
    }

fun Post.toPlaylist(): IPlaylistModel<Post> {
    return PostPlaylistImpl(this)
}

fun Post.toVideo(
    videoModelType: VideoModelType = VideoModelType.Post,
    errorCode: Int = 0,
    isSpotLiveRehearsal: Boolean = false
): IVideoModel<Post> {
    return PostVideoModelImpl(this, isSpotLiveRehearsal, videoModelType, errorCode)
}

/**
 * Same as toVideo() with its defaults, under the name that the channel home items call.
 */
fun Post.toVideoModel(): IVideoModel<Post> = toVideo()
