package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Non-null source may still come back null from Gson if the key is missing.
 */
class Thumbnail(
        @Expose val time: Double,
        @Expose val source: String
)
