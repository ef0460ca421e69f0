package com.naver.vapp.model.v.common

/**
 * representVideoSeq is nullable, so callers must handle a missing sequence.
 */
class AuthVideo(
    val packageProductId: String,
    val name: String,
    val representVideoSeq: Int?
)
