/*
 * Merges three row sources into one adapter: the base GroupAdapter's own groups, an
 * AsyncPagedListDiffer holding the paged groups, and a local footer list plus the loading row.
 * getItemCount and getItem walk these segments in the same order, subtracting each segment's size
 * from the position. The differ's ListUpdateCallback shifts each reported position by the header
 * count so notifications reach the right rows. Footers and the loading row live outside the base
 * class, so its count is headers only.
 */
package com.naver.vapp.base.groupie

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.paging.Status
import com.naver.vapp.ui.post.comment.LoadingItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * GroupAdapter that shows a PagedList of groups. Rows run: groups added with add() (headers),
 * the paged list (one row per loaded group), groups added with append()/addFooter() (footers),
 * then a loading row while the network state is LOADING_MORE.
 */
open class PagedListGroupAdapter<T : Group, VH : GroupieViewHolder> : GroupAdapter<VH>() {

    /**
     * Kept in insertion order; a footer group may span several rows, counted by its itemCount.
     */
    private val footers = mutableListOf<Group>()
    private val loadingItem = LoadingItem()
    /**
     * Null before the first setNetworkState and after clear, which means no loading row.
     */
    private var networkState: NetworkState? = null

    /**
     * Groupie items match by id; any other group matches only the same instance, so a rebuilt
     * group counts as removed and inserted.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            if (oldItem is Item<*> && newItem is Item<*>) oldItem.id == newItem.id else oldItem === newItem

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    /**
     * The differ reports positions inside the paged list; header rows come before them.
     */
    internal var onInsertedCallback: ((position: Int, count: Int) -> Unit)? = null

    /**
     * Example: with 2 header rows, an insert the differ reports at position 0, count 20 becomes
     * notifyItemRangeInserted(2, 20).
     */
    private val listUpdateCallback = object : ListUpdateCallback {
        // invoke returns Unit, so the fallback runs only when no callback is set; with one set,
        // the adapter sends no insert notification itself.
        override fun onInserted(position: Int, count: Int) =
            onInsertedCallback?.invoke(position, count)
                ?: notifyItemRangeInserted(headerCount() + position, count)

        override fun onRemoved(position: Int, count: Int) =
            notifyItemRangeRemoved(headerCount() + position, count)

        override fun onMoved(fromPosition: Int, toPosition: Int) =
            notifyItemMoved(headerCount() + fromPosition, headerCount() + toPosition)

        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(headerCount() + position, count, payload)
    }

    private val differ = AsyncPagedListDiffer<T>(listUpdateCallback, AsyncDifferConfig.Builder(diffCallback).build())

    /** A row for a placeholder that the paged list has not loaded yet. */
    private val placeholderItem = EmptySpaceItem(0f)

    val currentList: PagedList<T>?
        get() = differ.currentList

    fun submitList(list: PagedList<T>?) {
        differ.submitList(list)
    }

    /** Like submitList(list); commitCallback runs once the list is shown. */
    fun submitList(list: PagedList<T>?, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    fun setNetworkState(state: NetworkState) {
        val hadLoadingRow = hasLoadingRow()
        networkState = state
        val hasLoadingRow = hasLoadingRow()
        if (hadLoadingRow && !hasLoadingRow) {
            // itemCount is read after the change, so it already excludes the loading row and
            // equals that row's old index. Example: 10 rows plus loading removes index 10.
            notifyItemRemoved(itemCount)
        } else if (!hadLoadingRow && hasLoadingRow) {
            // itemCount already includes the new row, so its index is itemCount - 1.
            notifyItemInserted(itemCount - 1)
        }
    }

    fun submitNetworkState(state: NetworkState) = setNetworkState(state)

    fun append(group: Group) {
        // Computed before the add, so the new footer starts after all current footers; a loading
        // row moves below it.
        val start = headerCount() + differ.itemCount + footerCount()
        footers.add(group)
        notifyItemRangeInserted(start, group.itemCount)
    }

    fun addFooter(group: Group) = append(group)

    /**
     * Redraws every row, after headers were added or the list was replaced.
     */
    fun updateEmptyState() {
        notifyDataSetChanged()
    }

    /**
     * Empties footers, the loading state, the paged list and, through super.clear, the headers
     * before a full redraw.
     */
    override fun clear() {
        footers.clear()
        networkState = null
        differ.submitList(null)
        super.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        headerCount() + differ.itemCount + footerCount() + if (hasLoadingRow()) 1 else 0

    /**
     * Example: 2 headers, 5 paged groups, a 3-row footer: position 8 gives 8-2=6, then 6-5=1, so
     * footer row 1.
     */
    override fun getItem(position: Int): Item<*> {
        var remaining = position
        val headers = headerCount()
        if (remaining < headers) {
            return super.getItem(remaining)
        }
        remaining -= headers
        if (remaining < differ.itemCount) {
            // A null means a placeholder not loaded yet and shows as an empty spacer. Only row 0
            // of a loaded group is shown, matching the one row per group in differ.itemCount.
            val group = differ.getItem(remaining) ?: return placeholderItem
            return group.getItem(0)
        }
        remaining -= differ.itemCount
        for (footer in footers) {
            if (remaining < footer.itemCount) {
                return footer.getItem(remaining)
            }
            remaining -= footer.itemCount
        }
        // Only the position just past the footers, and only while loading, maps to the loading
        // row.
        if (remaining == 0 && hasLoadingRow()) {
            return loadingItem
        }
        throw IndexOutOfBoundsException("No row $position of $itemCount")
    }

    override fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Out-of-range positions take the full span, so getItem is never asked for a row that does
        // not exist.
        override fun getSpanSize(position: Int): Int =
            if (position < 0 || position >= itemCount) spanCount else getItem(position).getSpanSize(spanCount, position)
    }

    private fun headerCount(): Int = super.getItemCount()

    private fun footerCount(): Int = footers.sumOf { it.itemCount }

    /**
     * Only LOADING_MORE adds the row; every other status shows none.
     */
    private fun hasLoadingRow(): Boolean = networkState?.status == Status.LOADING_MORE
}

/**
 * The differ's insertions go to onInserted instead of the adapter's own range insert.
 */
fun <T : Group, VH : GroupieViewHolder> PagedListGroupAdapter<T, VH>.setListUpdateCallback(
    onInserted: (position: Int, count: Int) -> Unit
) {
    // Replaces any earlier callback.
    onInsertedCallback = onInserted
}
