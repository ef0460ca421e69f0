package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Horizontal menu of BottomMenuItemView children; child i is the view for items[i], so both lists
 * must grow together in addItem.
 */
class BottomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var selectedItem: BottomMenuItem? = null

    var selectedListener: ((BottomMenuItem) -> Boolean)? = null

    var reSelectedListener: ((BottomMenuItem) -> Unit)? = null

    private val items = mutableListOf<BottomMenuItem>()

    /**
     * Reads 0 when nothing is selected; setting an id with no matching item is ignored.
     */
    var selectedItemId
        get() = selectedItem?.id ?: 0
        set(value) {
            findItemById(value)?.let { item ->
                selectItem(item)
            }
        }

    private fun createItemView(item: BottomMenuItem) = BottomMenuItemView(context).apply {
        id = View.generateViewId()
        setTitle(item.titleRes)
        setIcon(item.iconDrawableRes)
        setIconAnimation(item.iconAnimPath)
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        setItemUpdateAnimating(item.itemUpdated)
        setItemUpdateStartMargin(item.itemUpdatedStartMarginPx)
        setOnClickListener { selectItem(item) }
    }

    /**
     * Relies on the child at each index matching items at the same index; stops at childCount, and
     * returns -1 when the item is absent.
     */
    private fun indexOfItem(item: BottomMenuItem): Int {
        for (i in 0 until childCount) {
            if (item == items[i]) {
                return i
            }
        }
        return -1
    }

    private fun findItemById(id: Int) = items.firstOrNull { it.id == id }

    private fun selectItem(item: BottomMenuItem) {
        // Compared with ==, so an item equal to the current one counts as a reselect even if it is
        // a different instance.
        val isReSelect = selectedItem == item
        val selectedIndex = indexOfItem(item)

        if (isReSelect) {
            reSelectedListener?.invoke(item)
        } else {
            // The listener may veto a selection change, but never the first selection.
            val shouldSelect =
                selectedListener?.let { listener -> listener(item) || selectedItem == null }
                    ?: true

            if (!shouldSelect) return
            selectedItem = item
        }
        // Runs on reselect too, so a reselected item replays its icon animation when it has an
        // animation path.
        updateSelection(selectedIndex, item.iconAnimPath.isNotEmpty())
    }

    private fun animateItemAt(position: Int) {
        if (position < 0) return
        getChildAt(position).apply {
            if (this is BottomMenuItemView) {
                playIconAnimation()
            }
        }
    }

    private fun updateSelection(selectedItemIndex: Int, animation: Boolean) {
        // An item with no view (index -1) changes the stored selection but leaves every view's
        // selected state untouched.
        if (selectedItemIndex < 0) return
        for (index in 0 until childCount) {
            val menuItem = (getChildAt(index) as BottomMenuItemView)
            // Only the first selected child is cleared, keeping the rule of at most one selected
            // view.
            if (menuItem.isSelected) {
                menuItem.isSelected = false
                if (animation) {
                    menuItem.binding.itemIconAnim.apply {
                        if (isAnimating) cancelAnimation()
                    }
                }
                break
            }
        }
        (getChildAt(selectedItemIndex)).isSelected = true

        if (animation) {
            animateItemAt(selectedItemIndex)
        }

    }

    fun addItem(item: BottomMenuItem) {
        // The 1dp bottom margin applies only when the layout params are margin params; otherwise
        // no margin is set.
        val itemView = createItemView(item).apply {
            (layoutParams as? MarginLayoutParams)?.apply {
                bottomMargin = dpToPxInt(1)
            }
        }
        val currentItemCount = childCount
        addView(itemView)
        items.add(item)

        // The first item is pinned to all four parent edges so it spans the whole width on its
        // own.
        if (currentItemCount == 0) {
            ConstraintSet().apply {
                clone(this@BottomMenuView)
                connect(itemView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(
                    itemView.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(itemView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(
                    itemView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }.applyTo(this)
        } else {
            // Chain the new item after the current last item.
            val lastView = getChildAt(currentItemCount - 1)
            ConstraintSet().apply {
                clone(this@BottomMenuView)
                // The previous last item's END is moved from the parent to the new item, which
                // turns the row into a chain; each item has width 0, so they share the width.
                connect(lastView.id, ConstraintSet.END, itemView.id, ConstraintSet.START)
                connect(itemView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(
                    itemView.id,
                    ConstraintSet.START,
                    lastView.id,
                    ConstraintSet.END
                )
                connect(itemView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(
                    itemView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }.applyTo(this)
        }
    }

    fun findItemViewById(id: Int): BottomMenuItemView? {
        val menuItem = findItemById(id) ?: return null
        val menuItemPosition = items.indexOf(menuItem)
        val itemCount = childCount
        // Guards against items and children drifting apart, returning null instead of throwing.
        return if ((menuItemPosition < 0) || (itemCount <= menuItemPosition)) {
            null
        } else {
            getChildAt(menuItemPosition) as BottomMenuItemView
        }
    }

    /**
     * Same as assigning selectedItemId, so it is also ignored for unknown ids.
     */
    fun selectItemById(tabNavResId: Int) {
        findItemById(tabNavResId)?.let { selectItem(it) }
    }
}
