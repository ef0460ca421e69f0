package com.naver.vapp.model.store.main

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from stripping this class, which the generated adapter constructs by name.
 */
@Keep
@JsonClass(generateAdapter = true)
data class StoreNewRelease (
        var latestReleaseTime: String?
)
