package tv.vlive.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical layout that adds pull-to-refresh above a child RecyclerView. Pulls arrive either as
 * direct touch events or as nested-scroll overscroll from the list.
 */
class PullToRefreshLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
        NestedScrollingParent,
        NestedScrollingChild {

    abstract class RefreshViewLayout @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0
    ) : RelativeLayout(context, attrs, defStyle) {

        abstract fun setRefresh(bRefresh: Boolean)
    }

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    interface OnHeightListener {
        fun onHeightChanged(height: Int)
    }

    interface OnFixedViewVisibleChangedListener {
        fun onFixedViewVisibilityChanged(visible: Boolean, scrollOffset: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var headerView: View? = null
    private var refreshListener: OnRefreshListener? = null
    private var heightListener: OnHeightListener? = null
    private var fixedViewListener: OnFixedViewVisibleChangedListener? = null
    /**
     * No-op default, so the refresh view can be used without null checks before one is attached.
     */
    private var refreshViewLayout: RefreshViewLayout = object : RefreshViewLayout(context) {
        override fun setRefresh(bRefresh: Boolean) {}
    }
    private var parentHelper = NestedScrollingParentHelper(this)
    private var childHelper = NestedScrollingChildHelper(this)

    inner class TouchHelper {
        var touchSlop = 0
        var downY = 0f
        var lastY = 0f
        var dragging = false
        var refreshing = false
        var pulledBeyondThreshold = false
        // Set to refreshHeight in init. A release must go past this distance to start a refresh.
        var triggerDistance = -1f
        var pullOffset = 0f
        // Reused as the consumed array for the parent's nested pre-scroll, so no array is
        // allocated per scroll event.
        var scrollOffset = IntArray(2)
        var refreshHeight = 0f

        init {
            val config = ViewConfiguration.get(context)
            touchSlop = config.scaledTouchSlop
            if (isInEditMode) {
                refreshHeight = REFRESH_HEIGHT_PREVIEW
            } else {
                refreshHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        REFRESH_HEIGHT, resources.displayMetrics)
            }
            // Releasing farther than one full refresh height triggers a refresh.
            triggerDistance = refreshHeight
        }
    }

    private var touchHelper = TouchHelper()

    init {
        orientation = VERTICAL
        setWillNotDraw(false)
        setChildrenDrawingOrderEnabled(true)
        isNestedScrollingEnabled = true
    }

    /**
     * Caches the first RecyclerView child. Once a list is found the lookup never runs again, so a
     * list swapped in later is not picked up.
     */
    private fun findRecyclerView() {
        if (recyclerView != null) {
            return
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != refreshViewLayout) {
                if (child is RecyclerView) {
                    recyclerView = child
                    break
                }
            }
        }
    }

    /**
     * Every height change goes through here, so the height listener sees each step of a pull and
     * of the collapse animation.
     */
    private fun applyHeight(height: Int) {
        if (refreshViewLayout.layoutParams != null) {
            refreshViewLayout.layoutParams = refreshViewLayout.layoutParams.apply {
                this.height = height
            }
        }
        heightListener?.onHeightChanged(height)
    }

    /**
     * Acts only on a real state change, so repeated calls do not restart the animation or fire
     * onRefresh twice. The refresh view is still told the state on every call.
     */
    private fun updateRefreshing(refreshing: Boolean, notifyListener: Boolean) {
        if (touchHelper.refreshing != refreshing) {
            findRecyclerView()
            touchHelper.refreshing = refreshing
            if (touchHelper.refreshing) {
                applyHeight(touchHelper.refreshHeight.toInt())
                if (notifyListener) {
                    refreshListener?.onRefresh()
                }
            } else {
                animateCollapse()
            }
        }
        refreshViewLayout.setRefresh(refreshing)
    }

    /**
     * With no list found this reports true, and that blocks every touch-driven pull.
     */
    private fun canScrollUp(): Boolean {
        recyclerView?.let {
            return it.canScrollVertically(-1)
        }
        return true
    }

    /**
     * Ignored while refreshing, so the header stays at refreshHeight until refreshing ends.
     */
    private fun updatePullHeight(dragOffset: Float) {
        if (touchHelper.refreshing) {
            return
        }
        // progress grows from 0 to 1 as the drag reaches triggerDistance. After that, the extra
        // height follows a damped curve.
        val progress = Math.min(1f, Math.abs(dragOffset / touchHelper.triggerDistance))
        val extraSpace = Math.abs(dragOffset) - touchHelper.triggerDistance
        val pullRange = touchHelper.refreshHeight
        // Damped extra height once the pull goes past the trigger distance
        val tension = Math.max(0f, extraSpace.coerceAtMost(2 * pullRange) / pullRange)
        val extra = ((tension / 4).toDouble() - Math.pow((tension / 4).toDouble(), 2.0)).toFloat() * 2f * pullRange
        // Example with refreshHeight and triggerDistance both 84: a drag of 126 gives progress 1
        // and tension 0.5. The extra is (0.125 - 0.0156) * 2 * 84, about 18.4, so the height is
        // about 84 + 36.8 = 120. Tension is capped at 2, which limits the height to 2 *
        // refreshHeight.
        val targetHeight = (pullRange * progress + extra * 2).toInt()
        if (refreshViewLayout.visibility != View.VISIBLE) {
            refreshViewLayout.visibility = View.VISIBLE
        }
        applyHeight(targetHeight)
    }

    /**
     * Releasing exactly at triggerDistance, or short of it, collapses without refreshing.
     */
    private fun onPullReleased(dragOffset: Float) {
        if (dragOffset > touchHelper.triggerDistance) {
            updateRefreshing(true, true)
        } else {
            touchHelper.refreshing = false
            animateCollapse()
        }
    }

    /**
     * Animates from the current laid-out height, so the collapse starts at whatever height the
     * last pull reached.
     */
    private fun animateCollapse() {
        val valueAnimator = ValueAnimator.ofInt(refreshViewLayout.height, 0)
        valueAnimator.addUpdateListener { animation -> applyHeight(animation.animatedValue as Int) }
        valueAnimator.duration = ANIMATION_DURATION_MS
        valueAnimator.start()
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun getNestedScrollAxes(): Int {
        return parentHelper.nestedScrollAxes
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        findRecyclerView()
        val action = ev.actionMasked
        // A new gesture clears any dragging state left over from the previous one.
        if (touchHelper.dragging && action == MotionEvent.ACTION_DOWN) {
            touchHelper.dragging = false
        }

        // Intercepts only when the list is at its top and no refresh is running. Otherwise the
        // child handles the gesture.
        if (!isEnabled
                || touchHelper.dragging
                || canScrollUp()
                || touchHelper.refreshing) {
            return false
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Clears any height left over from an earlier pull before a new gesture starts.
                applyHeight(0)
                touchHelper.pulledBeyondThreshold = false
                val y = ev.y
                if (y < 0) {
                    return false
                }
                touchHelper.downY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val y = ev.y
                if (y < 0) {
                    return false
                }
                // Intercepts once the finger has moved down by more than the touch slop. lastY
                // starts at the slop boundary, so the pull begins at zero instead of jumping by
                // the slop.
                if (y - touchHelper.downY > touchHelper.touchSlop && !touchHelper.pulledBeyondThreshold) {
                    touchHelper.pulledBeyondThreshold = true
                    touchHelper.lastY = touchHelper.downY + touchHelper.touchSlop
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                touchHelper.pulledBeyondThreshold = false
            }
            MotionEvent.ACTION_UP -> {
                touchHelper.pulledBeyondThreshold = false
            }
        }
        return touchHelper.pulledBeyondThreshold
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean) = false

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float) = false

    /**
     * Scrolling back up after a pull shrinks the pull first. Only whatever is left of dy goes on
     * to the list and the outer parent.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (dy > 0 && touchHelper.pullOffset > 0) {
            if (dy > touchHelper.pullOffset) {
                // Example with pullOffset 30 and dy 50: 20 is recorded as consumed and the pull
                // drops to zero.
                consumed[1] = dy - touchHelper.pullOffset.toInt()
                touchHelper.pullOffset = 0f
            } else {
                touchHelper.pullOffset -= dy.toFloat()
                consumed[1] = dy
            }
            updatePullHeight(touchHelper.pullOffset)
        }
        val offset = touchHelper.scrollOffset
        // Offers the rest of the scroll to the outer nested parent and adds what it consumed.
        val res = dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], offset, null)
        if (res) {
            consumed[0] += offset[0]
            consumed[1] += offset[1]
        }
    }

    /**
     * Overscroll downward that the list could not consume, seen as negative dyUnconsumed, becomes
     * pull distance.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        if (dyUnconsumed < 0) {
            touchHelper.pullOffset += Math.abs(dyUnconsumed)
            updatePullHeight(touchHelper.pullOffset)
        }
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
        parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes)
        // Each nested gesture starts with no pull.
        touchHelper.pullOffset = 0f
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts only vertical nested scrolls, and only while enabled. It also starts its own
        // nested scroll so events can be forwarded to an outer parent.
        if (isEnabled && nestedScrollAxes and SCROLL_AXIS_VERTICAL != 0) {
            startNestedScroll(nestedScrollAxes and SCROLL_AXIS_VERTICAL)
            return true
        }
        return false
    }

    override fun onStopNestedScroll(target: View) {
        parentHelper.onStopNestedScroll(target)
        // The nested gesture ends like a touch release: either a refresh starts or the header
        // collapses.
        if (touchHelper.pullOffset > 0) {
            if (!touchHelper.refreshing) onPullReleased(touchHelper.pullOffset)
            touchHelper.pullOffset = 0f
        }
        stopNestedScroll()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (touchHelper.dragging && action == MotionEvent.ACTION_DOWN) {
            touchHelper.dragging = false
        }

        if (!isEnabled
                || touchHelper.dragging
                || canScrollUp()
                || touchHelper.refreshing) {
            return false
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchHelper.pulledBeyondThreshold = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The finger's travel is halved, so the header moves at half the finger's speed.
                val dragOffset = (ev.y - touchHelper.lastY) * DRAG_RATIO
                if (touchHelper.pulledBeyondThreshold) {
                    if (dragOffset > 0) {
                        updatePullHeight(dragOffset)
                    } else {
                        // An upward drag after the threshold gives the gesture back.
                        return false
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                when (ev.actionMasked) {
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Cancel is handled like a release, so an interrupted pull still either refreshes
                // or collapses.
                val dragOffset = (ev.y - touchHelper.lastY) * DRAG_RATIO
                val pulled = touchHelper.pulledBeyondThreshold
                touchHelper.pulledBeyondThreshold = false
                if (pulled) onPullReleased(dragOffset)
                return false
            }
        }
        return true
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    fun setOnFixedViewChangedListener(listener: OnFixedViewVisibleChangedListener) {
        this.fixedViewListener = listener
    }

    fun setOnHeightListener(listener: OnHeightListener) {
        this.heightListener = listener
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.refreshListener = listener
    }

    /**
     * Programmatic changes never call onRefresh.
     */
    fun setRefreshing(refreshing: Boolean) {
        updateRefreshing(refreshing, false)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    /**
     * Null keeps the current refresh view. A new view starts collapsed.
     */
    private fun setRefreshView(refreshView: RefreshViewLayout?) {
        if (refreshView == null) {
            return
        }
        refreshViewLayout = refreshView
        applyHeight(0)
    }

    fun isRefreshing(): Boolean {
        return touchHelper.refreshing
    }

    fun resetHeaderTranslation() {
        headerView?.apply {
            translationY = 0f
        }
    }

    fun attachHeaderView(refreshView: RefreshViewLayout?, headerView: View?) {
        setRefreshView(refreshView)
        findRecyclerView()
        this.headerView = headerView
        // The list moves down by the header height, so its content stays below the refresh view
        // while pulling.
        headerView?.let { it ->
            setOnHeightListener(object : OnHeightListener {
                override fun onHeightChanged(height: Int) {
                    recyclerView?.translationY = height.toFloat()
                }
            })
        }
    }

    fun attachPullHeader(refreshView: RefreshViewLayout?, headerView: View?) {
        setRefreshView(refreshView)
        findRecyclerView()
        this.headerView = headerView
        headerView?.let { it ->
            setOnHeightListener(object : OnHeightListener {
                override fun onHeightChanged(height: Int) {
                    recyclerView?.translationY = height.toFloat()
                }
            })
        }
    }

    /**
     * The fixed views of a list screen: topView stays where it is, and headerView below it slides
     * up with the list until its bottom reaches the bottom of topView, and comes back as the list
     * scrolls down. The fixed-view listener hears whether topView shows and how far the header's
     * bottom still reaches below topView's bottom (0 once the header is tucked under it).
     */
    fun setFixedViews(topView: View?, headerView: View?) {
        findRecyclerView()
        this.headerView = headerView
        if (headerView == null) {
            return
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var headerTranslation = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy == 0) {
                    return
                }
                val maxOffset = Math.max(0, headerView.height - (topView?.height ?: 0))
                headerTranslation = if (touchHelper.refreshing) 0 else Math.min(maxOffset, Math.max(0, headerTranslation + dy))
                headerView.translationY = (-headerTranslation).toFloat()
                fixedViewListener?.onFixedViewVisibilityChanged(topView != null && topView.visibility == View.VISIBLE, maxOffset - headerTranslation)
            }
        })
        setOnHeightListener(object : OnHeightListener {
            override fun onHeightChanged(height: Int) {
                recyclerView?.translationY = height.toFloat()
            }
        })
    }

    fun attachRefreshView(refreshView: RefreshViewLayout?, headerView: View?) {
        attachRecyclerRefreshView(refreshView, headerView, -1)
    }

    /**
     * Besides the pull behaviour, it slides headerView up as the list scrolls, by at most
     * maxTranslation pixels. A value of -1 means the header's measured height.
     */
    fun attachRecyclerRefreshView(refreshView: RefreshViewLayout?, headerView: View?, maxTranslation: Int) {
        setRefreshView(refreshView)
        findRecyclerView()
        this.headerView = headerView
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var headerTranslation = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager
                if (lm is LinearLayoutManager) {
                    if (lm.itemCount == 0 || headerView == null) {
                        return
                    }
                    if (dy != 0) {
                        if (touchHelper.refreshing) {
                            headerView.translationY = 0f
                            fixedViewListener?.onFixedViewVisibilityChanged(headerView.translationY + headerView.height > 0, recyclerView.computeVerticalScrollOffset())
                        } else {
                            val maxOffset = if (maxTranslation == -1) headerView.measuredHeight else maxTranslation
                            // Accumulates scroll distance clamped to the range 0 to maxOffset. The
                            // header shifts up by that amount and comes back as the list scrolls
                            // down.
                            val offset = Math.max(0, headerTranslation + dy)
                            headerTranslation = if (offset <= maxOffset) offset else maxOffset
                            headerView.translationY = (-headerTranslation).toFloat()
                            // Reports whether any part of the header is still on screen after the
                            // shift.
                            fixedViewListener?.onFixedViewVisibilityChanged(headerView.translationY + headerView.height > 0, recyclerView.computeVerticalScrollOffset())
                        }
                    }
                }
            }
        })
        headerView?.let { it ->
            setOnHeightListener(object : OnHeightListener {
                override fun onHeightChanged(height: Int) {
                    recyclerView?.translationY = height.toFloat()
                }
            })
        }
    }

    companion object {
        private const val DRAG_RATIO = 0.5f
        private const val ANIMATION_DURATION_MS = 200L
        private const val REFRESH_HEIGHT_PREVIEW = 168f
        private const val REFRESH_HEIGHT = 84f
    }
}
