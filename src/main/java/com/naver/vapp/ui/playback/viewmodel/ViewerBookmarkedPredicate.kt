package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.isViewerBookmarked

import io.reactivex.functions.Predicate

internal object ViewerBookmarkedPredicate : Predicate<FanshipApiException> {
    /**
     * Passes only exceptions whose isViewerBookmarked value is present, true or false.
     */
    override fun test(it: FanshipApiException) = it.isViewerBookmarked != null
}
