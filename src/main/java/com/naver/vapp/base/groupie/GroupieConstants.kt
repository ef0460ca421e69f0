package com.naver.vapp.base.groupie

object GroupieConstants {
    /**
     * Marks a position that points to no item.
     */
    const val NO_POSITION = -1
}
