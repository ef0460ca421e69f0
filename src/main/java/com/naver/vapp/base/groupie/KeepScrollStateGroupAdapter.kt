package com.naver.vapp.base.groupie

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class KeepScrollStateGroupAdapter<VH : GroupieViewHolder> : GroupAdapter<VH>() {
    /**
     * Scroll state is kept per item id, so it survives recycling but not items sharing an id.
     */
    private val scrollStates = hashMapOf<Long, Parcelable?>()

    private fun restoreScrollState(holder: VH) {
        val position = holder.adapterPosition
        // Holders not yet attached report a negative position and are skipped.
        if (position < 0) return

        val item = getItem(position)
        if (item is KeepScrollStateItem) {
            val scrollState = scrollStates[item.getId()]
            item.getLayoutManager()?.let { layoutManager ->
                scrollState?.let {
                    layoutManager.onRestoreInstanceState(it)
                } ?: let {
                    // No saved state means the nested list starts from the top, not from a
                    // recycled holder's offset.
                    layoutManager.scrollToPosition(0)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Restores before the superclass binds the item.
        restoreScrollState(holder)
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)

        val position = holder.adapterPosition
        if (position < 0) return

        val item = getItem(position)

        if (item is KeepScrollStateItem) {
            val layoutManager = item.getLayoutManager()
            layoutManager?.let {
                // The cast assumes every KeepScrollStateItem layout manager is a
                // LinearLayoutManager; any other kind throws here.
                scrollStates[item.getId()] = (layoutManager as LinearLayoutManager).onSaveInstanceState()
            }
        }
    }
}
