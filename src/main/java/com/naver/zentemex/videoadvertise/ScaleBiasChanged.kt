package com.naver.zentemex.videoadvertise

/**
 * Callback carrying a new scale bias value as a Float.
 */
fun interface ScaleBiasChanged {

    fun onScaleBiasChanged(scaleBias: Float)
}
