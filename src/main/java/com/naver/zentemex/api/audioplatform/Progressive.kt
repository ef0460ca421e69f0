package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

/**
 * Only fields marked Expose take part when Gson honours that annotation; both may be null.
 */
class Progressive @JvmOverloads constructor(
    @field:Expose
    val url: String? = null,

    @field:Expose
    val cdnUrl: String? = null
)
