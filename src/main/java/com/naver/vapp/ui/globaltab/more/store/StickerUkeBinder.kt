package com.naver.vapp.ui.globaltab.more.store

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.model.store.sticker.StoreSticker

class StickerUkeBinder : ViewModel<StoreSticker>() {
    fun notifyPackSelected(listener: OnStoreItemClickListener) {
        listener.onPackSelected(model.packSeq)
    }

    fun getAnimationVisibility(): Int {
        // A null animationYn counts as false and hides the view.
        return if (model.animationYn == true) View.VISIBLE else View.GONE
    }

    fun getTitleWithTags(): CharSequence? {
        // Each tag carries a leading space, e.g. both flags give " BONUS NEW" (10 chars) after the
        // title.
        var tags = ""
        if (model.promotionYn == true) {
            tags += " BONUS"
        }
        if (model.newYn == true) {
            tags += " NEW"
        }
        // A null packTitle becomes the text "null" here, while length below treats it as 0, so
        // spans would then start inside "null".
        val spannableStringBuilder = SpannableString(model.packTitle + tags)
        val length = model.packTitle?.length ?: 0
        val tagLength = tags.length
        // The size, bold and color spans all cover exactly the tag range, from the title length to
        // its end.
        if (tagLength > 0) {
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(12, true),
                length,
                length + tagLength,
                0
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                length,
                length + tagLength,
                0
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#11c9d7")),
                length,
                length + tagLength,
                0
            )
        }
        return spannableStringBuilder
    }
}
