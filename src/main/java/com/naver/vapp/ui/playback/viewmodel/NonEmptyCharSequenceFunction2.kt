package com.naver.vapp.ui.playback.viewmodel

import androidx.arch.core.util.Function

/**
 * CharSequence의 길이가 0보다 크면 true, 이외에는 전부 false.
 */
internal class NonEmptyCharSequenceFunction2 : Function<CharSequence, Boolean> {
    /**
     * Same rule as NonEmptyCharSequenceFunction: true only for length above zero.
     */
    override fun apply(source: CharSequence): Boolean = source.isNotEmpty()
}
