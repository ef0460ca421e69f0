package com.naver.vapp.shared.util

import android.os.Build
import java.util.regex.Pattern

object PatternUtils {
    private const val SPACE = " "
    private const val HYPHEN = "-"
    private val separators = listOf(SPACE, HYPHEN)
    private val spaces = listOf(SPACE)

    /**
     * Checks one UTF-16 char, so ideographs outside the Basic Multilingual Plane (surrogate pairs)
     * never match their block here.
     */
    private fun isCjk(c: Char) = Character.UnicodeBlock.of(c).let {
        it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C ||
                it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D ||
                it == Character.UnicodeBlock.CJK_COMPATIBILITY ||
                it == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                it == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                it == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT ||
                it == Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT ||
                it == Character.UnicodeBlock.CJK_STROKES ||
                it == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                it == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
                it == Character.UnicodeBlock.ENCLOSED_IDEOGRAPHIC_SUPPLEMENT ||
                it == Character.UnicodeBlock.KANGXI_RADICALS ||
                it == Character.UnicodeBlock.IDEOGRAPHIC_DESCRIPTION_CHARACTERS
    }

    /**
     * Narrower than isCjk: only the basic unified ideographs block, kana, full/half-width forms
     * and CJK punctuation.
     */
    private fun isJapaneseOrCjk(c: Char) = Character.UnicodeBlock.of(c).let {
        it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                it == Character.UnicodeBlock.HIRAGANA ||
                it == Character.UnicodeBlock.KATAKANA ||
                it == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                it == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                it == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
    }

    fun containsFullWidth(text: String): Boolean {
        // Full-width a-z, 0-9, A-Z and a katakana range; a single hit anywhere makes the result
        // true.
        val pattern =
            "[\uFF41-\uFF5A]|[\uFF10-\uFF19]|[\uFF21-\uFF3A]|[\u30A1-\u30FC]".toRegex()
        return pattern.find(text) != null
    }

    // 알파벳 대소문자 & 하이픈 사용
    fun isAlphabetic(str: String): Boolean {
        var tempString = str
        // Spaces and hyphens are removed before matching, so "Mary-Jane Lee" passes; a string of
        // only separators becomes empty and fails because of the "+".
        separators.forEach { tempString = tempString.replace(it, "") }
        val pattern = "[a-zA-Z]+$"
        // matches() needs the whole string to fit, so the trailing "$" adds nothing.
        return Pattern.compile(pattern).matcher(tempString).matches()
    }

    // blank, or only ASCII letters, digits, spaces and common symbols
    fun isSimpleText(str: String): Boolean {
        if (str.isBlank()) return true
        // matches() applies the character class to the whole string, not to a substring.
        val pattern = "[‧$&+,:;=\\\\?@#|/'<>.^*()%!\\-|0-9|a-z|A-Z_ ]*"
        return Pattern.compile(pattern).matcher(str).matches()
    }

    fun isAllowedText(str: String): Boolean {
        if (str.isBlank()) return true
        return isSimpleText(str) || containsFullWidth(str)
    }

    fun isCjkOrAllowed(text: String): Boolean {
        // Each char is tested on its own as a one-char string; an empty text returns true.
        return text.all { isCjk(it) or isJapaneseOrCjk(it) or isAllowedText("$it") }
    }

    fun isHangulJamo(str: String): Boolean {
        var tempString = str
        // Only spaces are removed here, so a hyphen makes the check fail.
        spaces.forEach { tempString = tempString.replace(it, "") }
        val pattern = "^[ㅏ-ㅣㄱ-ㅎ가-힣]+$"
        return Pattern.compile(pattern).matcher(tempString).matches()
    }

    fun isLettersOrHangul(str: String): Boolean {
        var tempString = str
        (separators + spaces).forEach { tempString = tempString.replace(it, "") }
        val pattern = "[a-zA-Z가-힣ㅏ-ㅣㄱ-ㅎ]+$"
        return Pattern.compile(pattern).matcher(tempString).matches()
    }

    fun isHangulSyllables(str: String): Boolean {
        var tempString = str
        spaces.forEach { tempString = tempString.replace(it, "") }
        val pattern = "^[가-힣]+$"
        return Pattern.compile(pattern).matcher(tempString).matches()
    }

    fun isDigits(str: String): Boolean {
        val pattern = "^[0-9]+$"
        return Pattern.compile(pattern).matcher(str).matches()
    }

    fun isNumberList(list: List<String>): Boolean {
        list.forEach {
            // The isEmpty check is explicit; an empty list returns true.
            if (it.isEmpty() || !isDigits(it)) return false
        }
        return true
    }

    fun isHanOnly(text: String): Boolean {
        // Walks code points, not chars, so a supplementary ideograph counts as one unit; empty
        // text returns true.
        var isNotCjkIdeograph = false
        var i = 0
        while (i < text.length) {
            // Get the Unicode code point at the given index
            val codePoint = text.codePointAt(i)
            // Move the index forward by the number of UTF-16 code units
            i += Character.charCount(codePoint)
            // Check if the code point is a CJK Unified Ideograph (Han)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // UnicodeScript needs API 24; older devices fall back to isIdeographic.
                isNotCjkIdeograph = Character.UnicodeScript.of(codePoint) != Character.UnicodeScript.HAN
                if (isNotCjkIdeograph)
                    return false
            } else {
                isNotCjkIdeograph = !Character.isIdeographic(codePoint)
                if (isNotCjkIdeograph)
                    return false
            }
        }
        return true
    }

    fun isJapaneseText(text: String): Boolean {
        return text.all { isJapaneseOrCjk(it) }
    }

    fun isHangulOnly(text: String): Boolean {
        // Per-char block test; empty text returns true.
        return text.all { Character.UnicodeBlock.of(it).let { block ->
            (block == Character.UnicodeBlock.HANGUL_JAMO
                          || block == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
                          || block == Character.UnicodeBlock.HANGUL_SYLLABLES) }
        }
    }

    fun isBlankOrShort(text: CharSequence?): Boolean {
        // Null or blank is true; otherwise true only for fewer than 3 chars that are letters once
        // separators are removed.
        return text == null || text.isBlank() || (text.length < 3 && isAlphabetic(text.toString()))
    }

    fun isValidName(name: String?): Boolean {
        return name != null && (name.isNotBlank() && (PatternUtils.isAlphabetic(name) || PatternUtils.isHangulSyllables(name)))
    }

    fun toHalfWidth(input: String?): String {
        if (input == null) return ""
        val fullWidthPattern = "[\uFF41-\uFF5A]|[\uFF10-\uFF19]|[\uFF21-\uFF3A]".toRegex()
        val halfWidthPattern = "[a-zA-Z0-9 ]+$".toRegex()
        val charArray = input.toCharArray()
        val halfCharArray = mutableListOf<Char>()

        charArray.forEach {
            when {
                // Full-width forms sit 0xFEE0 above ASCII: U+FF41 minus 0xFEE0 is U+0061 'a'.
                fullWidthPattern.matches(it.toString()) -> halfCharArray.add(it - 0xFEE0)
                it == '\u3000' -> halfCharArray.add(' ') // full-width space
                // Only ASCII letters, digits and space are kept.
                halfWidthPattern.matches(it.toString()) -> halfCharArray.add(it) // other characters are dropped
            }
        }
        return halfCharArray.toCharArray().concatToString()
    }
}
