package com.naver.vapp.base.widget

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.naver.vapp.R

interface TitleElevationListener {
    fun createScrollListener(appBarLayout: AppBarLayout): RecyclerView.OnScrollListener

    object Builder {
        fun createScrollListener(appBarLayout: AppBarLayout): RecyclerView.OnScrollListener {
            return object : RecyclerView.OnScrollListener() {
                /**
                 * Lazy, so the dimension is read the first time it is needed, in the init block
                 * below.
                 */
                private val hideElevation: Float by lazy { appBarLayout.context.resources.getDimension(R.dimen.title_bar_elevation_hide) }
                private val showElevation: Float by lazy { appBarLayout.context.resources.getDimension(R.dimen.title_bar_elevation_show) }

                init {
                    // Starts without elevation until the first scroll event.
                    appBarLayout.elevation = hideElevation
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Checks the scroll offset, not dy, so the list decides at the top even after
                    // a fling back.
                    if (recyclerView.computeVerticalScrollOffset() <= 0) {
                        appBarLayout.elevation = hideElevation
                    } else {
                        appBarLayout.elevation = showElevation
                    }
                }
            }
        }
    }
}
