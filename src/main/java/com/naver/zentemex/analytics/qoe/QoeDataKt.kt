package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.logger.Logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val SDK_VERSION = "1.1.3"

const val QOE_VERSION = 1

private var depth = 0

private val DATE_FORMAT = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

private var filter = setOf<String>()

fun now(): Long {
    return System.currentTimeMillis()
}

internal fun print(log: String) {
    // A closing bracket lowers depth before printing so it lines up with its opener; an opening
    // one raises depth after printing. An empty log throws from last().
    when (log.last()) {
        ']', '}' -> --depth
    }
    buildString {
        repeat(depth + 1) { append("  ") }
        append(log)
    }.also { Logger.debug("QoE", it) }
    when (log.last()) {
        '[', '{' -> ++depth
    }
}

internal inline fun printArray(name: String, simple: Boolean = false, block: () -> Unit) {
    if (simple) print("[") else print("$name [")
    block()
    print("]")
}

internal inline fun printObject(name: String, simple: Boolean = false, block: () -> Unit) {
    // With a non-empty filter, objects whose name is not in it are skipped along with their block.
    if (filter.isNotEmpty() && !filter.contains(name)) return
    if (simple) print("{") else print("$name {")
    block()
    print("}")
}

internal inline fun MutableList<Event>.recycle(predicate: (Event) -> Boolean) {
    // Matches are collected first and removed afterwards, because removing during forEach would
    // break the iteration.
    var recycled: MutableList<Event>? = null
    forEach { event ->
        if (predicate(event)) {
            if (recycled == null) recycled = ArrayList()
            recycled?.add(event)
        }
    }
    recycled?.forEach { event ->
        remove(event)
        event.recycle()
    }
}

internal fun MutableList<Event>.recycle() {
    // Recycles a snapshot copy, then clears the list.
    filter { true }.forEach { it.recycle() }
    clear()
}

internal fun Long.toTimeString(): String = DATE_FORMAT.format(Date(this))
