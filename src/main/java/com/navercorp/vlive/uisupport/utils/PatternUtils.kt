package com.navercorp.vlive.uisupport.utils

import java.util.regex.Pattern

object PatternUtils {

    private const val SPACE = " "

    private const val HYPHEN = "-"

    private val ignoredSeparators = listOf(SPACE, HYPHEN)

    private val spaceSeparators = listOf(SPACE)

    fun containsWideChars(text: String): Boolean {
        // Matches fullwidth Latin letters and digits, plus katakana from U+30A1 through U+30FC.
        val p =
            Pattern.compile("[\uFF41-\uFF5A]|[\uFF10-\uFF19]|[\uFF21-\uFF3A]|[\u30A1-\u30FC]")
        return p.matcher(text).find()
    }

    fun isAlphabeticIgnoringSeparators(str: String): Boolean {
        var processed = str
        // Ignore space and hyphen
        for (ignored in ignoredSeparators) {
            // Spaces and hyphens are removed before matching, so "a-b c" passes. An input made
            // only of them becomes empty and fails the "+".
            processed = processed.replace(ignored, "")
        }
        val p =
            Pattern.compile("[a-zA-Z]+$")
        return p.matcher(processed).matches()
    }

    fun isHangulLetters(str: String): Boolean {
        var processed = str
        // Ignore spaces
        for (ignored in spaceSeparators) {
            processed = processed.replace(ignored, "")
        }
        val p =
            Pattern.compile("^[ㅏ-ㅣㄱ-ㅎ가-힣]+\$")
        return p.matcher(processed).matches()
    }

    fun isAlphabeticOrHangul(str: String): Boolean {
        var processed = str
        // Ignore space and hyphen
        val ignorables = ArrayList<String>()
        // Space appears in both lists; removing it twice has no further effect.
        ignorables.addAll(ignoredSeparators)
        ignorables.addAll(spaceSeparators)
        for (ignored in ignorables) {
            processed = processed.replace(ignored, "")
        }
        val p =
            Pattern.compile("[a-zA-Zㅏ-ㅣㄱ-ㅎ가-힣]+$")
        return p.matcher(processed).matches()
    }

    fun isHangulSyllables(str: String): Boolean {
        var processed = str
        // Ignore spaces
        for (ignored in spaceSeparators) {
            processed = processed.replace(ignored, "")
        }
        val p =
            Pattern.compile("^[가-힣]+\$")
        return p.matcher(processed).matches()
    }

    fun isDigits(str: String): Boolean {
        val p =
            Pattern.compile("^[0-9]+\$")
        return p.matcher(str).matches()
    }

    fun isValidCharacters(str: String): Boolean {
        // Blank input, including the empty string, counts as valid before the pattern is tried.
        if (str.isBlank()) {
            return true
        }
        val p =
            Pattern.compile("[\$&+,:;=\\\\?@#|/'<>.^*()%!\\-|0-9|a-z|A-Z_ ]*")
        return p.matcher(str).matches()
    }

    fun isEnglishOrHangulWord(s: String?): Boolean {
        if (s == null) {
            return false
        }
        // Null and blank input are rejected. Mixed English and Hangul fails, because each check
        // must match the whole string.
        return if (s.isBlank()) false else (isAlphabeticIgnoringSeparators(s)
            || isHangulSyllables(s))
    }

    /**
     * Null gives "". Fullwidth letters and digits and the ideographic space are converted; other
     * ASCII letters and digits are kept; every other char is dropped.
     */
    fun toHalfWidth(str: String?): String {
        if (str == null) {
            return ""
        }
        val p =
            Pattern.compile("[\uFF41-\uFF5A]|[\uFF10-\uFF19]|[\uFF21-\uFF3A]")
        val pOnlyEnglish =
            Pattern.compile("[a-zA-Z0-9]+$")
        val newChars = ArrayList<Char>()
        for (i in str.indices) {
            val c = str[i]
            when {
                p.matcher(c.toString()).matches() -> {
                    // Fullwidth forms sit 0xFEE0 (65248) above ASCII, e.g. U+FF41 - 65248 = 'a'.
                    newChars.add((c - 65248))
                }
                c == '\u3000' -> newChars.add(' ')
                pOnlyEnglish.matcher(c.toString()).matches() -> newChars.add(c)
            }
        }
        return String(newChars.toCharArray())
    }
}
