package tv.vlive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScrollTabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        // Starts scrollable, so the first measure sums the tabs' own widths; fixed mode stretches
        // them to fit the layout.
        tabMode = TabLayout.MODE_SCROLLABLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no tabs the mode is left unchanged.
        if (tabCount <= 0) {
            return
        }
        var tabTotalWidth = 0
        // The first child is taken as the strip holding the tab views, whose widths are summed.
        val slidingTabStrip = getChildAt(0) as ViewGroup
        for (i in (0 until slidingTabStrip.childCount)) {
            val view = slidingTabStrip.getChildAt(i)
            tabTotalWidth += view.measuredWidth
        }

        // Tabs scroll only when their summed width exceeds this layout's measured width; otherwise
        // they are laid out fixed.
        if (tabTotalWidth > measuredWidth) {
            tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            tabMode = TabLayout.MODE_FIXED
        }
    }
}
