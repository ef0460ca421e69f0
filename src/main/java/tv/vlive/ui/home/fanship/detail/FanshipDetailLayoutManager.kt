package tv.vlive.ui.home.fanship.detail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager that keeps a running horizontal scroll total in scrollOffset.
 */
class FanshipDetailLayoutManager(context: Context?) : LinearLayoutManager(context) {
    var scrollOffset: Int = 0
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler:
        RecyclerView.Recycler?, state: RecyclerView.State?
    ): Int {
        // Adds the requested dx before scrolling, so the total counts requested distance even when
        // super consumes less at an edge.
        scrollOffset += dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
