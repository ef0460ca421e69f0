package tv.vlive.ui.playback

import android.content.Context
import com.naver.vapp.VApplication
import com.naver.vapp.model.v.common.VideoModel
import java.util.concurrent.ConcurrentHashMap
import tv.vlive.application.Manager

/**
 * Queue of play info requested ahead for videos in the lists, keyed by video seq. The player reads
 * a queued entry instead of requesting the play info again, and starting a playback removes the
 * video's entry so the next playback asks the server afresh.
 */
class VideoInfoManager(context: Context) : Manager(context) {

    /**
     * One queued video: its response once loaded (loadedState 1), or the failure in [extra].
     */
    class VideoInfo(val videoSeq: Int) {
        var response: Any? = null
        var extra: Any? = null
        var loadedState: Int = 0
    }

    private val infos = ConcurrentHashMap<Int, VideoInfo>()

    fun isExistInQueue(video: VideoModel?): Boolean = video != null && infos.containsKey(video.videoSeq)

    fun getLoadedState(video: VideoModel?): Int = video?.let { infos[it.videoSeq]?.loadedState } ?: 0

    fun videoInfo(video: VideoModel?): VideoInfo? = video?.let { infos[it.videoSeq] }

    /**
     * Records [response] as the loaded play info of [video] (loadedState 1), adding the entry if
     * the video is not queued yet.
     */
    fun updateQueueInfo(video: VideoModel?, response: Any?) {
        video?.let {
            val info = infos.getOrPut(it.videoSeq) { VideoInfo(it.videoSeq) }
            info.response = response
            info.loadedState = 1
        }
    }

    fun removeInfo(video: VideoModel?) {
        video?.let { infos.remove(it.videoSeq) }
    }

    companion object {
        @JvmStatic
        fun from(context: Context): VideoInfoManager {
            return VApplication.getManager(context, VideoInfoManager::class.java) as VideoInfoManager
        }
    }
}
