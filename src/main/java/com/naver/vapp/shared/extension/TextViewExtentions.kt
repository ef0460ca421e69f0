package com.naver.vapp.shared.extension

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import java.util.regex.Pattern

// Splits the laid-out text into its first maxLine visible lines
private fun TextView.splitLinesOf(maxLine: Int, text: String): List<String> {
  // Requires the TextView to be laid out and to have at least maxLine lines, or layout access
  // fails.
  val lines = ArrayList<String>()
  for (index in 0 until maxLine) {
    val start = if (index == 0) 0 else layout.getLineVisibleEnd(index - 1)
    val end = layout.getLineVisibleEnd(index)
    lines.add(text.substring(start, end))
  }
  return lines
}

fun TextView.measureTextWidth(message: String?): Int {
  return when {
    // Null or empty text measures as 0, padding included.
    message.isNullOrEmpty() -> 0
    else -> {
      (paint.measureText(message) + paddingLeft + paddingRight + 0.5f).toInt()
    }
  }
}

fun String.removeWordWrap(): String {
    // Non-breaking spaces stop the layout from breaking lines at spaces.
    return replace(" ", "\u00A0")
}

fun TextView.setClickableUnderlinedText(
    fullText: String,
    underlineText: String,
    @ColorRes colorRes: Int,
    onUnderlineClick: () -> Unit
) {
  val sp = SpannableString(fullText)
  val clickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {
      onUnderlineClick()
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      ds.color = ContextCompat.getColor(this@setClickableUnderlinedText.context, colorRes)
    }
  }
  // Falls back to the whole text when underlineText is not found
  val spanStartIndex = fullText.indexOf(underlineText).let { start ->
    when {
      // When underlineText is missing the whole text becomes clickable.
      start < 0 -> {
        0 to fullText.length
      }
      else -> start to start + underlineText.length
    }
  }
  sp.setSpan(
      clickableSpan,
      spanStartIndex.first,
      if (spanStartIndex.second > fullText.length) fullText.length else spanStartIndex.second,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
  )
  movementMethod = LinkMovementMethod.getInstance()
  setText(sp)
}

fun EditText.setMaxLength(maxLength: Int) {
  // Any existing LengthFilter is dropped so that only the new limit applies; other filters are
  // kept in order.
  val filters = filters?.let {
    ArrayList<InputFilter>().also { result ->
      for (filter in it) {
        if (filter !is InputFilter.LengthFilter) result.add(filter)
      }
    }
  } ?: ArrayList()
  filters.add(InputFilter.LengthFilter(maxLength))
  setFilters(filters.toTypedArray())
}

fun TextView.setReadMore(
    text: String,
    maxLine: Int,
    moreText: String,
    @ColorRes moreColor: Int,
    onClickMore: () -> Unit
) {
  // The tag holds the last text given, so a repeated call with the same text skips the re-layout
  // and keeps any expanded state.
  if (tag == null || tag != text) {
    tag = text
    setText(text)

    OneShotPreDrawListener.add(this) {
      val fullText = getText().toString()
      // The text is truncated only once the layout is known, which is why this runs in a pre-draw
      // callback.
      if (lineCount >= maxLine) {
        val lineEndIndex = layout.getLineVisibleEnd(maxLine - 1)
        var text = ""
        var out = 0
        // Keeps whole lines until the last visible one, which is shortened to make room for moreText
        for (line in splitLinesOf(maxLine, fullText)) {
          // The +1 counts the line break between lines; the line that reaches the end of the last
          // visible line receives moreText.
          out += line.length + 1
          if (out < lineEndIndex) {
            text += line + "\n"
          } else {
            // Trimming may make the text shorter than the line, but the span still starts
            // moreText.length characters from the end.
            text += if (line.length < moreText.length) line.trim() + moreText else line.substring(0, line.length - moreText.length).trim() + moreText
            break
          }
        }
        val sp = SpannableString(text)
        sp.setSpan(object : ClickableSpan() {
          override fun onClick(widget: View) {
            // A tap restores the full text while the tag remains unchanged, so the same text will
            // not be truncated again.
            setText(fullText)
            onClickMore()
          }

          override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, moreColor)
          }
        }, sp.length - moreText.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        setText(sp)
        movementMethod = LinkMovementMethod.getInstance()
      }
    }
  }
}

fun TextView.setTextColorResId(@ColorRes resId: Int) {
  setTextColor(ContextCompat.getColor(context, resId))
}

fun TextView.setTimeText(second: Long) {
  val minute = second / 60
  val remainSec = second % 60
  // Seconds are padded to two digits and minutes are not, e.g. 125 gives "2:05" and 3700 gives
  // "61:40".
  text = "$minute:${if (remainSec >= 10) remainSec else "0$remainSec"}"
}

fun TextView.setUnWordWrappedText(originText: String) {
  text = originText.removeWordWrap()
}

inline fun TextView.textIncludeLink(): Boolean {
  return text?.let {
    // The pattern is compiled on every call.
    Pattern.compile(Patterns.WEB_URL.pattern(), Pattern.DOTALL or Pattern.CASE_INSENSITIVE).matcher(text).find()
  } ?: false
}
