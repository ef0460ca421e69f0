package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

class ContentUri @JvmOverloads constructor(
    @Expose
    val url: String,
    @Expose
    val xtd: Long? = null
)
