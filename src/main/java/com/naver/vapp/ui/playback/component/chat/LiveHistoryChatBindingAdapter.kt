package com.naver.vapp.ui.playback.component.chat

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.naver.vapp.shared.util.StringUtility
import kotlin.jvm.JvmStatic

object LiveHistoryChatBindingAdapter {

    @BindingAdapter("historyTitle", "historyTitleVm")
    @JvmStatic
    fun setHistoryTitle(view: TextView, data: LiveData<Int?>, vm: LiveHistoryChatViewModel) {
        // A null or zero count both collapse to 0, so the title is shown without a number.
        val count = data.value.takeIf { it != 0 } ?: 0
        if (count == 0) {
            view.text = vm.title
        } else {
            // The span starts at the title's length, so it covers the separating space and the
            // formatted count, e.g. "Chat 1,234" styles " 1,234".
            val sb = "${vm.title} ${StringUtility.formatNumber(count)}"
            view.text = SpannableStringBuilder(sb).apply {
                setSpan(
                    StyleSpan(Typeface.NORMAL),
                    vm.title.length,
                    sb.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
