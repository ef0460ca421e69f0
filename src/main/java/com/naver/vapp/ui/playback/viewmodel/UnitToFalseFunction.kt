package com.naver.vapp.ui.playback.viewmodel

import androidx.arch.core.util.Function

/**
 * Unit은 전부 false.
 */
class UnitToFalseFunction : Function<Unit, Boolean> {
    /**
     * Ignores the Unit input and always yields false for every emission.
     */
    override fun apply(source: Unit): Boolean = false
}
