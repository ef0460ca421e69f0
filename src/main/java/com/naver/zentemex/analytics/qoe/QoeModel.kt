package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.logger.Logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val VERSION_NAME = "1.0.2"
private const val SCHEMA_VERSION = 1

private val DATE_FORMAT = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

fun currentTime(): Long {
    return System.currentTimeMillis()
}

fun formatDate(timestamp: Long): String {
    return DATE_FORMAT.format(Date(timestamp))
}

fun releaseEvents(events: ArrayList<Event>) {
    events.forEach {
        it.recycle()
    }
    events.clear()
}

/* Log (debug) Functions */

private var indentLevel = 0
private var logFilter = setOf<String>()

internal fun logWithIndent(message: String) {
    // A message ending in a closing bracket is outdented before printing, so it lines up with its
    // opening line.
    if (message.last() == ']' || message.last() == '}') {
        indentLevel--
    }
    var indent = ""
    // Indent is one level deeper than indentLevel: level 0 gives two spaces, level 2 gives six.
    if (indentLevel >= 0) {
        for (i in 0..indentLevel) {
            indent += "  "
        }
    }
    Logger.debug("QoE", indent + message)
    if (message.last() == '[' || message.last() == '{') {
        indentLevel++
    }
}

internal fun logArrayBlock(name: String, sameLine: Boolean = false, log: () -> Unit) {
    if (sameLine) {
        logWithIndent("[")
    } else {
        logWithIndent("$name [")
    }
    log()
    logWithIndent("]")
}

internal fun logObjectBlock(key: String, sameLine: Boolean = false, log: () -> Unit) {
    // When a filter is set, only listed keys are logged, while array blocks are always logged.
    if (logFilter.isNotEmpty() && !logFilter.contains(key)) return
    if (sameLine) {
        logWithIndent("{")
    } else {
        logWithIndent("$key {")
    }
    log()
    logWithIndent("}")
}

@Suppress("LocalVariableName")
internal fun createQoePolicy(playInfo: PlayInfo): Policy? {
    val transactionId = playInfo.tId
    val transactionCreatedTime = playInfo.transactionCreatedTime

    return if (transactionId != null && transactionCreatedTime != null) {
        // Copies each policy so the Tracking does not share objects with playInfo.
        val policies = playInfo.trackings?.statPolicy?.map { it.copy() }?.toMutableList()
        // A null or empty policy list yields no Policy, as does a missing transaction id or time.
        if (policies.isNullOrEmpty()) {
            null
        } else {
            return Policy(transactionId, transactionCreatedTime, Tracking(policies))
        }
    } else {
        null
    }
}
