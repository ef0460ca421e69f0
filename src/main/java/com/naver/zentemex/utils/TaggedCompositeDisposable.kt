package com.naver.zentemex.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Tags map to disposables held in the inner composite; tag entries are dropped when their
 * disposable is deleted or removed.
 */
class TaggedCompositeDisposable internal constructor() : Disposable, DisposableContainer {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val tagged: HashMap<Any, Disposable> = HashMap()

    /**
     * 유효한 Disposable을 추가한다.
     */
    private fun addDisposable(d: Disposable) = disposables.add(d)

    /**
     * Disposable을 제거한다. 단, 제거된 Disposable은 [Disposable.dispose]를 호출하지 않는다.
     */
    private fun removeDisposable(d: Disposable) = disposables.delete(d)

    private fun removeTagsOf(d: Disposable) {
        // Filters into a copy first, so removing keys while iterating does not disturb the map.
        tagged.filter { it.value == d }
            .forEach { tagged.remove(it.key) }
    }

    /**
     * Disposable을 완전히 삭제하고 구독을 해지한다.
     */
    private fun deleteDisposable(d: Disposable): Boolean = disposables.remove(d)

    /**
     * Disposable을 삭제한다. 단, 삭제된 Disposable은 [Disposable.dispose]를 호출하지 않는다.
     */
    override fun delete(d: Disposable?): Boolean {
        return if (d != null && removeDisposable(d)) {
            removeTagsOf(d)
            true
        } else false
    }

    override fun add(d: Disposable?): Boolean {
        return d != null && addDisposable(d)
    }

    override fun remove(d: Disposable?): Boolean {
        return if (d != null && deleteDisposable(d)) {
            removeTagsOf(d)
            true
        } else false
    }

    /**
     * Disposable을 태그와 함께 추가한다. 같은 태그로 Disposable이 이미 추가되어있었다면 기존의 Disposable은 해지되고 새로운 Disposable으로 다시 등록한다.
     */
    fun addTagged(tag: Any, d: Disposable): Boolean {
        // An earlier disposable with the same tag is disposed and dropped before the new one is
        // registered.
        if (tagged[tag] != null) {
            deleteTag(tag)
        }
        tagged[tag] = d
        return addDisposable(d)
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }

    override fun dispose() {
        // After dispose, the inner composite disposes any later additions immediately.
        tagged.clear()
        disposables.dispose()
    }

    /**
     * 여러개의 Disposable을 추가한다.
     */
    fun addAll(vararg disposables: Disposable): Boolean {
        var modified = false
        for (d in disposables) {
            if (add(d)) {
                modified = true
            }
        }
        return modified
    }

    /**
     * Disposable 목록을 비우고 해지한다.
     */
    fun clear() {
        // Unlike dispose, the container stays usable after clear.
        tagged.clear()
        disposables.clear()
    }

    /**
     * 태그되어있는 disposable을 목록에 제거한다.
     * 단, 제거된 Disposable은 억지로 해지하려 하지 않는다.
     */
    fun removeTag(tag: Any): Boolean {
        // Unlike delete, this leaves the tag entry in place, so tagged[tag] still refers to the
        // removed disposable.
        val d = tagged[tag]
        return d != null && removeDisposable(d)
    }

    /**
     * Disposes the tagged disposable and clears every tag pointing to it.
     */
    fun deleteTag(tag: Any): Boolean {
        val d = tagged[tag]
        return d != null && deleteDisposable(d)
    }

    fun size(): Int {
        return disposables.size()
    }
}
