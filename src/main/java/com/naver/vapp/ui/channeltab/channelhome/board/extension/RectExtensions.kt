package com.naver.vapp.ui.channeltab.channelhome.board.extension

import android.graphics.Rect

/**
 * This passes the rect's edges to the platform intersects overload, so it gives the same result as
 * Rect.intersects.
 */
fun Rect.intersects(rect: Rect) =
    intersects(rect.left, rect.top, rect.right, rect.bottom)

/**
 * This is true when any one edge coordinate matches the opposite edge of the other rect. It does
 * not check overlap on the other axis.
 */
fun Rect.isAdjacentTo(rect: Rect): Boolean {
    return this.right == rect.left ||
            this.top == rect.bottom ||
            this.left == rect.right ||
            this.bottom == rect.top
}
