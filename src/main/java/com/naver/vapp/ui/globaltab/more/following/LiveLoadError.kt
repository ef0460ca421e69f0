package com.naver.vapp.ui.globaltab.more.following

import androidx.arch.core.util.Function

import com.naver.vapp.base.paging.NetworkState

/**
 * Maps a NetworkState to its error for liveLoadError.
 */
object LiveLoadError : Function<NetworkState, Throwable> {
    override fun apply(input: NetworkState) = input.error
}
