package com.naver.vapp.ui.live

enum class ScreenOrientation {
    Portrait, Landscape, ReversePortrait, ReverseLandscape;

    fun isLandscape() = this == Landscape || this == ReverseLandscape
    fun isPortrait() = this == Portrait || this == ReversePortrait
    /**
     * Clockwise rotation in degrees, e.g. ReverseLandscape is 270.
     */
    val degree: Int
        get() = when (this) {
            Portrait -> 0
            Landscape -> 90
            ReversePortrait -> 180
            ReverseLandscape -> 270
        }

    /**
     * Reverse variants map with their base, so ReversePortrait also yields "VERTICAL".
     */
    fun nameForApi() = if (this == Portrait || this == ReversePortrait) "VERTICAL" else "HORIZONTAL"
}
