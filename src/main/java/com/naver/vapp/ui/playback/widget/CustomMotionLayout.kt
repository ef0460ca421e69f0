package com.naver.vapp.ui.playback.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.motion.widget.MotionLayout
import com.naver.vapp.R
import com.naver.vapp.shared.log.LogManager

class CustomMotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    var motionStateListener: ((VideoMotionState) -> Unit)? = null
    var transitionProgressListener: ((Float) -> Unit)? = null
    var onMaxToMinListener: (() -> Unit)? = null

    private var expandedHeight = 0
    /**
     * Starts at Int.MAX_VALUE so the first completed transition's min() records the real collapsed
     * height; until then no height matches it.
     */
    private var collapsedHeight = Int.MAX_VALUE
    private var motionState = VideoMotionState.EXPANDED

    private val boundsRect: Rect = Rect()

    var captureChildView: View? = null

    var excludeTouchView: View? = null

    private var dragStartY = 0
    private var lastTouchY = 0
    private var activePointerId = -1
    private val gestureDetector: CustomMotionLayoutGestureDetector =
        CustomMotionLayoutGestureDetector(context)
    private val viewConfiguration = ViewConfiguration.get(context)
    private val touchSlop: Int = viewConfiguration.scaledTouchSlop

    init {
        addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                // The child's height is captured once, at the first transition start, as the
                // expanded height; later transitions never overwrite it.
                if (expandedHeight == 0) {
                    expandedHeight = childHeight
                }
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                // State comes from the child's current height, not from progress: only an exact
                // match with a recorded height counts, any height in between is DRAGGING.
                val progressMotionState = when (childHeight) {
                    collapsedHeight -> {
                        // When both recorded heights are equal, matching the collapsed height is
                        // reported as EXPANDED rather than COLLAPSED.
                        if (collapsedHeight != expandedHeight) {
                            VideoMotionState.COLLAPSED
                        } else {
                            VideoMotionState.EXPANDED
                        }
                    }
                    expandedHeight -> {
                        VideoMotionState.EXPANDED
                    }
                    else -> {
                        VideoMotionState.DRAGGING
                    }
                }

                // Listeners hear only real state changes; the progress listener below still fires
                // on every change.
                if (motionState != progressMotionState) {
                    motionState = progressMotionState

                    if (motionState == VideoMotionState.COLLAPSED) {
                        Log.d(TAG, "motionChanged, height: $childHeight")
                    }

                    motionStateListener?.invoke(progressMotionState)
                }

                transitionProgressListener?.invoke(progress)
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Keeps the smallest child height seen at any completed transition, whichever
                // state it ended in.
                collapsedHeight = Math.min(childHeight, collapsedHeight)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float
            ) {
            }
        })
    }

    private fun findChildAt(x: Int, y: Int): View? {
        // Walks from the last child down so the topmost overlapping child wins the hit test.
        for (index in childCount - 1 downTo 0) {
            val child = getChildAt(index)
            if (x >= child.left && x < child.right && y >= child.top && y < child.bottom) {
                return child
            }
        }
        return null
    }

    private fun areAllTransitionsEnabled(): Boolean {
        for (transition in definedTransitions) {
            if (!transition.isEnabled) {
                return false
            }
        }
        return true
    }

    private fun getSlideSlop(): Float {
        // Example: a 1080x1920 layout gives 1080 * 0.4 = 432 px of downward drag before the
        // expanded-to-min handoff.
        return Math.min(width, height) * 0.4f
    }

    fun resolveResourceName(id: Int): String {
        return try {
            context.resources.getResourceName(id)
        } catch (e: Exception) {
            "invalid"
        }
    }

    val childHeight: Int
        get() = getChildAt(0).height

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val actionView = findChildAt(ev.x.toInt(), ev.y.toInt())
        // With no capture view set, boundsRect keeps its last bounds, initially empty, so every
        // touch falls through to super.
        captureChildView?.let { captureChildView ->
            boundsRect.set(
                captureChildView.left,
                captureChildView.top,
                captureChildView.right,
                captureChildView.bottom
            )
        }

        LogManager.debug(TAG, "boundCheck: $boundsRect")
        LogManager.debug(TAG, "x: ${ev.x}, y: ${ev.y}")

        val actionMasked = ev.actionMasked
        // Touches outside any child or outside the capture view's bounds get only MotionLayout's
        // default handling.
        if (actionView == null || !boundsRect.contains(ev.x.toInt(), ev.y.toInt())) {
            return super.onInterceptTouchEvent(ev)
        }

        // The gesture detector sees every event from here on so a long press can suppress the drag
        // checks below.
        gestureDetector.onTouch(this, ev)

        // Super is still called so MotionLayout keeps its own gesture tracking; its result is
        // ignored.
        super.onInterceptTouchEvent(ev)

        // The touched child receives the event directly, and its result becomes the default return
        // value.
        val superResult = actionView.onTouchEvent(ev)
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            activePointerId = ev.getPointerId(0)

            // Adding 0.5 before toInt() rounds to the nearest pixel for non-negative y.
            lastTouchY = (ev.y + 0.5f).toInt()
            dragStartY = lastTouchY

            return superResult
        }

        if (actionMasked == MotionEvent.ACTION_MOVE && !gestureDetector.isLongPressed) {
            val activePointerIndex = ev.findPointerIndex(activePointerId)

            // The tracked pointer has left the event, so this move is not intercepted.
            if (activePointerIndex < 0) {
                return false
            } else {
                val y = (ev.getY(activePointerIndex) + 0.5f).toInt()

                val dragY = y - dragStartY

                // From the expanded state, a long enough downward drag hands over to the max-to-min listener.
                if (getCurrentState() == R.id.expanded && areAllTransitionsEnabled()) {
                    val slideSlop = getSlideSlop()
                    if (dragY > slideSlop) {
                        lastTouchY = y
                        onMaxToMinListener?.invoke()
                        return true
                    }
                } else if (Math.abs(dragY) > touchSlop) {
                    lastTouchY = y
                    return true
                }
            }
        }

        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            activePointerId = -1
            dragStartY = 0
            return false
        }

        return superResult
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val actionMasked = event.actionMasked

        // Touches that start on no child are refused so they can reach views behind this layout.
        if (findChildAt(x.toInt(), y.toInt()) == null && actionMasked == MotionEvent.ACTION_DOWN) {
            return false
        }

        return super.onTouchEvent(event)
    }

    class CustomMotionLayoutGestureDetector(context: Context) :
        GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

        private val gestureDetector: GestureDetector = GestureDetector(context, this)
        var isLongPressed: Boolean = false
            private set

        override fun onDown(e: MotionEvent?): Boolean {
            isLongPressed = false
            return super.onDown(e)
        }

        override fun onLongPress(e: MotionEvent?) {
            isLongPressed = true
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            val actionMasked = event.actionMasked
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                // Cleared on up and cancel so a finished long press cannot block the drag checks
                // of the next gesture.
                isLongPressed = false
            }
            return gestureDetector.onTouchEvent(event)
        }

    }

    companion object {
        const val TAG = "CustomMotion"
    }

}
