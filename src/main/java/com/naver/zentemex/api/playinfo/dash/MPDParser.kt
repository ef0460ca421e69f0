package com.naver.zentemex.api.playinfo.dash

import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.toException
import org.xmlpull.v1.XmlPullParserException

// Runs the block and rethrows any failure as a ZenteMexException.
private fun <R> runThrowing(block: () -> R): R {
    // ZenteMexException passes through unchanged so an error code set deeper in the block is
    // not replaced.
    try {
        return block()
    } catch (e: Throwable) {
        // XML syntax errors map to invalidXml; every other failure, including runtime errors, maps
        // to invalidPlayInfo.
        throw when (e) {
            is ZenteMexException -> e
            is XmlPullParserException -> ErrorCode.Io.Dash.invalidXml.toException(e.message, e)
            else -> ErrorCode.Io.Dash.invalidPlayInfo.toException(e.message, e)
        }
    }
}
