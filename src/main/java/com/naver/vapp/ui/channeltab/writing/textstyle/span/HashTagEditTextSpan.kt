package com.naver.vapp.ui.channeltab.writing.textstyle.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.VApplication

/**
 * Marks a hashtag typed in the post editor; it is written out inside `<v:hashtag>` tags and drawn
 * in the link color, like HashTagClickableSpan. Other styles are not applied over it.
 */
class HashTagEditTextSpan : CharacterStyle(), StyleDisableSpan {

    override fun updateDrawState(tp: TextPaint) {
        tp.color = ContextCompat.getColor(VApplication.getContext(), R.color.Vj)
    }
}
