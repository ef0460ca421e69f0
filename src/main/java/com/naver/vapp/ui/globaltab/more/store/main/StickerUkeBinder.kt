package com.naver.vapp.ui.globaltab.more.store.main

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener

class StickerUkeBinder : ViewModel<StoreSticker>() {

    fun onPackClick(listener: OnStoreItemClickListener) {
        listener.onPackSelected(model.packSeq)
    }

    fun getAnimationVisibility(): Int {
        // Only an explicit true shows the badge; a null flag counts as no animation.
        return if (model.animationYn == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Suffix order is fixed: " BONUS" then " NEW", so both flags give "Title BONUS NEW".
     */
    fun buildTitleText(): CharSequence? {
        var extraText = ""

        val isBonus = model.promotionYn == true
        if (isBonus) {
            extraText  = " BONUS"
        }

        if (model.newYn == true) {
            extraText += " NEW"
        }

        // A null packTitle is concatenated as the text "null", but the span start below uses
        // length 0.
        val nameText = SpannableString(model.packTitle + extraText)
        // Spans start right after the title, e.g. title "Hi" with " NEW" styles indices 2 to 6.
        val startIndexOfNew = model.packTitle?.length ?: 0

        // Skip styling when neither flag is set, so an empty span range is never added.
        if (extraText.isNotEmpty()) {
            val end = startIndexOfNew + extraText.length
            nameText.setSpan(AbsoluteSizeSpan(12, true), startIndexOfNew, end, 0)
            nameText.setSpan(StyleSpan(Typeface.BOLD), startIndexOfNew, end, 0)
            nameText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#11c9d7")),
                    startIndexOfNew,
                    end,
                    0
            )
        }

        return nameText
    }

}
