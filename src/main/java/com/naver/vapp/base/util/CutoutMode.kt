package com.naver.vapp.base.util

/**
 * Placement of display cutout handling; NONE means no cutout adjustment.
 */
enum class CutoutMode {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    IMMERSIVE,
    NONE
}
