package com.naver.vapp.shared.util

import android.text.InputFilter
import android.text.Spanned

class MaxLengthCallbackInputLength
/**
 * Constructor
 *
 * @param maxLength  입력 가능한 최대 길이
 * @param callback 문자 입력 후 길이를 넘었을 경우의 콜백처리
 */
(private val maxLength: Int, private val callback: (() -> Unit)? = null) : InputFilter {
    /**
     * 문자열 사이즈만 체크 for 이모티콘처리이슈
     *
     * @param source Char sequence containing text to be input
     * @param start Char sequence start
     * @param end Char sequence end
     * @param dest Char sequence destination
     * @param dstart start of destination text in character units
     * @param dend end of destination text in character units
     * @return null means accept, "" means rejected
     */
    private fun clipSource(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // dropLen is the length dest keeps after the replaced range [dstart, dend) is removed. For
        // example, with dest length 10, range 3..5 and maxLength 10, dropLen is 8 and allowLen is
        // 2.
        val dropLen = dest.length - (dend - dstart)
        var allowLen = maxLength - dropLen

        // No room is left, so the whole input is rejected.
        if (allowLen <= 0) {
            return ""
        }
        // The input fits completely, so it is accepted unchanged.
        if (allowLen >= end - start) {
            return null
        }

        // From here allowLen is an absolute end index into source. With start 4 and 2 chars
        // allowed, the input is cut at index 6.
        allowLen += start
        // ignore surrogate pair when cut text
        if (Character.isHighSurrogate(source[allowLen - 1])) {
            // Stepping back one char keeps a surrogate pair whole. If that leaves nothing, the
            // input is rejected.
            allowLen--
            if (allowLen == start) {
                return ""
            }
        }
        return source.subSequence(start, allowLen)
    }

    /**
     * Filter 시 maximum 콜백/길이제한.
     *
     * @param source Char sequence containing text to be input
     * @param start Char sequence start
     * @param end Char sequence end
     * @param dest Char sequence destination
     * @param dstart start of destination text in character units
     * @param dend end of destination text in character units
     * @return null means accept, "" means rejected
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val resultSource = clipSource(source, start, end, dest, dstart, dend)
        // The callback fires whenever input is clipped or rejected, and never when input is
        // accepted unchanged.
        if (resultSource != null) {
            callback?.invoke()
        }
        return resultSource
    }
}
