package com.naver.zentemex.logger

/**
 * Forwards each record to every printer in list order; an exception from one stops the rest.
 */
class TeePrinter(private val printers: List<Logger.Printer>) : Logger.Printer {
    constructor(vararg printers: Logger.Printer) : this(printers.toList())

    override fun log(level: Int, tag: String, message: String, t: Throwable?) {
        printers.forEach { it.log(level, tag, message, t) }
    }
}
