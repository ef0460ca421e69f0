package com.naver.zentemex.utils

import java.util.concurrent.CopyOnWriteArraySet

class CompositeCancelable : Cancelable {
    /**
     * Copy-on-write set: duplicates are stored once, and cancel may iterate while other threads
     * add.
     */
    private val cancelables = CopyOnWriteArraySet<Cancelable>()

    constructor()
    constructor(vararg cancelables: Cancelable) : this() {
        this.cancelables.addAll(cancelables)
    }

    constructor(cancelables: Collection<Cancelable>) : this() {
        this.cancelables.addAll(cancelables)
    }

    fun add(cancelable: Cancelable) = cancelables.add(cancelable)

    /**
     * Cancels and then empties the set, so a later cancel does not repeat the work. Plain cancel
     * keeps its members.
     */
    fun cancelAndClear() {
        cancelables.forEach { it.cancel() }
        cancelables.clear()
    }

    fun attach(cancelable: Cancelable) {
        this@CompositeCancelable.add(cancelable)
    }

    override fun cancel() = cancelables.forEach { it.cancel() }
}
