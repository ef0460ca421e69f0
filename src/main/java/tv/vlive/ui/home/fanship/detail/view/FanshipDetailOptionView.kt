package tv.vlive.ui.home.fanship.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.model.v.Fanship

/**
 * Icon-and-title row for one benefit badge; inflates its own layout into itself.
 */
class FanshipDetailOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_fanship_detail_option, this, true)
    }

    /**
     * Only VLIVE_PLUS and PRESALETICKET or GOODS resize the icon; other badges keep the layout's
     * size.
     */
    private fun setBadgeSize(badge: Fanship.BenefitBadge) {
        when (badge) {
            Fanship.BenefitBadge.VLIVE_PLUS -> {
                val icon = findViewById<ImageView>(R.id.ivOptionIcon)
                // Only the height is fixed here, so the width still comes from the layout.
                icon.layoutParams.height = DimensionUtils.dpToPx(context, 39f)
            }
            Fanship.BenefitBadge.PRESALETICKET,Fanship.BenefitBadge.GOODS -> {
                val icon = findViewById<ImageView>(R.id.ivOptionIcon)
                icon.layoutParams.width = DimensionUtils.dpToPx(context, 38f)
            }
            else -> {
            }
        }
    }

    /**
     * Sets the icon before resizing it, so the size for the given badge applies.
     */
    fun setBadgeInfo(badge: Fanship.BenefitBadge) {
        findViewById<TextView>(R.id.tvOptionTitle).setText(badge.title)
        findViewById<ImageView>(R.id.ivOptionIcon).setImageResource(badge.icon)
        setBadgeSize(badge)
    }
}
