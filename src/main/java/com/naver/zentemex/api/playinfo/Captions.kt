package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * captionLang is a single string kept beside the full list of Caption entries.
 */
class Captions(
    @Expose
    val captionLang: String,
    @Expose
    val list: List<Caption>
)
