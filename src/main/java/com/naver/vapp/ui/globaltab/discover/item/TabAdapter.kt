package com.naver.vapp.ui.globaltab.discover.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.naver.vapp.databinding.ViewDailyChartTabBinding
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter

/**
 * Each tab's index matches the ordinal of its DailyChartPresenter.Page, so tabViews, the tabs and
 * the page titles all line up.
 */
@SuppressLint("InflateParams")
abstract class TabAdapter(context: Context, layout: TabLayout) : TabLayout.OnTabSelectedListener {
    private val tabViews = arrayOfNulls<TextView>(DailyChartPresenter.Page.values().size)
    var tabLayout: TabLayout
    var selectedPosition = 0
    private fun updateTabAppearance() {
        val length: Int = tabViews.size
        for (i in 0 until length) {
            // The selected tab is fully opaque and the others are dimmed to 0.4.
            val alpha = if (i == selectedPosition) 1f else 0.4f
            if (tabViews[i] != null) {
                tabViews[i]?.animate()?.cancel()
            }
            if (tabViews[i] != null) {
                tabViews[i]?.animate()?.alpha(alpha)?.setDuration(150L)?.start()
            }
        }
    }

    fun selectTab(position: Int) {
        tabLayout.getTabAt(position)?.select()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        selectedPosition = position
        updateTabAppearance()
        onTabPositionChanged(position)
    }

    /**
     * Called after selectedPosition and the tab fades are updated.
     */
    open fun onTabPositionChanged(position: Int) {}

    init {
        this.tabLayout = layout
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val pages = DailyChartPresenter.Page.values()
        for (index in pages.indices) {
            val page = pages[index]
            val binding: ViewDailyChartTabBinding =
                    ViewDailyChartTabBinding.inflate(inflater, null, false)
            tabViews[index] = binding.tabName
            tabViews[index]?.setText(page.titleRes)
            tabViews[index]?.setTextColor(layout.tabTextColors)

            layout.addTab(
                    layout.newTab()
                            .setCustomView(binding.root))
        }

        // TabLayout already selects the first tab while tabs are added, before this listener
        // exists. So selectTab(0) only re-selects it, and the first fade must be applied by hand
        // below.
        layout.addOnTabSelectedListener(this)
        selectTab(0)
        updateTabAppearance()
    }
}
