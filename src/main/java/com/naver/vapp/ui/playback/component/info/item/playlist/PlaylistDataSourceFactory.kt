package com.naver.vapp.ui.playback.component.info.item.playlist

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.model.vfan.post.Playlist
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.ui.playback.viewmodel.PlaylistInfo
import com.xwray.groupie.Group

class PlaylistDataSourceFactory(
    private val fanshipApi: RxFanship,
    private val convert: (Playlist) -> List<Group>,
    private val initialData: List<Group>,
    private val playlistInfo: PlaylistInfo,
    val liveDataSource: MutableLiveData<PlaylistDataSource>
) : DataSource.Factory<String, Group>() {

    /**
     * Every new source starts again from the same initial groups and cursors.
     */
    override fun create(): DataSource<String, Group> {
        return PlaylistDataSource(fanshipApi, convert, initialData, playlistInfo).also {
            // postValue lets create run off the main thread while observers get the newest source.
            liveDataSource.postValue(it)
        }
    }
}
