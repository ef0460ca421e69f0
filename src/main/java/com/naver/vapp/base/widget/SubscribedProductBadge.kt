package com.naver.vapp.base.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.naver.vapp.R
import com.naver.vapp.shared.util.DimenCalculator

/**
 * 구독 상품 배지 목록을 표시하는 위젯입니다.
 */
class SubscribedProductBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    companion object {
        @JvmStatic
        @BindingAdapter("badges")
        fun bindBadges(badgeView: SubscribedProductBadge, badges : List<String>?) {
            // Existing badges are cleared first, so a null or empty list leaves the view empty.
            badgeView.removeAllViews()
            if (badges == null || badges.isEmpty()) return

            badgeView.setBadges(badges)
        }
    }

    private fun setStartMargin(target: TextView) {
        val margin = target.layoutParams as ViewGroup.MarginLayoutParams
        margin.marginStart = DimenCalculator.dpToPx(6.0f)
        target.layoutParams = margin
    }

    fun setBadges(badges: List<String>) {
        // Appends without removing earlier children, so each call adds more badges.
        for ((it, text) in badges.withIndex()) {
            val badgeView = TextView(context)
            // Added before layoutParams are used, so setStartMargin can cast them to
            // MarginLayoutParams.
            addView(badgeView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            badgeView.background = AppCompatResources.getDrawable(badgeView.context, R.drawable.bg_subscribed_product_badge)
            // Only badges after the first get the 6dp gap, so the row starts flush.
            if (it > 0) setStartMargin(badgeView)
            badgeView.text = text
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            badgeView.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            badgeView.includeFontPadding = true
            badgeView.gravity = Gravity.CENTER
            badgeView.setTextColor(ContextCompat.getColor(badgeView.context, R.color.subscribed_product_badge_text))
            // Padding is converted here in code, while text size uses COMPLEX_UNIT_DIP.
            val horizontalPadding = DimenCalculator.dpToPx(7.0f)
            val verticalPadding = DimenCalculator.dpToPx(2.0f)
            badgeView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }
}
