package tv.vlive.util

/**
 * Side of the screen the display cutout occupies, or IMMERSIVE and NONE for other layouts.
 */
enum class CutoutMode {
    LEFT, TOP, RIGHT, BOTTOM, IMMERSIVE, NONE
}
