package com.naver.vapp.ui.playback.repository

import androidx.paging.PagedList

import com.xwray.groupie.Group

/**
 * Only defers to the base class at each boundary, so reaching either end or an empty list starts
 * no extra loading.
 */
class PlaylistBoundaryCallback : PagedList.BoundaryCallback<Group>() {
    override fun onItemAtEndLoaded(itemAtEnd: Group) {
        super.onItemAtEndLoaded(itemAtEnd)
    }

    override fun onItemAtFrontLoaded(itemAtFront: Group) {
        super.onItemAtFrontLoaded(itemAtFront)
    }

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
    }
}
