package com.naver.vapp.model.v.common

import com.google.gson.annotations.SerializedName

/**
 * Advertisement data read from JSON by Gson.
 */
class Advertisement {

    @SerializedName("brands")
    private val _brands: List<String>? = null
    /**
     * Never null for callers; a missing "brands" key gives a new empty list on each read.
     */
    val brands: List<String> get() = _brands ?: ArrayList()
}
