package com.naver.vapp.ui.channeltab.writing.textstyle.styler

import android.text.Spannable
import com.naver.vapp.ui.channeltab.writing.textstyle.TextStyleDetector
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan

/**
 * Adds or removes links. A new link takes the color of the text it covers and reports clicks to
 * the HyperlinkStyleAware set on this styler; the url comes from setUrl.
 */
class HyperlinkStyler : AbstractStyler<HyperlinkSpan>() {

    private var refreshColor: Int? = null

    override fun getSpanClass(): Class<HyperlinkSpan> = HyperlinkSpan::class.java

    override fun createStyle(): HyperlinkSpan =
        HyperlinkSpan(refreshColor ?: TextStyleDetector.getInstance().getAppliedStyle(EMPTY, 0, 0)) { view, url ->
            hyperlinkStyleAware?.onHyperlinkClicked(view, url)
        }

    override fun matchesStyle(characterStyle: HyperlinkSpan): Boolean = true

    override fun findSpans(spannable: Spannable, start: Int, end: Int): Array<HyperlinkSpan>? =
        spannable.getSpans(start, end, HyperlinkSpan::class.java).takeIf { it.isNotEmpty() }

    /**
     * Sets the links over start..end again with the color their text has now, after a color
     * change; each keeps its range and url.
     */
    fun refreshSpans(spannable: Spannable, start: Int, end: Int) {
        spannable.getSpans(start, end, HyperlinkSpan::class.java).forEach { span ->
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            spannable.removeSpan(span)
            refreshColor = TextStyleDetector.getInstance().getAppliedStyle(spannable, spanStart, spanEnd)
            val refreshed = createStyle().apply { url = span.url }
            refreshColor = null
            spannable.setSpan(refreshed, spanStart, spanEnd, flags)
        }
    }

    companion object {
        private val EMPTY = android.text.SpannableString("")
    }
}
