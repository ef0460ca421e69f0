package com.naver.vapp.ui.globaltab.discover

import com.naver.vapp.model.Recent

/**
 * Holds either a loaded page or the failure; normally only one is set.
 */
data class DiscoverData(
    val recent: Recent? = null,
    val error: Throwable? = null
)
