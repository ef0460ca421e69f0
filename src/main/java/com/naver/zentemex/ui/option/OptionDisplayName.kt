package com.naver.zentemex.ui.option

/**
 * Unused labels stay empty, so callers can check for blanks instead of nulls.
 */
data class OptionDisplayName(
    val text: String = "",
    val label1: String = "",
    val label2: String = "",
    val label3: String = "",
)
