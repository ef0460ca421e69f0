package com.naver.zentemex.api.playinfo.dash

/**
 * Piece.
 *
 * @property width Width of the piece.
 * @property height Height of the piece.
 * @property intervalType Type of the interval.
 * @property interval Interval value.
 */
data class Piece(
    val width: Int = 0,
    val height: Int = 0,
    val intervalType: String? = null,
    val interval: Long = 0
)
