package com.naver.vapp.base.widget

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan

import java.util.regex.Pattern

// 이 파일은 CharSequence, Spannable 관련 부가 기능을 제공하기 위한 확장 함수들로 구성되어 있습니다.

/**
 * 리플렉션으로 스팬을 제거할지 여부를 나타내는 변수
 * 리플렉션 호출 중 예외가 발생하면 false 로 바뀌고, 이후에는 일반 removeSpan 만 사용합니다.
 */
private var useReflectionRemoval = true

/**
 * 개행문자('\n')를 기준으로 마지막 끝 인덱스를 반환합니다.
 */
fun CharSequence.findLineEnd(index: Int): Int {
    // 길이가 0일땐 nothing.
    if (length == 0) {
        return 0
    }

    // 입력된 index가 범위 내의 index. 즉, 현재 글씨 위치 찾기
    return if (index < this.length) {
        // Starts at length so a last line without a newline ends at the text end.
        var ret = length
        // Loop variable i is an exclusive end, so the result points just past the newline.
        // Example: "ab\ncd" with index 0 gives 3, the start of the next line.
        for (i in index+1..this.length) {
            if (this[i-1] == '\n') {
                ret = i
                break
            }
        }
        ret
    } else {
        // 그 외는 해당 스크립트 길이만큼 반환
        this.length
    }
}

/**
 * 개행문자('\n')를 기준으로 첫 스타트 인덱스를 반환합니다.
 */
fun CharSequence.findLineStart(index: Int): Int {
    // Index 0 or below is already at a line start.
    if (index < 1 || length == 0) {
        return 0
    }

    var ret = 0
    // Scans back from the character before index. Example: "ab\ncd" with index 4 finds the newline
    // at 2 and returns 3.
    for (i in index downTo 1) {
        if (this[i-1] == '\n') {
            ret = i
            break
        }
    }
    return ret
}

/**
 * 현재 지정한 위치에 적용된 스타일이 있는가?
 * (텍스트 끝이 아닌 위치에서 그 위치에서 끝나는 스팬은 제외)
 */
fun Spannable.isInList(position : Int): Boolean {
    val allSpans: Array<CharacterStyle> = this.getSpans(position, position, CharacterStyle::class.java)
    val listOfSpans = allSpans
        .filterNot { position != this.length && this.getSpanEnd(it) == position }
        .toMutableList()

    return listOfSpans.size > 0
}

/**
 * 현재 상태에서 중복된 스팬 스타일 제거 함수
 * 제거 기준:
 * 1. 같은 시작/끝 인덱스
 * 2. 같은 클래스 타입
 */
fun Spannable.removeDuplicatedSpan() {
    // Keeps only the last span seen per class, so only neighbours in getSpans order are compared.
    val seen = LinkedHashMap<Class<*>, CharacterStyle>()

    // 현재 모든 스팬 조회
    val spans = this.getSpans(0, this.length, CharacterStyle::class.java)
    spans.forEach { span ->
        // 같은 클래스가 있는경우

        seen[span::class.java]?.let {

            // 같은 타입이면서 시작/끝 인덱스가 같은 경우
            val span2 : CharacterStyle?
            if (!this.isSameRangeAndType(it, span)) {
                span2 = null
            } else {
                span2 = it
            }

            span2?.apply {

                // 이전 스팬 제거
                try {
                    // Removes the earlier span (it) and keeps the current one, which becomes the
                    // new entry below.
                    this@removeDuplicatedSpan.removeSpan(it)
                }catch (e: Exception) {

                }
            }
        }

        // Runs whether or not a duplicate was found, so the latest span of each class is the next
        // comparison target.
        seen[span::class.java] = span

    }
}

/**
 * 같은 시작/끝 인덱스인지 비교 (둘 다 StyleSpan 이면 스타일 값까지 비교)
 */
fun Spannable.isSameRangeAndType(a: CharacterStyle, b: CharacterStyle) : Boolean {
    // 비교 a, b가 둘다 StyleSpan 이면 스타일 값도 같아야 함
    if(a is StyleSpan && b is StyleSpan) {
        if(this.getSpanStart(a) != this.getSpanStart(b) ||
                this.getSpanEnd(a) != this.getSpanEnd(b) ||
                a.style != b.style) {
            return false
        }
    } else {
        if(this.getSpanStart(a) != this.getSpanStart(b) ||
                this.getSpanEnd(a) != this.getSpanEnd(b)) {
            return false
        }
    }
    return true
}


