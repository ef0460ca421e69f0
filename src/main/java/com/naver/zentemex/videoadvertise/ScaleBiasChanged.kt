package com.naver.zentemex.videoadvertise

/**
 * Callback carrying a new scale bias value as a Float.
 */
interface ScaleBiasChanged {

    fun onScaleBiasChanged(scaleBias: Float)
}
