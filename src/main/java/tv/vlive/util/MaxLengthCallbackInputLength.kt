package tv.vlive.util

import android.text.InputFilter
import android.text.Spanned

/**
 * EditText최대길이를 유니코드 단위로 입력하도록
 * 콜백을 제공
 */
class MaxLengthCallbackInputLength(private val maxLength: Int,
                                   private val callback: (() -> Unit)? = null) : InputFilter {

    /**
     * 입력하려는 문자길이가 최대길이를 넘어가는경우 Truncate하는 역할을함.
     */
    private fun truncateToMaxLength(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Source is the string being added EXCLUDING any dest string that may be
        // replaced if a range of source was selected and replaced by input
        // text
        var result: CharSequence? = null
        // Room left after the replaced range is removed, e.g. maxLength 10, dest length 8,
        // replacing 2 chars gives keep 4.
        val keep = maxLength - (dest.length - (dend - dstart))
        if (keep <= 0) {
            result = ""
        } else if (keep >= end - start) {
            // Null tells the framework to accept the source unchanged.
            result = null
        } else {
            result = source.subSequence(start, start + keep)
            // Cut at character boundaries so a surrogate pair is not split
            if (Character.isHighSurrogate(result[result.length - 1])) {
                if (result.length == 1) {
                    result = ""
                } else {
                    result = result.subSequence(0, result.length - 1)
                }
            }
        }
        return result
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val truncatedText = truncateToMaxLength(source, start, end, dest, dstart, dend)

        // 길이 제한에꺼져서 실제 입력되는 문자열변화가 있는경우에만 콜백을 호출합니다.
        if (truncatedText != null) {
            callback?.invoke()
        }
        return truncatedText
    }
}
