package com.naver.vapp.base.widget.vfan.board

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.util.MemberReferTagUtil
import com.naver.vapp.shared.extension.setTextColorResId
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.StringUtility

class CommentBodyTextView : AppCompatTextView {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    private val logLazy = lazy { Logger.forClass(Companion.javaClass) }
    var onDispatchLinkMovementClicked: (() -> Unit)? = null
    var onReadMoreClicked: (() -> Unit)? = null
    private var collapseEnabled = false
    private var readMoreExpanded = false
    var darkTheme = false
        set(value) {
            // Text colour follows the theme at assignment; setting the same value again reapplies
            // it.
            if (!value) {
                setTextColorResId(R.color.V9)
            } else {
                setTextColorResId(R.color.El)
            }
            field = value
        }

    @ColorRes
    fun getMoreTextColor(): Int {
        return if (!darkTheme) R.color.ia else R.color.Kl
    }

    private var fullBodyTextValue: String = ""

    var fullBodyText: String
        get() = fullBodyTextValue
        set(value) {
            fullBodyTextValue = value
        }

    fun enableCollapse(enable: Boolean) {
        collapseEnabled = enable
    }

    fun setReadMoreExpended(expended: Boolean) {
        readMoreExpanded = expended
    }

    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        start: Int,
        end: Int,
        flags: Int,
        url: String
    ) {
        // Rejects empty or out-of-range spans; setSpan would throw on them, so they are only
        // logged.
        if (start < end && start <= strBuilder.length && end <= strBuilder.length) {
            strBuilder.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    dispatchLinkMovement()
                }
            }, start, end, flags)
        } else {
            val length = strBuilder.length
            // Logs at most the first 20 characters of the content.
            val i = if (length > MAX_CHAR_LOG_STR) MAX_CHAR_LOG_STR else length
            logLazy.value.warn("makeLinkClickable error start:$start end:$end length:${strBuilder.length}.length content:${strBuilder.subSequence(0, i)}")
        }
    }

    private fun applyReadMore() {
        // Collapses only past five lines; maxLines is six while collapsed, so one more line than
        // the threshold can lay out before the cut.
        if (lineCount > MAX_COLLAPSED_LINES) {
            val toAppend = resources.getText(MORE_TEXT_RES)
            // Keeps the text up to the visible end of line index 4, so five lines of body stay
            // above the "more" label.
            val span = text.subSequence(0, layout.getLineVisibleEnd(4))
            val strBuilderMorePart = SpannableStringBuilder(span)
            // the "more" label goes on its own line
            strBuilderMorePart.appendln()
            strBuilderMorePart.append(toAppend)
            val onClickListener: (View) -> Unit = {
                readMoreExpanded = true
                setTextWrapper(fullBodyText)
                onReadMoreClicked?.invoke()
            }
            // The span covers only the appended label, so a tap elsewhere never expands the body.
            strBuilderMorePart.setSpan(
                MoreClickableSpan(ContextCompat.getColor(context, getMoreTextColor()), onClickListener),
                strBuilderMorePart.length - toAppend.length,
                strBuilderMorePart.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Links are rescanned because the truncated text is a new builder; a URL cut at the
            // truncation point matches only its kept part.
            val matcher = Patterns.WEB_URL.matcher(strBuilderMorePart)
            while (matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()
                val url: String = matcher.group()
                makeLinkClickable(strBuilderMorePart, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, url)
            }
            // Setting text here triggers another draw; hasReadMoreSpan then returns true, which
            // stops applyReadMore from running again.
            text = strBuilderMorePart
            movementMethod = CommentLinkMovementMethod
            requestLayout()
        }
    }

    private fun hasReadMoreSpan(): Boolean {
        val currentText = text
        val strBuilder = SpannableString.valueOf(currentText)
        val span = strBuilder.getSpans(0, text.length, MoreClickableSpan::class.java)
        return span.isNotEmpty()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Checked on attach and on every draw, since lineCount and layout are only usable once the
        // text has been laid out.
        if (collapseEnabled && !readMoreExpanded && !hasReadMoreSpan()) {
            applyReadMore()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (collapseEnabled && !readMoreExpanded && !hasReadMoreSpan()) {
            applyReadMore()
        }
    }

    fun dispatchLinkMovement() {
        onDispatchLinkMovementClicked?.invoke()
    }

    /**
     * Call again after changing collapse or expanded state, because maxLines is chosen only here.
     */
    fun setTextWrapper(text: String?) {
        maxLines = if (collapseEnabled && !readMoreExpanded) {
            DEFAULT_COLLAPSED_LINES
        } else {
            Int.MAX_VALUE
        }
        // Empty or null text clears the view but leaves fullBodyText as it was.
        if (TextUtils.isEmpty(text)) {
            setText("")
            return
        }
        // Keeps the raw, still-escaped input so expanding can rebuild the full body from it.
        fullBodyText = text ?: ""
        val decodedCommentText = StringUtility.unescapeHtml(text)
        val memberReferAdded = MemberReferTagUtil.getInstance().buildClickableText(decodedCommentText, darkTheme)
        val strBuilder = SpannableStringBuilder(memberReferAdded)
        val matcher = Patterns.WEB_URL.matcher(strBuilder)
        var hasWebUrl = false
        while (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            val url: String = matcher.group()
            makeLinkClickable(strBuilder, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, url)
            hasWebUrl = true
        }
        setText(strBuilder)
        // Without a link the movement method is cleared, so plain comments don't take link touch
        // handling.
        if (hasWebUrl) {
            movementMethod = CommentLinkMovementMethod
        } else {
            movementMethod = null
        }
    }

    companion object {
        private const val DEFAULT_COLLAPSED_LINES = 6
        const val MAX_COLLAPSED_LINES = 5
        @JvmField
        val MORE_TEXT_RES = R.string.Eq
        const val MAX_CHAR_LOG_STR = 20
    }
}
