package com.naver.zentemex.logger

/**
 * Forwards to printer only when predicate accepts the level and tag.
 */
class FilteredPrinter(private val printer: Logger.Printer, private val predicate: (level: Int, tag: String) -> Boolean) : Logger.Printer {
    override fun log(level: Int, tag: String, message: String, e: Throwable?) {
        if (predicate(level, tag)) {
            printer.log(level, tag, message, e)
        }
    }
}
