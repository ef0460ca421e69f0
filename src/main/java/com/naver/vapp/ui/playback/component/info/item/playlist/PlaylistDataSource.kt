package com.naver.vapp.ui.playback.component.info.item.playlist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.vfan.post.Playlist
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.ui.playback.viewmodel.PlaylistInfo
import com.xwray.groupie.Group
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions

class PlaylistDataSource(
    private val api: RxFanship,
    private val convert: (Playlist) -> List<Group>,
    private val initialData: List<Group>,
    private val playlistInfo: PlaylistInfo
) : PageKeyedDataSource<String, Group>() {

    /**
     * The API takes after before before, the reverse of this method's parameter order.
     */
    private fun fetchPlaylist(before: String? = null, after: String? = null, limit: Int = 20): Observable<Playlist> {
        return api.getPlaylist(playlistInfo.playlistSeq, after, before, limit = limit).toObservable()
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, Group>
    ) {
        // Blocks the paging thread until the page arrives.
        fetchPlaylist(after = params.key).blockingSubscribe({
            // An empty cursor becomes null, which ends paging in this direction.
            callback.onResult(convert(it), it.paging?.nextParams?.after?.takeIf { it.isNotEmpty() })
        }, Functions.emptyConsumer())
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, Group>
    ) {
        fetchPlaylist(before = params.key).blockingSubscribe({
            // An empty cursor becomes null, which ends paging toward the start.
            callback.onResult(convert(it), it.paging?.previousParams?.before?.takeIf { it.isNotEmpty() })
        }, Functions.emptyConsumer())
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Group>
    ) {
        // No request here: the first page is the preloaded groups, with cursors from playlistInfo.
        callback.onResult(initialData, playlistInfo.before?.takeIf { it.isNotEmpty() }, playlistInfo.after?.takeIf { it.isNotEmpty() })
    }

    val networkState = MutableLiveData<NetworkState>()
}
