package com.naver.vapp.base.widget.bottomsheet

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.naver.vapp.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Bottom sheet that lists BottomViewItem rows in a RecyclerView and shows itself on the given
 * manager. Dialog theme 1 is the dark theme, 0 the default one.
 */
open class VBottomSheetDialogFragment(private val fragmentManager: FragmentManager) : BottomSheetDialogFragment() {

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private var items: List<BottomViewItem<*>> = emptyList()
    private var dialogTheme = 0
    private var anchorPosition = -1
    private var itemClickListener: ((Int) -> Unit)? = null
    private var itemTouchListener: ((Int) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    private var closeButtonVisible: Boolean? = null

    open fun getLayoutId(): Int = R.layout.V

    open fun getLayoutResId(): Int = getLayoutId()

    fun getDialogTheme(): Int = dialogTheme

    fun setItems(items: List<BottomViewItem<*>>, dialogTheme: Int = 0, anchorPosition: Int = -1) {
        this.items = items
        this.dialogTheme = dialogTheme
        this.anchorPosition = anchorPosition
        items.forEach { item ->
            item.addClickListener(clickListener)
            item.setOnItemTouchListener(touchListener)
        }
        adapter.update(items)
    }

    fun showItems(items: List<BottomViewItem<*>>, dialogTheme: Int = 0, selectedPosition: Int = -1) {
        setItems(items, dialogTheme, selectedPosition)
        showBottomSheet()
    }

    fun showItems(items: List<BottomViewItem<*>>, darkTheme: Boolean) {
        showItems(items, if (darkTheme) 1 else 0)
    }

    fun show(items: List<BottomViewItem<*>>) {
        showItems(items)
    }

    /**
     * Shows the sheet unless it is already added, so repeated calls only replace the items.
     */
    fun showBottomSheet() {
        if (isAdded || fragmentManager.isStateSaved) {
            return
        }
        show(fragmentManager, javaClass.simpleName)
    }

    /**
     * Drops the items and listeners and closes the sheet if it is showing.
     */
    fun clearBottomSheet() {
        itemClickListener = null
        itemTouchListener = null
        setItems(emptyList())
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemSelected(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    /** Called whenever the sheet goes away, by a choice or by closing it. */
    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /** Called when the user closes the sheet without choosing (outside tap, back, handle). */
    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /** Shows the handle bar on top of the sheet, which closes it when tapped. */
    fun setCloseButtonVisible(visible: Boolean) {
        closeButtonVisible = visible
        view?.findViewById<View>(R.id.yv)?.let { handle ->
            handle.visibility = if (visible) View.VISIBLE else View.GONE
            handle.setOnClickListener(if (visible) View.OnClickListener { close() } else null)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeListener?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    private fun close() {
        dismiss()
        closeListener?.invoke()
    }

    fun setOnItemTouchListener(listener: (Int) -> Unit) {
        itemTouchListener = listener
    }

    private val clickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int) {
            itemClickListener?.invoke(position)
        }
    }

    /**
     * Rows keep their bound position in the root view's tag; it is reported when the touch ends.
     */
    private val touchListener = object : OnItemTouchListener {
        override fun onTouch(v: View, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_UP) {
                (v.tag as? Int)?.let { itemTouchListener?.invoke(it) }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutResId(), container, false).apply {
            findViewById<RecyclerView>(R.id.pL)?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
                if (anchorPosition in items.indices) {
                    recyclerView.scrollToPosition(anchorPosition)
                }
            }
            // The area above the sheet closes it.
            findViewById<View>(R.id.N50)?.setOnClickListener { close() }
            closeButtonVisible?.let { visible ->
                findViewById<View>(R.id.yv)?.let { handle ->
                    handle.visibility = if (visible) View.VISIBLE else View.GONE
                    if (visible) handle.setOnClickListener { close() }
                }
            }
        }
    }
}
