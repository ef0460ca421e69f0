package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/** Optional features of a play-info response, e.g. loudness normalization. */
class ExternalFeatures(
    @Expose val loudnessNormalization: ExternalFeature? = null
)
