package com.naver.vapp.ui.playback.viewmodel

import androidx.arch.core.util.Function

/**
 * Unit은 전부 false.
 */
internal class UnitToFalseFunction2 : Function<Unit, Boolean> {
    /**
     * Every Unit emission maps to false; the input carries no information.
     */
    override fun apply(source: Unit): Boolean = false
}
