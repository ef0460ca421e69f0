package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Non-null Int fields read as 0 under Gson when their JSON key is absent.
 */
class StreamTemplateBody(
        @Expose val bandwidth: Int,
        @Expose val resolution: String,
        @Expose val format: String,
        @Expose val version: Int,
        @Expose val mediaSequence: Int,
        @Expose val extInfos: List<Double>
)
