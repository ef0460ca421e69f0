package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * When the "purchased" key is missing, the default false is used.
 */
@JsonClass(generateAdapter = true)
class CheckPurchased(val purchased: Boolean = false)
