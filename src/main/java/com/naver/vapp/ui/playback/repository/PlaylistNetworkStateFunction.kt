package com.naver.vapp.ui.playback.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistDataSource

/**
 * Stateless mapping from a data source to its network state, usable as a switchMap function.
 */
object PlaylistNetworkStateFunction : Function<PlaylistDataSource, LiveData<NetworkState>> {
    override fun apply(source: PlaylistDataSource): LiveData<NetworkState> = source.networkState
}
