@file:JvmName("LogExtensions")

package com.naver.vapp.shared.log

fun <T> T.logOrInvoke(tag: String, footprint: String = "", block: ((T) -> Unit)? = null): T {
    // A given block replaces the debug log entirely; the receiver is returned either way for
    // chaining.
    block?.invoke(this) ?: LogManager.debug(tag, formatCallerStack(1) + ", $footprint: $this")
    return this
}

private const val MAX_DEPTH = 8

fun formatCallerStack(depth: Int = 2): String {
    // Frames from this file are dropped before counting, so depth counts only callers, capped at
    // 8.
    val stack = Throwable().stackTrace.filter { it.className != Class.forName("com.naver.vapp.shared.log.LogExtensions").name }.take(depth.coerceAtMost(MAX_DEPTH))
    return formatStackTrace(stack)
}

private val ANONYMOUS_SUFFIX_PATTERN = "(\\$\\d+)+$".toPattern()

fun formatStackTrace(element: List<StackTraceElement>): String {
    if (element.isNullOrEmpty()) {
        return ""
    }
    val result = mutableListOf<String>()
    for (i in element.indices) {
        var className = element[i].className
        val matcher = ANONYMOUS_SUFFIX_PATTERN.matcher(className)
        // Strips trailing anonymous-class suffixes, e.g. "Foo$1$2" becomes "Foo".
        className = if (matcher.find()) {
            matcher.replaceAll("")
        } else {
            className
        }
        // Drops the package: class "a.b.Foo", method bar, line 10 gives "Foo.bar(10)".
        val shortClassName = className.substring(className.lastIndexOf('.') + 1)
        val e = "$shortClassName.${element[i].methodName}(${element[i].lineNumber})"
        result.add(e)
    }
    return result.joinToString(", ")
}
