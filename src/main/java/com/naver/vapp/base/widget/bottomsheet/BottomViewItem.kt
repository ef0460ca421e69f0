package com.naver.vapp.base.widget.bottomsheet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Base row that wires click and touch listeners, then hands drawing to bindItem.
 */
abstract class BottomViewItem<T : ViewBinding> : BindableItem<T>() {

    private var touchListener: OnItemTouchListener? = null
    private var selected = false
    private var clickListeners: MutableList<OnItemClickListener> = mutableListOf()

    /** Whether the row may be chosen; header rows set it on bind. */
    var isSelectable: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    final override fun bind(viewBinding: T, position: Int) {
        // The tag holds the adapter position this row was last bound at.
        viewBinding.root.tag = position
        viewBinding.root.setOnClickListener {
            // Reports the position captured at bind time, so a row moved without rebinding reports
            // its old position.
            for (listener in clickListeners) {
                listener.onItemClick(position)
            }
        }
        // Returns false so the click listener still receives the event.
        viewBinding.root.setOnTouchListener { v, event ->
            touchListener?.onTouch(v, event)
            false
        }
        // Runs after the listeners are set, so it may replace them on the same views.
        bindItem(viewBinding, position)
    }

    abstract fun bindItem(viewBinding: T, position: Int)

    /**
     * Ignores a listener already added, so it is never called twice per click.
     */
    open fun addClickListener(listener: OnItemClickListener) {
        if (clickListeners.contains(listener)) {
            return
        }
        clickListeners.add(listener)
    }

    fun isItemSelected(): Boolean {
        return selected
    }

    /**
     * Changes only this flag; nothing is redrawn until the next bind.
     */
    fun setItemSelected(selected: Boolean) {
        this.selected = selected
    }

    fun setOnItemTouchListener(listener: OnItemTouchListener) {
        touchListener = listener
    }

}
