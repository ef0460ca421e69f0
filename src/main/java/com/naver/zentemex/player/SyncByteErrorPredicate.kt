package com.naver.zentemex.player

import com.google.android.exoplayer2.ParserException

object SyncByteErrorPredicate : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = isSyncByteError(it)

    private fun isSyncByteError(it: Throwable): Boolean {
        // Matches only a ParserException whose message contains "sync byte"; a null message never
        // matches.
        return it is ParserException && it.message?.contains("sync byte") == true
    }
}
