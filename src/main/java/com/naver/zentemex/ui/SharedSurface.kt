package com.naver.zentemex.ui

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.view.Surface
import com.naver.zentemex.logger.Logger
import java.lang.ref.WeakReference

/**
 * Shared surface with Reference counting
 */
@SuppressLint("Recycle")
class SharedSurface(
      val surfaceTexture: SurfaceTexture,
      private val ownSurfaceTexture: Boolean = false,
      private val name: String = ""
) : Surface(surfaceTexture) {
    private val lock = Object()
    /**
     * Incremented without a lock, so ids are unique only if instances are created on one thread;
     * formatted to at least four digits, e.g. 7 becomes "0007".
     */
    private val instanceId: String = String.format("%04d", ++instanceCount)
    /**
     * Starts at 1: the creator holds the first reference, so one decrementRefCount2 without any
     * increment releases the surface.
     */
    private var refCount: Int = 1
    private var mReleased: Boolean = false

    private fun instanceTag(instCount: Int = referenceCount()): String {
        return ""
    }

    init {
        Logger.info(logTag, "${instanceTag()} init() refCount=$refCount")
        addToReferenceList(this)
    }

    private fun releaseInternal(byReferenceCount: Boolean) {
        // Guards against a second release, since both release() and the count reaching zero lead
        // here.
        if (mReleased) return
        mReleased = true
        removeFromReferenceList(this)
        // Counts entries after this instance was removed, and may still include entries whose
        // surfaces were collected.
        val instCount = referenceCount()
        Logger.info(logTag, "${instanceTag(instCount)} release(byReferenceCount=$byReferenceCount)")
        // The SurfaceTexture is only released when owned and the last reference is dropped
        if (ownSurfaceTexture && byReferenceCount) {
            Logger.info(logTag, "${instanceTag(instCount)} release SurfaceTexture")
            surfaceTexture.release()
        }
        // Runs on every path, so a direct release() frees the Surface while leaving an owned
        // SurfaceTexture alive.
        super.release()
    }

    /**
     * Returns null once released, so callers must take the result rather than keep using the old
     * reference.
     */
    fun incrementRefCount2(reason: String?): SharedSurface? {
        synchronized(lock) {
            if (!mReleased) {
                refCount++
                Logger.info(logTag, "${instanceTag()} incrementRefCount() refCount=${refCount}, reason=`$reason`")
                return this
            } else {
                Logger.warn(logTag, "${instanceTag()} incrementRefCount() Surface has already been released, reason=`$reason`")
            }
            return null
        }
    }

    /**
     * After release, further decrements only log and never drive the count below zero.
     */
    fun decrementRefCount2(reason: String?) {
        synchronized(lock) {
            if (!mReleased) {
                refCount--
                Logger.info(logTag, "${instanceTag()} decrementRefCount() refCount=${refCount}, reason=`$reason`")
                if (refCount == 0) {
                    releaseInternal(true)
                }
            } else {
                Logger.warn(logTag, "${instanceTag()} decrementRefCount() Surface has already been released, reason=`$reason`")
            }
        }
    }

    /**
     * Releases at once whatever the count, and never releases the SurfaceTexture.
     */
    override fun release() {
        synchronized(lock) {
            releaseInternal(false)
        }
    }

    override fun toString(): String {
        return "SharedSurface(${instanceTag()})"
    }

    companion object {
        private const val logTag = "SharedSurface"

        private val referenceLock = Object()
        private var instanceCount = 0
        /**
         * Weak references let surfaces that were never released be collected; dead entries are
         * pruned on each add and remove.
         */
        private val referenceList = mutableListOf<WeakReference<SharedSurface>>()
        private fun addToReferenceList(surface: SharedSurface) {
            synchronized(referenceLock) {
                referenceList.add(WeakReference(surface))
                referenceList.removeAll { it.get() == null }
            }
        }

        private fun referenceCount(): Int {
            // Reads the list without referenceLock, so the size may be stale.
            return referenceList.size
        }

        private fun removeFromReferenceList(surface: SharedSurface) {
            synchronized(referenceLock) {
                referenceList.removeAll { it.get() == null || it.get() == surface }
            }
        }

        /**
         * Returns the first live match; a released surface has already been removed, so it is
         * never returned.
         */
        fun findBySurfaceTexture(texture: SurfaceTexture): SharedSurface? {
            synchronized(referenceLock) {
                return referenceList.firstOrNull { it.get()?.surfaceTexture == texture }?.get()
            }
        }
    }

}
