package com.naver.zentemex.analytics

import com.naver.zentemex.logger.Nelo
import com.naver.zentemex.player.ZenteMexException

/**
 * Reports load and player errors to Nelo, with the error code as the Nelo error code.
 */
class NeloAnalytics : AnalyticsListener {

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        report("onLoadError", exception)
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        report("onPlayerError", exception)
    }

    private fun report(location: String, exception: ZenteMexException?) {
        Nelo.error(exception?.code?.toString() ?: "unknown", exception?.message ?: "", location, exception)
    }
}
