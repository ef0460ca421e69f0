package com.naver.zentemex

data class Frame(
    val id: String = "",
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val zOrder: Int = 0
) {
    companion object {
        /**
         * Shared instance equal to any Frame built with all defaults.
         */
        val EMPTY = Frame()
    }
}
