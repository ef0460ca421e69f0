package com.naver.zentemex.utils

/**
 * Mutable width and height pair.
 */
data class Size(
    /**
     * Get the width of the size.
     * @return width
     */
    var width: Int,

    /**
     * Get the height of the size.
     * @return height
     */
    var height: Int
)
