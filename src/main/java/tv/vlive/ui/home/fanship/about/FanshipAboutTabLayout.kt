package tv.vlive.ui.home.fanship.about

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class FanshipAboutTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TabLayout(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no tabs there is nothing to measure, so the current mode is kept.
        if (tabCount <= 0) {
            return
        }
        var tabMode = MODE_SCROLLABLE
        // Child 0 is the tab strip; child widths are read after super.onMeasure so they are
        // current.
        val tabLayout = getChildAt(0) as ViewGroup
        val tabCount = tabLayout.childCount
        var totalTabWidth = 0
        for (i in 0 until tabCount) {
            val child = tabLayout.getChildAt(i)
            totalTabWidth += child.measuredWidth
        }
        // Use fixed tabs only when all tabs fit into the available width
        if (totalTabWidth <= tabLayout.width) {
            tabMode = MODE_FIXED
        }
        setTabMode(tabMode)
    }
}
