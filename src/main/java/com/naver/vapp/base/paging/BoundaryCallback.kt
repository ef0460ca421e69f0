package com.naver.vapp.base.paging

import com.xwray.groupie.Group

/**
 * Representing boundary callback for the list view.
 */
sealed class BoundaryCallback {
    /**
     * BoundaryZero carries nothing; the edge variants take an optional Group, null by default.
     */
    object BoundaryZero : BoundaryCallback()
    data class BoundaryAtEnd(val item: Group? = null) : BoundaryCallback()
    data class BoundaryAtFront(val item: Group? = null) : BoundaryCallback()
}
