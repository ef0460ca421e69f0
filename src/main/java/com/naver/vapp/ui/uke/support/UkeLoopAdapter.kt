package com.naver.vapp.ui.uke.support

import android.view.ViewGroup
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeEvent
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePipe

/**
 * Presents the wrapped adapter as an endless list: RecyclerView positions map onto real items by
 * modulo, while list operations use real indices of the wrapped adapter.
 */
class UkeLoopAdapter(val adapter: ZenroRex) : ZenroRex() {

    override fun getItemCount(): Int {
        // Empty data must report 0, otherwise position % size would divide by zero.
        return if (adapter.size == 0) 0 else Integer.MAX_VALUE
    }

    override fun getEvent(): UkeEvent {
        return adapter.event
    }

    override fun onBindViewHolder(holder: UkeHolder, position: Int) {
        adapter.onBindViewHolder(holder, position % adapter.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UkeHolder {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    override fun getPipe(): UkePipe {
        return adapter.pipe
    }

    override fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position % adapter.size)
    }

    override fun subList(fromIndex: Int, toIndex: Int): ZenroRex {
        return adapter.subList(fromIndex, toIndex)
    }

    override fun removeAt(index: Int): Any? {
        return adapter.removeAt(index)
    }

    /**
     * Half of Integer.MAX_VALUE, so scrolling starts with room in both directions; 0 when empty.
     */
    val middlePosition: Int
        get() = itemCount / 2

    /**
     * Real item count, unlike getItemCount which is the virtual count.
     */
    override val size: Int
        get() {
            return adapter.size
        }

    override fun add(index: Int, element: Any?) {
        adapter.add(index, element)
    }

    override fun add(element: Any?): Boolean {
        return adapter.add(element)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        return adapter.addAll(index, elements)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return adapter.addAll(elements)
    }

    override fun clear() {
        return adapter.clear()
    }

    override fun contains(element: Any?): Boolean {
        return adapter.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return adapter.containsAll(elements)
    }

    override fun get(index: Int): Any? {
        return adapter.get(index)
    }

    override fun indexOf(element: Any?): Int {
        return adapter.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return adapter.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> {
        return adapter.iterator()
    }

    override fun lastIndexOf(element: Any?): Int {
        return adapter.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return adapter.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return adapter.listIterator(index)
    }

    override fun remove(element: Any?): Boolean {
        return adapter.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        return adapter.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        return adapter.retainAll(elements)
    }

    override operator fun set(index: Int, element: Any?): Any? {
        return adapter.set(index, element)
    }
}
