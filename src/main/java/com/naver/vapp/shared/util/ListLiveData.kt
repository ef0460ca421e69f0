package com.naver.vapp.shared.util

import androidx.lifecycle.MutableLiveData

/**
 * Starts with an empty ArrayList, so the casts to MutableList below hold unless another list is
 * set.
 */
class ListLiveData<T> : MutableLiveData<List<T?>>() {

    init {
        value = ArrayList()
    }

    fun addItem(item: T) {
        val list = value as MutableList<T?>?
        list?.add(item)
        // The same list instance is set again to make observers fire after an in-place change.
        value = list
    }

    fun addAllItems(items: List<T>) {
        val list = value as MutableList<T?>?
        list?.addAll(items)
        value = list
    }

    fun clearItems() {
        val list = value as MutableList<T?>?
        list?.clear()
        value = list
    }

    fun refresh() {
        // Re-sets the current value only to notify observers; must be called on the main thread.
        value = value
    }

    fun removeItem(item: T) {
        val list = value as MutableList<T?>?
        list?.remove(item)
        value = list
    }

    override fun setValue(value: List<T?>?) {
        super.setValue(value)
    }
}
