package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.isViewerBookmarked

import io.reactivex.functions.Function

internal object ViewerBookmarkedMapper : Function<FanshipApiException, Boolean> {
    /**
     * Throws on null, so it must only follow ViewerBookmarkedPredicate in the chain.
     */
    override fun apply(it: FanshipApiException): Boolean = it.isViewerBookmarked!!
}
