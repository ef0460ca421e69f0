package com.naver.zentemex.analytics

internal object ScaleBiasScreenMode
    : Function1<Float, ScreenMode> {

    // A bias of 1 or more counts as full screen, anything lower as normal.
    internal fun Float.toScreenMode(): ScreenMode =
            if (this >= 1f) ScreenMode.FULL else ScreenMode.NORMAL

    override fun invoke(scaleBias: Float): ScreenMode =
            scaleBias.toScreenMode()
}
