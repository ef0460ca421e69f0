package com.naver.vapp.ui.live

/**
 * Order runs from highest to lowest setting.
 */
enum class EncoderQuality
{
    FullHigh, High, Normal
}
