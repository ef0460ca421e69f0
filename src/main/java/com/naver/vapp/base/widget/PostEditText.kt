package com.naver.vapp.base.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.naver.vapp.R
import com.naver.vapp.base.util.keyboard.KeyboardManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.shared.vfan.Logger
import com.naver.vapp.ui.channeltab.writing.textstyle.TextModification
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan

import java.util.Collections

import kotlin.math.abs
import kotlin.math.min

open class PostEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ScalableEditText(context, attrs, defStyle) {

    private var postEditTextListener: PostEditTextListener? = null

    private var onKeyboardEventListener: OnKeyboardEventListener? = null

    val cursorY: Int
        get() = getYForPosition(selectionStart)

    private var currentPositionKey: Int = 0

    var editType: String? = null

    private val singleLineHeight: Int
        get() = (DimenCalculator.dpToPxCached(lineSpacingExtra) + textSize).toInt()

    private val httpTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    var listener: PostEditTextListener?
        get() = postEditTextListener
        set(postEditTextListener) {
            this.postEditTextListener = postEditTextListener
        }

    private val textWatcher: TextWatcher = object : TextWatcher {
        private var spanSnapshot: MutableMap<CharacterStyle, Span>? = null

        private fun adjustSpanAtCursor(spannable: Spannable, cursorPos: Int) {
            spannable.removeZeroLengthSpan(cursorPos, cursorPos)
            for (span in spannable.getSpans(cursorPos, cursorPos, CharacterStyle::class.java)) {
                if (spannable.getSpanStart(span) == cursorPos) {
                    // min() keeps the new start inside the text when the cursor is at the end.
                    val spanStart = min(length(), cursorPos + 1)
                    val spanEnd = spannable.getSpanEnd(span)
                    spannable.setSpan(span, spanStart, spanEnd, spannable.getSpanFlags(span))
                }
            }
        }

        private fun Spannable.collectSpans(
            start: Int,
            end: Int
        ): MutableMap<CharacterStyle, Span> {
            return mutableMapOf<CharacterStyle, Span>().apply {
                getSpans(start, end, CharacterStyle::class.java).forEach { style ->
                    if (getSpanStart(style) <= start && getSpanEnd(style) > end) {
                        return@forEach
                    }

                    put(
                        style,
                        Span(
                            start = getSpanStart(style),
                            end = getSpanEnd(style),
                            span = style,
                            flag = getSpanFlags(style)
                        )
                    )
                }
            }
        }

        private fun saveSpansBeforeChange(
            s: Spannable,
            start: Int,
            count: Int,
            after: Int
        ) {

            // A pure deletion leaves no snapshot, so restoreSpans returns early and the spans stay
            // as the framework left them.
            if (after == 0) {
                return
            }

            spanSnapshot = s.collectSpans(
                start = start,
                end = start + count
            )
        }

        private fun restoreSpan(s: Spannable, span: Span, start: Int, cursor: Int) {

            val rangeStart = span.start
            val rangeEnd = span.end
            val style = span.span
            val flagBits = span.flag

            val newStart: Int
            val newEnd: Int

            // hasFlag needs every bit of both constants, so this branch only matches a flag
            // carrying both; such spans are re-anchored to whole lines, starting from the line
            // that holds the earlier of the old start and the change start.
            if (span.hasFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE or Spanned.SPAN_INCLUSIVE_INCLUSIVE)) {
                newStart =
                    findLineStart(s, rangeStart.coerceAtMost(start))
                val lineEnd = s.findLineEnd(newStart.coerceAtMost(start))
                newEnd = lineEnd

            } else if (rangeStart > start) {
                if (span.hasFlag(Spanned.SPAN_INCLUSIVE_INCLUSIVE)) {
                    newStart = rangeStart.coerceIn(s.getSpanStart(style), s.length)
                } else {
                    newStart = rangeStart.coerceAtMost(s.getSpanStart(style))
                }

                newEnd =
                    if (newStart + 1 <= cursor && rangeEnd >= cursor) {
                        s.getSpanEnd(style)
                    } else {
                        rangeEnd.coerceAtMost(s.getSpanEnd(style))
                    }

            } else {
                // A span that began at or before the change is only restored when it ended before
                // the cursor, or exactly at it with the exclusive flag; otherwise it is left as
                // is.
                if (rangeEnd < cursor || (rangeEnd == cursor && span.hasFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))) {
                    newStart = s.getSpanStart(style)
                    newEnd = rangeEnd.coerceAtMost(s.getSpanEnd(style))
                } else {
                    return
                }
            }

