package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.playinfo.adSystemOf
import com.naver.zentemex.utils.HmacUri

/**
 * Ads come from adTagUrl only when this media has no ad request of its own. An existing non-empty
 * adRequest is always kept.
 */
internal fun Media.overrideAdRequestIfEmpty(adInformation: String?, adTagUrl: String?): Media {
    // With no tag url there is nothing to build, so the media is returned unchanged.
    if (adTagUrl.isNullOrEmpty()) {
        return this
    }
    // A null request and an empty request are treated the same way.
    return if (adRequest == null || adRequest?.isEmpty == true) {
        toBuilder()
                .setAdRequest(MediaAdRequest(
                        adSystem = adSystemOf(adInformation),
                        adTagUri = adTagUrl))
                .build()
    } else {
        this
    }
}

// An empty uri means there is no api to call
fun MediaApi.Detail.toHmacUri(): HmacUri? =
    uri.takeIf { it != Uri.EMPTY }?.let { HmacUri(it, hmacProvider) }
