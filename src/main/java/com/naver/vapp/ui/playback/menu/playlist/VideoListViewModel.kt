package com.naver.vapp.ui.playback.menu.playlist

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.bottomsheet.SelectableItem
import com.naver.vapp.model.vfan.post.Playlist
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoList
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackEvent
import com.naver.vapp.ui.playback.repository.PlaybackRepository
import com.naver.vapp.ui.playback.viewmodel.PlaylistInfo
import com.xwray.groupie.Group

class VideoListViewModel @ViewModelInject constructor(
    private val pc: PlaybackContext,
    private val playerManager: PlayerManager,
    val playbackEvent: PlaybackEvent,
    val repository: PlaybackRepository
) : DisposableViewModel() {

    private val playlistRequest: SingleLiveEvent<Playlist> = SingleLiveEvent<Playlist>()
    private val playlistResult: LiveData<DataSourceResult<Group>>
    val livePlaylistItems: LiveData<PagedList<Group>>

    init {
        // Each posted Playlist starts a new paged request; switchMap then follows the data of the
        // latest result only.
        playlistResult = Transformations.map(playlistRequest) { requestPlaylistItems(it) }
        livePlaylistItems = Transformations.switchMap(playlistResult) { it.data }
    }

    private fun getVideoList() = VideoList.fromVideo(pc.currentVideoModel)

    // video list types 1 and 2 count as a playlist
    fun isPlaylist(): Boolean = getVideoList()
        .let { !it.isEmpty() && it.getType() in arrayOf(1, 2) }

    /**
     * A playlist needs at least one type 1 item. Otherwise it shows only for non-live video with
     * type 1 items, and then the type 3 list must also be non-empty. A null current video gives
     * false.
     */
    private fun canShowPlaylist(): Boolean = pc.currentVideoModel?.let { videoModel ->
        val isPlaylist = isPlaylist()
        val numPlaylistItems =
            VideoList.fromVideoType(videoModel, 1)?.let { it.count() } ?: -1

        (isPlaylist || (!videoModel.isLive && numPlaylistItems > 0))
                && (VideoList.fromVideoType(videoModel, if (isPlaylist) 1 else 3)
            ?: VideoList.empty()).let { it.count() != 0 }
    } ?: false

    fun createPlaylistHeaderData() : PlaylistHeaderData {
        val currentVideoModel = pc.currentVideoModel

        val title = currentVideoModel?.playlist?.title ?: ""

        // Position is 1-based and offset by the items before the loaded page: beforeCount 10 and
        // index 2 give 13. A current video missing from the list gives 0.
        val order = if (currentVideoModel != null && getVideoList() != VideoList.empty()) {
            val beforeCount = (currentVideoModel.model as? Post)?.playlist?.beforeCount?.toInt() ?: 0
            getVideoList().indexOfFirst { it.videoSeq == currentVideoModel.videoSeq }
                .takeIf { it >= 0 }
                ?.plus(1 + beforeCount)
                ?: 0
        } else {
            0
        }

        val size = if (currentVideoModel != null) {
            currentVideoModel.playlist.totalCount.toInt()
        } else {
            0
        }

        return PlaylistHeaderData(title, canShowPlaylist(), order, size)
    }

    /**
     * Falls back to 0 when no item is selected, so a caller can still scroll to a valid position.
     */
    fun findSelectedIndex(list: List<Group>) = list
        .indexOfFirst { (it as? SelectableItem)?.isSelected() == true }
        .coerceAtLeast(0)

    fun createVideoListHeaderData() = VideoListHeaderData(canShowPlaylist())

    /**
     * Does nothing unless the current playlist model is a Post that carries a playlist.
     */
    fun requestCurrentPlaylist() {
        pc.currentVideoModel?.playlist?.model
            ?.let { it as? Post }
            ?.playlist
            ?.let { playlistRequest.value = it }
    }

    /**
     * The first page is built from the playlist's own data, and later pages are mapped through
     * createPlaylistItems. The paging cursors and sequence let the repository load pages before
     * and after the loaded window.
     */
    fun requestPlaylistItems(list: Playlist): DataSourceResult<Group> {
        val after = list.paging?.nextParams?.after
        val before = list.paging?.previousParams?.before
        val originPlaylistSequence = list.playlistSeq

        return repository.requestPlaylist(
            createPlaylistItems(list),
            PlaylistInfo(originPlaylistSequence, before, after)
        ) {
            createPlaylistItems(it)
        }
    }

    /**
     * With no playlist given, items come from the current video list. An empty list or no current
     * video gives an empty result, and entries that are neither Post nor IVideoModel are dropped.
     */
    fun createPlaylistItems(playlist : Playlist? = null) : List<Group> {
        val playlistItems = mutableListOf<Group>()

        pc.currentVideoModel?.let { videoModel ->
            val isPlaylist = isPlaylist()

            (playlist?.data ?: getVideoList()
                .let { if (it.isEmpty()) null else it })
                ?.mapNotNull {
                    ((it as? Post)?.toVideo() ?: it as? IVideoModel<*>)?.let { video ->
                        PlaylistMenuItem(
                            PlaylistItemData(video, isPlaylist, videoModel.videoSeq, playerManager) { v ->
                                playbackEvent.postClickEvent(v)
                            }
                        )
                    }
                }
                ?.let { playlistItems.addAll(it) }
        }

        return playlistItems
    }

    companion object {
        private val logger = Logger.forTag(VideoListViewModel::class.java.simpleName)
    }
}
