package com.naver.zentemex.analytics.pcpt.model

data class PctModelWrapper(
    val fullUrl: String,
    val data: PctModel,
    val isSnapshot: Boolean = false
) {
    /**
     * Classifies by the wrapped model's runtime type.
     */
    fun isPc(): Boolean = data is PlayCount
    fun isPt(): Boolean = data is PlayTime
}
