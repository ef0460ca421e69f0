package com.naver.zentemex.ui.option

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.naver.zentemex.ui.utils.dpToPx
import com.naver.zentemex.ui.utils.getRealScreenSize

/**
 * Option Item List RecyclerView
 *
 */
internal class OptionItemRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Height is capped so the list scrolls inside the sheet and does not grow without limit.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST lets a short list stay shorter than the cap.
        val h = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MeasureSpec.makeMeasureSpec(resources.displayMetrics.run {
                dpToPx(284f)
            }, MeasureSpec.AT_MOST)
        } else {
            // In portrait the 444dp cap is also cut to the display height, so the list cannot be
            // taller than the screen.
            MeasureSpec.makeMeasureSpec(
                resources.displayMetrics
                    .run {
                        dpToPx(444f)
                    }.coerceAtMost(
                        getRealScreenSize(context).y
                    ), MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(widthSpec, h)
    }
}
