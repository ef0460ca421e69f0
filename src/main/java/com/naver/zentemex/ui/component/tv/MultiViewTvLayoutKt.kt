package com.naver.zentemex.ui.component.tv

import com.naver.zentemex.ui.extensions.copy
import com.naver.zentemex.ui.extensions.distanceTo
import com.naver.zentemex.ui.extensions.isOverlapped

/**
 * Picks the camera with the largest bounds area; on equal areas the first one in cameraViews wins.
 * Returns null when there are no cameras.
 */
fun MultiViewTvLayout.findDefaultCamera(): MultiViewTvLayout.CameraView? {
    var maxSize = 0
    var maxCamera: MultiViewTvLayout.CameraView? = null

    cameraViews.forEach {
        val b = it.bounds
        val size = b.width() * b.height()
        // The null check takes the first camera even when its area is zero.
        if (maxCamera == null || maxSize < size) {
            maxSize = size
            maxCamera = it
        }
    }

    return maxCamera
}

fun MultiViewTvLayout.findNearestCamera(
    id: String,
    up: Boolean = false,
    down: Boolean = false,
    left: Boolean = false,
    right: Boolean = false): MultiViewTvLayout.CameraView? {

    val current = cameraViews.find { it.id == id } ?: return null

    val inCams = cameraViews.filter { it.id != id }

    // Stretches the current bounds out to the edge in the requested direction; if several flags
    // are set, only the first of up, down, left, right counts.
    val dirBound = when {
        up -> current.bounds.copy(top = 0)
        // Half of Int.MAX_VALUE stands in for an open edge, which leaves headroom so width or
        // height math on the rect does not overflow.
        down -> current.bounds.copy(bottom = Int.MAX_VALUE / 2)
        left -> current.bounds.copy(left = 0)
        right -> current.bounds.copy(right = Int.MAX_VALUE / 2)
        else -> return null
    }

    val candidate = inCams.filter { it.bounds.isOverlapped(dirBound) }

    // Among cameras whose bounds touch the stretched strip, the one closest to the current camera
    // wins; null if none touch.
    return candidate.minByOrNull {
        it.bounds.distanceTo(current.bounds)
    }
}