/**
 * 완전히 다른 스팬의 형제인지
 * 예)
 * StyleSpan (BOLD) vs StyleSpan (ITALIC) -> 다른 스팬 (false)
 * StyleSpan (BOLD) vs StyleSpan (BOLD) -> 같은 스팬 (true)
 * StyleSpan (BOLD) vs UnderlineSpan -> 다른 스팬 (false)
 */
fun isSameSpanType(a: CharacterStyle, b: CharacterStyle) : Boolean  {
    if(a is StyleSpan && b is StyleSpan) {
        // Two StyleSpans match only with the same style value, so BOLD and ITALIC are kept apart.
        return (a.style == b.style)
    } else {
        return a::class == b::class
    }
}

/**
 * isSameSpanType 기준으로 중복을 제거한 스타일 배열을 반환합니다.
 */
fun distinctStyles(styles: Array<CharacterStyle>) : Array<CharacterStyle> {
    val distinctStyles = mutableListOf<CharacterStyle>()

    // The first span of each kind wins and input order is kept. This is quadratic in the array
    // size.
    styles.forEach { styleA ->
        if(distinctStyles.firstOrNull{styleB -> isSameSpanType(styleA, styleB) } == null) {
            distinctStyles.add(styleA)
        }
    }

    return distinctStyles.toTypedArray()
}

/**
 * 삭제될 범위(start ~ start + count)에 걸친 스팬들을 제거합니다.
 * 스팬이 많을 때는 리플렉션으로 중간 스팬들을 SPAN_INTERMEDIATE 플래그와 함께 제거하고,
 * 마지막 스팬만 일반 removeSpan 으로 제거합니다.
 */
fun Spannable.removeListBeforeDeletion(start: Int, count: Int) {
    if (count == 0) {
        return
    }

    val end = start + count
    // The first span found in the range is always kept; only the rest are removed.
    val spans = this.getSpans(start, end, CharacterStyle::class.java).drop(1)
    // The reflective path runs only for more than 10 spans and stays off for good after one
    // failure.
    if (useReflectionRemoval && spans.size > 10) {
        try {
            val removeSpanMethod = SpannableStringBuilder::class.java.getMethod("removeSpan", Any::class.java, Int::class.java)
            spans.dropLast(1).forEach {
                // SPAN_INTERMEDIATE lets the text defer span-change work until a removal without
                // that flag.
                removeSpanMethod.invoke(this, it, Spanned.SPAN_INTERMEDIATE)
            }
            // The last plain removal ends the intermediate batch.
            this.removeSpan(spans.last())
        } catch (e: Exception) {
            useReflectionRemoval = false
            // Spans already removed before the failure are removed again; this call has to
            // tolerate that.
            spans.forEach { this.removeSpan(it) }
        }
    } else {
        spans.forEach { this.removeSpan(it) }
    }
}

/**
 * 정규식에 매칭되는 부분이 없어질 때까지 제거한 결과를 반환합니다.
 */
fun Spannable.removeRegex(regex: String): SpannableStringBuilder {
    val matcher = Pattern.compile(regex).matcher(this)
    return if (matcher.find()) {
        // Repeats because removing matches can join pieces into new matches. Matches are deleted
        // from a copy of this text, so its spans are kept.
        val builder = SpannableStringBuilder(this)
        var offset = 0
        do {
            builder.delete(matcher.start() - offset, matcher.end() - offset)
            offset += matcher.end() - matcher.start()
        } while (matcher.find())
        builder.removeRegex(regex)
    } else {
        SpannableStringBuilder(this)
    }
}

/**
 * 범위 내에서 길이가 0이 된 스팬을 제거합니다.
 */
fun Spannable.removeZeroLengthSpan(start: Int, end: Int) {
    for (span in this.getSpans(start, end, CharacterStyle::class.java)) {
        val spanFlags = this.getSpanFlags(span)
        val spanStart = this.getSpanStart(span)
        val spanEnd = this.getSpanEnd(span)
        // Getters return -1 for spans no longer attached, so those are skipped.
        if (spanStart != -1 && spanEnd != -1 && spanStart == spanEnd &&
                ((spanFlags and 0x22) == 0x22 || (spanFlags and 0x11) == 0x11)) {
            try {
                this.removeSpan(span)
            } catch (e: Exception) {

            }
        }
    }
}
