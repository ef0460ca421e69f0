package com.naver.vapp.ui.channeltab.channelhome.board.content

/**
 * Width and height are paired with the size type string the media component is built with; VIDEO
 * is 330 by 185 and VLIVE_PLUS is 138 by 77.
 */
enum class MediaSizeType(val width: Int, val height: Int, val sizeType: String) {
    VIDEO(330, 185, "large"),
    VLIVE_PLUS(138, 77, "small")
}
