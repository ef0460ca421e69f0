package com.naver.zentemex.player

import com.naver.zentemex.MediaText

/**
 * Hands the same MediaText instance to every listener it is invoked with.
 */
internal class MediaTextNotifier(val text: MediaText) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onMediaTextChanged(text)
    }
}
