package com.naver.vapp.shared.playback.model

import androidx.annotation.IntDef
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.common.VideoModel
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * contains, indexOf and remove compare elements with equals, while getNext matches by videoSeq.
 */
class VideoList : ArrayList<IVideoModel<*>> {

    // 어떤 타입인가
    @Type
    private var type: Int = 0

    @JvmOverloads
    constructor(@Type type: Int = TYPE_DEFAULT) : super() {
        this.type = type
    }

    constructor(@Type type: Int, videos: Collection<IVideoModel<*>>) : super(videos) {
        this.type = type
    }

    @Type
    fun getType(): Int {
        return type
    }

    fun setType(@Type type: Int) {
        this.type = type
    }

    // 인덱스로 제거할 때는 remove3 로 위임함
    override fun removeAt(index: Int): IVideoModel<*> {
        return remove3(index)
    }

    override fun remove(element: IVideoModel<*>): Boolean {
        return removeVideo(element)
    }

    fun removeVideo(video: IVideoModel<*>): Boolean {
        return super.remove(video)
    }

    fun remove3(index: Int): IVideoModel<*> {
        return super.removeAt(index)
    }

    override operator fun contains(element: IVideoModel<*>): Boolean {
        return containsVideo(element)
    }

    fun containsVideo(video: IVideoModel<*>): Boolean {
        return super.contains(video)
    }

    /**
     * Returns null for a null input, for the last element, and when no element has the same
     * videoSeq.
     */
    fun getNext(currentVideo: IVideoModel<*>?): IVideoModel<*>? {
        if (null == currentVideo) {
            return null
        }

        val len = size
        for (i in 0 until len) {
            if (get(i).videoSeq == currentVideo.videoSeq) {
                return if (i != len - 1) {
                    get(i + 1)
                } else null
            }
        }
        return null
    }

    // EMPTY 는 항상 크기 0 으로 취급함
    override val size: Int
        get() = count()

    /**
     * The shared EMPTY instance always reports 0, even if elements were added to it.
     */
    fun count(): Int {
        return if (this === EMPTY) {
            0
        } else super.size
    }

    override fun isEmpty(): Boolean {
        return !isNotEmpty()
    }

    // EMPTY 가 아니고 요소가 있으면 true 를 리턴함
    fun isNotEmpty(): Boolean {
        return this !== EMPTY && !super.isEmpty()
    }

    override fun indexOf(element: IVideoModel<*>): Int {
        return indexOfVideo(element)
    }

    fun indexOfVideo(element: IVideoModel<*>): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: IVideoModel<*>): Int {
        return lastIndexOfVideo(element)
    }

    fun lastIndexOfVideo(element: IVideoModel<*>): Int {
        return super.lastIndexOf(element)
    }

    /**
     * A null comparator falls back to equals-based indexOf. Otherwise video, which may be null, is
     * passed straight to the comparator.
     */
    fun findIndex(video: IVideoModel<*>?, comparator: Comparator<IVideoModel<out IVideo>>?): Int {
        if (null == comparator) {
            return indexOf(video)
        }

        var index = 0
        for (e in this) {
            if (comparator.compare(e, video) == 0) return index
            ++index
        }
        return -1
    }


    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_DEFAULT, TYPE_PLAYLIST, TYPE_OTHER_PLAYLIST, TYPE_RECOMMENDED)
    annotation class Type

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_PLAYLIST = 1
        const val TYPE_OTHER_PLAYLIST = 2
        const val TYPE_RECOMMENDED = 3

        /**
         * 빈 객체를 넣는 것 보나는 VideoList.empty() 를 덧붙임
         */
        private val EMPTY = VideoList(TYPE_DEFAULT)

        fun empty(): VideoList {
            return EMPTY
        }

        fun fromPlaylist(playlist: IPlaylistModel<out IVideo>): VideoList {
            // A plain VideoModel with a NONE playlist gets the empty list, even if videos exist.
            if (playlist.model is VideoModel && playlist.type === PlaylistType.NONE) {
                return empty()
            }
            return if (playlist.videos.isEmpty()) {
                empty()
            } else VideoList(
                if (playlist.type === PlaylistType.PLAYLIST || playlist.type === PlaylistType.VLIVEPLUSPLAYLIST) TYPE_PLAYLIST else TYPE_OTHER_PLAYLIST,
                playlist.videos
            )
        }

        fun fromVideo(video: IVideoModel<out IVideo>?): VideoList {
            if (video == null) {
                return empty()
            }
            if (video.playlist.videos.isNotEmpty()) {
                return fromPlaylist(video.playlist)
            }
            return if (video.recommendedVideoList.isNotEmpty()) {
                VideoList(TYPE_RECOMMENDED, video.recommendedVideoList)
            } else empty()
        }

        fun fromVideoType(
            video: IVideoModel<out IVideo>,
            @Type type: Int
        ): VideoList? {
            // Returns null rather than the empty list when there are no videos, although
            // fromPlaylist may still return empty.
            if (type == TYPE_RECOMMENDED) {
                val videos = video.recommendedVideoList
                return if (videos.isNullOrEmpty()) {
                    null
                } else VideoList(TYPE_RECOMMENDED, video.recommendedVideoList)
            }
            val videos = video.playlist.videos
            return if (videos.isNullOrEmpty()) {
                null
            } else fromPlaylist(video.playlist)
        }

        @Type
        fun getVideoListType(video: IVideoModel<out IVideo>?): Int {
            // A null video gives the type of the shared empty list, TYPE_DEFAULT, unless it has
            // been changed.
            return fromVideo(video).getType()
        }
    }
}
