package com.naver.vapp.base.player

import java.util.Comparator

object PlaybackApiCheckRight11 : Comparator<Any?> {
    /**
     * Returns 1 only when v1 is null and v2 is not, so nulls sort after non-null values; all other
     * pairs compare equal.
     */
    override fun compare(v1: Any?, v2: Any?) =
        if (v1 == null && v2 != null) 1 else 0
}
