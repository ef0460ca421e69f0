package com.naver.vapp.ui.channeltab.writing.ordering

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostOrderingBinding
import com.naver.vapp.shared.extension.bindingInflate
import com.xwray.groupie.Group
import java.util.Collections

class PostOrderingAdapter(
    private val requestDrag: (RecyclerView.ViewHolder) -> Unit,
) : RecyclerView.Adapter<PostOrderingViewHolder>() {
    val items = mutableListOf<Group>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOrderingViewHolder {
        val binding: ItemPostOrderingBinding = parent.bindingInflate(R.layout.V7)
        return PostOrderingViewHolder(binding) { requestDrag(it) }
    }

    override fun onBindViewHolder(holder: PostOrderingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Copies the given entries into the adapter's own list, so later moves do not reorder the
     * caller's list.
     */
    fun submitList(items: List<Group>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun moveItem(from: Int, to: Int) {
        // Swaps neighbours instead of removing and reinserting; ItemTouchHelper reports one step
        // at a time, so a drag ends up as a series of adjacent swaps.
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }
}
