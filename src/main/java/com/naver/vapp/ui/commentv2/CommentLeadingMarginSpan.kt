package com.naver.vapp.ui.commentv2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import com.naver.vapp.shared.extension.dpToPx

/**
 * TextView에서 TextView 이외의 View를 지정한 라인 수 만큼 침범했을때 사용.
 * LeadingMarginSpan.LeadingMarginSpan2를 구현.
 */
class CommentLeadingMarginSpan(val lines: Int = 1, val margin: Int = dpToPx(100)) :
    LeadingMarginSpan.LeadingMarginSpan2 {
    /**
     * Only lines flagged first get the full margin; all later lines get zero, so text wraps back
     * to the left edge once past the overlapping view.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return if (first) margin else 0
    }

    /**
     * Android treats this many leading lines as "first", so this count decides how many lines are
     * indented by margin.
     */
    override fun getLeadingMarginLineCount(): Int {
        return lines
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {

    }
}
