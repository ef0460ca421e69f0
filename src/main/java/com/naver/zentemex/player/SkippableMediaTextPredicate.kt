package com.naver.zentemex.player

import com.naver.zentemex.MediaText

object SkippableMediaTextPredicate : (MediaText) -> Boolean {
    override fun invoke(it: MediaText) = isSkippable(it)

    /**
     * Embedded texts and texts without a uri have nothing to load separately.
     */
    private fun isSkippable(it: MediaText) = it.embedded || it.uri == null
}
