package com.naver.vapp.ui.playback.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.vfan.post.Playlist
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistDataSource
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistDataSourceFactory
import com.naver.vapp.ui.playback.viewmodel.PlaylistInfo
import com.xwray.groupie.Group

import javax.inject.Inject

class PlaybackRepository @Inject constructor(
    private val fanshipApi: RxFanship
) {

    private val playlistDataSource = MutableLiveData<PlaylistDataSource>()

    fun requestPlaylist(
        initialVideoList: List<Group>,
        playlistInfo: PlaylistInfo, converter: (Playlist) -> List<Group>
    ): DataSourceResult<Group> {
        // The shared playlistDataSource holder is passed in so the factory can publish each source
        // it creates.
        val dataSourceFactory = PlaylistDataSourceFactory(
            fanshipApi, converter, initialVideoList, playlistInfo, playlistDataSource
        )

        // Pages of 20 items, with the next page requested when 6 items remain unseen.
        val pagedList = dataSourceFactory.toLiveData(
            config = Config(
                pageSize = 20,
                prefetchDistance = 6
            ),
            boundaryCallback = PlaylistBoundaryCallback()
        )

        // switchMap follows the newest data source, so network state keeps tracking after the
        // factory creates a new source.
        val networkState = Transformations.switchMap(dataSourceFactory.liveDataSource, PlaylistNetworkStateFunction)

        return DataSourceResult(pagedList, networkState)
    }
}
