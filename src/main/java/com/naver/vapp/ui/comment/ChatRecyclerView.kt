package com.naver.vapp.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.shared.extension.runOnViewHandler
import com.naver.vapp.shared.util.Logger

/**
 * Chat RecyclerView
 */
class ChatRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * If the add throws, for example because the child is still attached to another parent, the
     * child is detached from that parent and added once more. A second failure is dropped so
     * layout can go on.
     */
    override fun addView(child: View, index: Int) {
        try {
            super.addView(child, index)
        } catch (e: Exception) {
            logger.warn("Failed to add CommentView: e=$e")
            val parentView = child.parent
            if (parentView is ViewGroup) {
                parentView.removeView(child)
                try {
                    super.addView(child, index)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Runs scrollDelay (100 ms) after a scroll and scrolls again if the edge item is still not
     * fully visible. With reverseLayout the edge is position 0, otherwise itemCount - 1.
     */
    private fun scrollToEdgeIfNeeded(smooth: Boolean, linearLayoutManager: LinearLayoutManager) {
        postDelayed({
            // The view may have been detached, or the data cleared, during the delay.
            if (!isAttachedToWindow || linearLayoutManager.itemCount == 0) {
                return@postDelayed
            }

            if (linearLayoutManager.reverseLayout) {
                val firstVisibleItemPosition: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstVisibleItemPosition > 0) {
                    if (smooth) {
                        smoothScrollToPosition(0)
                    } else {
                        linearLayoutManager.scrollToPosition(0)
                    }
                }
            } else {
                val lastVisibleItemPosition: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (lastVisibleItemPosition < linearLayoutManager.itemCount - 1) {
                    if (smooth) {
                        smoothScrollToPosition(linearLayoutManager.itemCount - 1)
                    } else {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.itemCount - 1)
                    }
                }
            }

        }, scrollDelay)
    }

    /**
     * Waits scrollToBottomDelay (200 ms) before scrolling.
     */
    fun scrollToBottomDelayed(smooth: Boolean) {
        postDelayed({
            scrollToBottomWhenLaidOut(smooth)
        }, scrollToBottomDelay)
    }

    fun scrollToBottomWhenLaidOut(smooth: Boolean) {
        if (layoutManager == null || layoutManager!!.itemCount == 0) {
            return
        }
        // Only LinearLayoutManager is handled, because scrollToBottom casts to it. Any other
        // layout manager makes this a no-op.
        if (layoutManager is LinearLayoutManager) {
            runOnViewHandler(
                    Runnable { scrollToBottom(smooth) },
                    R.id.kb
            )
        }
    }

    /**
     * Goes to the last item right away, without the delay or layout wait of the other variants.
     */
    fun jumpToBottom(smooth: Boolean) = scrollToBottom(smooth)

    fun scrollToBottom(smooth: Boolean) {
        val linearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager

        var itemCount: Int = linearLayoutManager.itemCount
        if (itemCount == 0) {
            return
        }

        logger.debug("scrollToBottom smooth:$smooth itemCount:$itemCount")

        // itemCount is reused as the target position. For 10 items it becomes 9, or 0 with
        // reverseLayout.
        itemCount = if (linearLayoutManager.reverseLayout) 0 else itemCount - 1
        if (itemCount >= linearLayoutManager.itemCount) {
            return
        }

        if (smooth) {
            smoothScrollToPosition(itemCount)
        } else {
            // Stops any running fling so it cannot carry the list away from the jump target.
            stopScroll()
            // Offset 0 puts the target item flush with the start edge.
            linearLayoutManager.scrollToPositionWithOffset(itemCount, 0)
        }

        // Smooth scrolls can stop short, so a delayed check follows either path.
        scrollToEdgeIfNeeded(smooth, linearLayoutManager)
    }

    companion object {
        private const val scrollDelay: Long = 100
        private const val scrollToBottomDelay: Long = 200

        private val logger: Logger = Logger.forClass(ChatRecyclerView::class.java)
    }
}
