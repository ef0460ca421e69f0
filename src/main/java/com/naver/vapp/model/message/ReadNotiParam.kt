package com.naver.vapp.model.message

import com.squareup.moshi.JsonClass

/**
 * Moshi generates ReadNotiParamJsonAdapter for this class; "read" defaults to true when absent.
 */
@JsonClass(generateAdapter = true)
data class ReadNotiParam(val read: Boolean = true)