            s.setSpan(style, newStart, newEnd, flagBits)
        }

        private fun moveSpanOnDelete(s: Spannable, span: Span, cursor: Int) {

            val rangeStart = span.start
            val rangeEnd = span.end
            val style = span.span
            val flagBits = span.flag

            val newStart: Int
            val newEnd: Int

            if (span.hasFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE or Spanned.SPAN_INCLUSIVE_INCLUSIVE)) {
                newStart = findLineStart(s, rangeStart)
                newEnd = s.findLineEnd(newStart)
            } else {
                if (rangeEnd <= cursor) {
                    // Old bounds are clamped to the shorter text after a deletion, so setSpan gets
                    // no out-of-range index.
                    newStart = rangeStart.coerceAtMost(s.length)
                    newEnd = rangeEnd.coerceIn(s.getSpanStart(style), s.length)
                } else {
                    // Spans starting at or past the cursor are not touched.
                    if (rangeStart >= cursor) {
                        return
                    }
                    // getSpanStart gives -1 once the span is no longer attached, so setSpan is
                    // skipped.
                    if (s.getSpanStart(style) == -1) {
                        return
                    }
                    newStart = rangeStart.coerceAtMost(s.getSpanStart(style))
                    newEnd = s.getSpanEnd(style)
                }
            }

            s.setSpan(style, newStart, newEnd, flagBits)
        }

        private fun restoreSpans(
            s: Spannable,
            start: Int,
            before: Int,
            count: Int
        ) {
            if (count == 0 || spanSnapshot == null) {
                return
            }

            // The end of the replaced region in the old text. For example, replacing 2 chars at 5
            // gives a cursor of 7, whatever the new count is.
            val cursor = start + before

            // Only spans still present in the inserted text are restored. Each one is dropped from
            // the snapshot so the loop below only moves what is left.
            s.getSpans(start, start + count, CharacterStyle::class.java)
                .forEach { style ->
                    val previousSpan = spanSnapshot!![style] ?: return@forEach
                    restoreSpan(s, previousSpan, start, cursor)
                    spanSnapshot!!.remove(style)
                }

            var spanQueue = spanSnapshot!!.values.toMutableList()

            // @ Move HyperLinkSpan to the last of queue
            val hyperLinkSpanIndices = spanQueue
                .mapIndexedNotNull { index, span ->
                    if (span.span is HyperlinkSpan) index else null
                }

            // Hyperlink spans are swapped toward the end of the queue so they are moved after the
            // other spans. When every entry is a hyperlink there is nothing to reorder.
            if (spanQueue.size > hyperLinkSpanIndices.size) {
                hyperLinkSpanIndices.forEach { idx ->
                    Collections.swap(spanQueue, idx, spanQueue.size - 1)
                }
            }

            spanQueue.forEach { span ->
                moveSpanOnDelete(s, span, cursor)
            }
        }

        override fun afterTextChanged(editable: Editable) {
            adjustSelectionForTrailingSpace(this@PostEditText, editable)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            if (s !is Spannable) {
                return
            }
            // Saving and restoring are gated on the same API level, so a snapshot is only read
            // where it was taken.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                saveSpansBeforeChange(
                    s = s,
                    start = start,
                    count = count,
                    after = after
                )
            }
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            if (s !is Spannable) {
                return
            }
            // @ 개행문자 탐색
            val has = s.indexOf(NEWLINE_CHAR, start, false) in start until (start + count)
            if (has) {
                // @ 변경분 안에 개행문자 존재하면 Span 적용하지 않음
                //   ex) 2개 이상의 텍스트 붙여넣기
                if (abs(count - before) > 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // span at start
                        adjustSpanAtCursor(s, start + count)
                    }
                }
                return
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    restoreSpans(
                        s = s,
                        start = start,
                        before = before,
                        count = count
                    )
                } catch (e: Exception) {
                    LogManager.e(TAG, "restoreSpans", e)
                }

                // The snapshot is cleared even when restoring throws, so a stale map never leaks
                // into the next edit.
                spanSnapshot = null
            }

            // Cleanup runs on the changed range after restoring, so spans collapsed by the edit
            // are dropped last.
            s.removeZeroLengthSpan(
                start = start,
                end = start + count
            )

            s.removeDuplicatedSpan()
        }

    }

    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val iBinder = v?.windowToken
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(iBinder, 0)
            return@OnEditorActionListener true
        }
        false
    }

    init {
        addTextChangedListener(httpTextWatcher)
        addTextChangedListener(textWatcher)

        setOnEditorActionListener(onEditorActionListener)

        if (attrs != null) {
            // Index 0 of the styleable holds the edit type that getYForPosition compares with
            // "post".
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.jx)
            editType = typedArray.getString(0)
        }
        // This listener takes the single editor-action slot after the one set above.
        setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val windowToken = v.windowToken
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    windowToken,
                    0
                )
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun findLineStart(s: CharSequence, index: Int): Int {
        // Index 0 and empty text both map to line start 0.
        if (index < 1 || s.isEmpty()) {
            return 0
        }
        // Scans back for the newline before index. For "ab\ncd" and index 4, s[3] is 'c' and s[2]
        // is '\n', so it returns 3.
        return (index downTo 1).firstOrNull { s[it - 1] == NEWLINE_CHAR } ?: 0
    }

    fun getYForPosition(position: Int): Int {
        var result = 0
        val layout = layout

        if (layout != null) {
            val line = layout.getLineForOffset(position)
            // Ascent is negative, so baseline plus ascent gives the line top. With a baseline of
            // 40 and an ascent of -30, the top is 10.
            result += layout.getLineBaseline(line)

            result += layout.getLineAscent(line)

            // Without a listener the value is made relative to the visible area by subtracting
            // scroll. With one, the listener offsets and this view's top are added instead.
            if (this.postEditTextListener == null) {
                var scrollY = scrollY

                if ("post" == editType) {
                    // For "post", the scroll of two enclosing ScrollViews is summed. If the parent
                    // chain does not have that shape, the cast fails and the view's own scrollY is
                    // used.
                    try {
                        val scrollViewHolder =
                            (this.parent.parent as ScrollView)

                        var postScrollY = scrollViewHolder.scrollY
                        val scrollView =
                            scrollViewHolder.parent!!.parent.parent as ScrollView
                        postScrollY += scrollView.scrollY
                        scrollY = postScrollY
                    } catch (e: Exception) {
                        // case not fit of post text
                    }

                }

                result -= scrollY
            } else {
                result += postEditTextListener!!.offsetTop
                result += top
                result += postEditTextListener!!.offsetBottom
            }
        }

        return result
    }

    /**
     * Selects the trailing space at the end of the text when it is the only
     * character of the last line and carries a style span.
     */
    fun adjustSelectionForTrailingSpace(
        editText: EditText,
        s: Editable?
    ) {
        // Empty or null text has no trailing char to check.
        if (s == null || s.isEmpty()) {
            return
        }

        // 1) LastCharIsTrailSpace
        if (s[s.length - 1] != ' ') {
            return
        }

        // 2) is LastCursorAtEOF
        if (editText.selectionEnd != s.length) {
            return
        }

        // 3) is there CharacterStyleSpan
        val spans = s.getSpans(
            s.length, s.length,
            CharacterStyle::class.java
        )
            .firstOrNull() ?: return

        // 4) the trailing space is the only character of the last line
        if (findLineStart(s, editText.selectionEnd) ==
            editText.selectionEnd - 1
        ) {
            // Selecting the lone space keeps it, and the span on it, in the selection at the end
            // of the text.
            editText.setSelection(s.length - 1, s.length)
        }
    }

    fun setCurrentPositionKey(positionKey: Int) {
        currentPositionKey = positionKey
    }

    fun setPostEditTextListener(postEditTextListener: PostEditTextListener?) {
        this.postEditTextListener = postEditTextListener
    }

    fun setOnKeyboardEventListener(onKeyboardEventListener: OnKeyboardEventListener?) {
        this.onKeyboardEventListener = onKeyboardEventListener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        Log.d("", "STICKER:onKeyPreIme=$keyCode")
        // Back is handed to the keyboard listener before the IME sees it, so the listener's result
        // decides whether it is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (onKeyboardEventListener != null) {
                return onKeyboardEventListener!!.onBackPressed()
            }
        }
        if (event.isShiftPressed && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (KeyEvent.ACTION_UP == event.action) {
                if (onKeyboardEventListener != null) {
                    onKeyboardEventListener!!.onShiftEnterPressed()
                    return true
                }
            } else {
                // The Shift+Enter down event is consumed, so no newline is typed and only the up
                // event fires the listener.
                return true
            }
        }
        // Without a listener, Shift+Enter up falls through to the default handling.
        return super.onKeyPreIme(keyCode, event)
    }

    fun setText(body: String?) {
        // Null clears the text; any other body is HTML-unescaped before display.
        if (body == null) {
            super.setText(null as CharSequence?)
            return
        }

        val unescapedBody = StringUtils.unescapeHtml(body)

        super.setText(unescapedBody)
    }

    data class Span(
        var start: Int,
        var end: Int,
        var span: CharacterStyle,
        var flag: Int
    ) {
        /**
         * True only when every bit of queryFlag is set in flag.
         */
        fun hasFlag(queryFlag: Int) = flag and queryFlag == queryFlag
    }

    interface OnKeyboardEventListener {
        fun onShiftEnterPressed(): Boolean

        fun onBackPressed(): Boolean

    }

    interface PostEditTextListener {

        val offsetTop: Int

        val offsetBottom: Int

        val isEditingEnabled: Boolean

    }

    interface ModifyAware {
        val modification: TextModification?
        fun onModificationApplied()
    }

    companion object {

        private const val TAG = "PostEditText"

        private const val NEWLINE_CHAR = '\n'

        // ###################################################
        //  BINDER
        // ###################################################
        @BindingAdapter("modifyAware")
        fun applyModification(editText: PostEditText, aware: ModifyAware) {
            aware.modification?.let {
                // With no text there is nothing to replace, and onModificationApplied is not
                // called.
                if (editText.text == null) {
                    return
                }
                logger.logDebugFormatted(
                    "# modifyText @[%s-%s]:  %s",
                    it.start, it.end, it.text
                )
                val editable = editText.text!!
                // replace edits the editable in place and the result is set back, so the text
                // watchers run for the change.
                editText.setText(editable.replace(it.start, it.end, it.text))

                // 3) move cursor
                val cursor = it.start + it.text.length
                // The cursor is placed after the inserted text, but only when that offset still
                // fits the text.
                if (cursor <= editText.length()) {
                    editText.setSelection(cursor)
                }
                aware.onModificationApplied()
            }
        }

        @BindingAdapter("shouldRequestFocus")
        fun applyShouldRequestFocus(editText: PostEditText, focus: Boolean) {
            if (focus) {
                // Delay 0 still goes through the keyboard manager's delayed path.
                val keyboardManager = KeyboardManager(editText.context,)
                keyboardManager.showKeyboardDelayed(editText, 0)
            } else {
                val keyboardManager = KeyboardManager(editText.context)
                keyboardManager.hideKeyboardForView(editText)
            }
        }

        // ###################################################
        //  LOG
        // ###################################################
        private val logger = Logger.forTag(TAG)
    }

}
