package com.naver.zentemex.utils

/**
 * Limited to ASCII ranges, unlike Char.isLetter, which also accepts non-Latin letters.
 */
fun Char.isAsciiLetter(): Boolean = this in 'a'..'z' || this in 'A'..'Z'
/**
 * Mixes the ASCII-only letter test with Char.isDigit, which still accepts Unicode digits.
 */
fun Char.isLetterOrDigit(): Boolean = isAsciiLetter() || isDigit()
