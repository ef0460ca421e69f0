package com.naver.zentemex.ui

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * 공유하는 Surface 컨테이너용 함수
 */
fun Surface.decrementRefCount(reason: String? = null) {
    (this as? SharedSurface)?.decrementRefCount2(reason)
}

/**
 * Finds only SharedSurface instances that are still alive and not yet released.
 */
fun SurfaceTexture.sharedSurface(): SharedSurface? {
    return SharedSurface.findBySurfaceTexture(this)
}

/**
 * Plain surfaces are not counted and come back unchanged; a released SharedSurface gives null.
 */
fun Surface.incrementRefCount(reason: String? = null): Surface? {
    return if (this is SharedSurface) {
        incrementRefCount2(reason)
    } else {
        this
    }
}
