package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Properties of an external feature (loudness normalization).
 * {
"mode": string,
"targetLoudness": float
}
 */
class Property(
    @Expose val mode: String?,
    @Expose val targetLoudness: Float?
)
