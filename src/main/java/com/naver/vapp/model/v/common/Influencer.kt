package com.naver.vapp.model.v.common

/**
 * The defaults apply only when Kotlin constructs the object; Gson may skip them when fields are
 * missing.
 */
data class Influencer(
    val interlocked: Boolean = true,
    val destinationUrl: String = ""
)
