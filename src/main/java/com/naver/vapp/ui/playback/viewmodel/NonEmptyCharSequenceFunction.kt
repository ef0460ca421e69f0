package com.naver.vapp.ui.playback.viewmodel

import androidx.arch.core.util.Function

/**
 * CharSequence의 길이가 0보다 크면 true, 이외에는 전부 false.
 */
class NonEmptyCharSequenceFunction : Function<CharSequence, Boolean> {
    /**
     * Returns true only when the sequence holds at least one character.
     */
    override fun apply(source: CharSequence): Boolean = source.isNotEmpty()
}
