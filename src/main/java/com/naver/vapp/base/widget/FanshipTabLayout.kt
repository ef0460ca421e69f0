package com.naver.vapp.base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.CelebStoreTabBinding
import com.naver.vapp.databinding.ViewTabPagerItemBinding
import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.ui.globaltab.more.store.StoreUtils

class FanshipTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before any tab is tapped, or the first click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickTab: (position: Int) -> Unit

    private fun notifyTabClick(position: Int) {
        onClickTab(position)
    }

    val binding: CelebStoreTabBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.h0, this, true)
    private var selectedTab = 0

    private fun setSelectedTab(position: Int) {

        selectedTab = position
        binding.storeTabsLayout.run {
            for (index in 0 until childCount) {
                val child = getChildAt(index) as TabView
                val title = child.getTextView()

                // The selected tab gets style r4 and drawable u2. Every other tab gets style p4
                // and colour jl.
                val textStyle = if (index == position) R.style.r4 else R.style.p4
                val backgroundResId = if (index == position) R.drawable.u2 else R.color.jl

                // Selecting a tab hides its red dot, and nothing here shows it again.
                if (index == position) {
                    child.getRedDot().visibility = View.GONE
                }
                // setTextAppearance(int) exists only from API 23, so older devices use the
                // deprecated Context overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    title.setTextAppearance(textStyle)
                } else {
                    @Suppress("DEPRECATION")
                    title.setTextAppearance(this@FanshipTabLayout.context, textStyle)
                }
                // With more than three tabs the highlight goes behind the title text. Otherwise it
                // covers the whole tab.
                if (tabCount > 3) {
                    title.background = AppCompatResources.getDrawable(this@FanshipTabLayout.context, backgroundResId)
                } else {
                    child.background = AppCompatResources.getDrawable(this@FanshipTabLayout.context, backgroundResId)
                }
            }
        }
    }

    fun selectTab(tab: Int) {
        setSelectedTab(tab)
    }

    private var tabCount = 0
    fun adjustTabWidths() {
        // Posted so the tabs have been measured first, since child widths read 0 before layout.
        post {

            // tabCount stays 0 until setTabs or setTabStrings supplies a non-empty list.
            if (tabCount <= 0) {
                return@post
            }
            setSelectedTab(selectedTab)
            val realWidths = arrayListOf<Int>()
            // With fewer than four tabs, each takes an equal share of the screen. For example,
            // 1080 px across 3 tabs gives 360 each, and a 300 px tab gets lessWidth 30, so each
            // space becomes 30 px plus 12 dp.
            if (tabCount < 4) {
                val expectedWidth = DeviceInfoUtil.getScreenWidthPixels(context) / tabCount
                (0 until tabCount).forEach { index ->
                    (binding.storeTabsLayout.getChildAt(index) as? TabView)?.let { tabView ->
                        (expectedWidth - tabView.width).div(2).let { lessWidth ->
                            if (lessWidth > 0) {
                                tabView.getSpaceStart().layoutParams.width = lessWidth + dpToPxInt(12)
                                tabView.getSpaceEnd().layoutParams.width = lessWidth + dpToPxInt(12)
                            }
                        }
                        tabView.layoutParams.apply {
                            width = expectedWidth
                            tabView.layoutParams = this
                        }
                    }
                }
                return@post
            }

            // With four or more tabs, each keeps its natural width and the leftover screen width
            // is split evenly. For example, 4 tabs totalling 1000 on a 1080 screen gives
            // extraMargin 20, which is 10 per side plus 12 dp.
            var totalRealWidth = 0
            (0 until tabCount).forEach { index ->
                val tabWidth = binding.storeTabsLayout.getChildAt(index).width
                if (tabWidth <= 0) {
                    // If any tab is still unmeasured, the whole adjustment is abandoned for this
                    // pass.
                    return@post
                }
                realWidths.add(tabWidth)
                totalRealWidth += tabWidth
            }
            val margin = DeviceInfoUtil.getScreenWidth(context) - totalRealWidth
            if (margin > 0) {
                val extraMargin = margin / tabCount
                (0 until tabCount).forEach { index ->
                    (binding.storeTabsLayout.getChildAt(index) as? TabView)?.let { tabView ->
                        tabView.getSpaceStart().layoutParams.width = (extraMargin / 2) + dpToPxInt(12)
                        tabView.getSpaceEnd().layoutParams.width = (extraMargin / 2) + dpToPxInt(12)

                        tabView.layoutParams.apply {
                            width = realWidths[index] + extraMargin
                            tabView.layoutParams = this
                        }
                    }
                }
                // The space widths were changed on their existing layout params, so a new layout
                // pass is needed to apply them.
                requestLayout()
            }
        }
    }

    fun setTabStrings(tabStrings: List<String>, position: Int) {
        if (tabStrings.isEmpty()) return

        tabCount = tabStrings.size
        // Stored before the tabs are rebuilt, so adjustTabWidths applies this selection once they
        // are measured.
        selectedTab = position

        binding.storeTabsLayout.removeAllViews()
        tabStrings.forEachIndexed { index, title ->
            val tabView = TabView(context)
            val titleView = tabView.getTextView()
            tabView.setOnClickListener {
                notifyTabClick(index)
                setSelectedTab(index)
            }
            titleView.text = title
            binding.storeTabsLayout.addView(tabView)
        }

        adjustTabWidths()
    }

    fun setTabs(tabs: List<CelebStoreTab>, position: Int) {
        if (tabs.isEmpty()) return

        tabCount = tabs.size
        selectedTab = position

        binding.storeTabsLayout.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val tabView = TabView(context)
            val titleView = tabView.getTextView()
            val redDotView = tabView.getRedDot()
            tabView.setOnClickListener {
                notifyTabClick(index)
                setSelectedTab(index)
            }
            titleView.text = tab.type.getLabel()

            // A missing timestamp is passed as 0L.
            val isRecentlyUpdated = StoreUtils.isWithinSevenDays(tab.latestUpdatedAt ?: 0L)
            if (isRecentlyUpdated) {
                redDotView.visibility = View.VISIBLE
            } else {
                tab.hasSelected = true
                redDotView.visibility = View.GONE
            }

            // This last assignment decides the dot, overriding the branch above: it shows only for
            // a recent update on a tab not yet selected.
            redDotView.visibility =
                if (isRecentlyUpdated && !tab.hasSelected) View.VISIBLE
                else View.GONE

            binding.storeTabsLayout.addView(tabView)
        }
        adjustTabWidths()
    }

    class TabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {

        val binding: ViewTabPagerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lj, this, true)

        fun getTextView(): TextView {
            return binding.tvTab
        }

        fun getRedDot(): ImageView {
            return binding.ivRedDot
        }

        fun getSpaceStart(): View {
            return binding.spaceStart
        }

        fun getSpaceEnd(): View {
            return binding.spaceEnd
        }
    }
}
