package com.naver.zentemex.logger

import java.util.concurrent.CopyOnWriteArraySet

object Logger {

    /**
     * Pending tag and level are plain fields, not synchronized, so concurrent callers can take
     * each other's one-shot values.
     */
    private var tag: String? = null
    private var level: Int? = null

    @Volatile
    private var enabled = false
    /**
     * The built-in logcat printer checks isEnabled() on each call, so setEnabled takes effect
     * without re-registering it.
     */
    private val printers = CopyOnWriteArraySet<Printer>().apply {
        add(FilteredPrinter(LogcatPrinter()) { _, _ ->
            isEnabled()
        })
    }


    private var printer: Printer? = null


    @JvmStatic
    @Synchronized
    fun getPrinter(): Printer? = printer

    @JvmStatic
    @Synchronized
    fun setPrinter(printer: Printer?) {
        this@Logger.printer = printer
    }


    @JvmStatic
    fun verbose(tag: String, message: String, throwable: Throwable?) =
        dispatch(tag, message, android.util.Log.VERBOSE, throwable)

    // Verbose output without a throwable is discarded.
    @JvmStatic
    fun verbose(tag: String, message: String) {
    }

    @JvmStatic
    fun debug(tag: String, message: String, throwable: Throwable?) =
        dispatch(tag, message, android.util.Log.DEBUG, throwable)

    // Debug output without a throwable is discarded.
    @JvmStatic
    fun debug(tag: String, message: String) {
    }

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, message: String, throwable: Throwable? = null) =
        dispatch(tag, message, android.util.Log.INFO, throwable)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, throwable: Throwable? = null) =
        dispatch(tag, message, android.util.Log.WARN, throwable)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, throwable: Throwable? = null) =
        dispatch(tag, message, android.util.Log.ERROR, throwable)

    /**
     * The given tag and level apply to the next log call only, which is also sent to [printer].
     */
    @JvmStatic
    fun withTagLevel(tag: String, level: Int? = null): Logger {
        this@Logger.tag = tag
        this@Logger.level = level
        return this@Logger
    }

    @JvmStatic
    @JvmOverloads
    fun withTag(tag: String) = withTagLevel(tag, null)


    /**
     * Every registered printer gets the call first; the one-shot tag then sends a second copy to
     * the single printer, so that printer can see the line twice.
     */
    private fun dispatch(tag: String, message: String, level: Int, throwable: Throwable?) {
        printers.forEach {
            it.log(level, tag, message, throwable)
        }
        // A pending tag is cleared before use, so it applies to one call only; the pending level
        // is dropped with it, even when it is null.
        this@Logger.tag?.let { newTag ->
            this@Logger.tag = null
            // Without a pending level the call's own level is kept, e.g.
            // withTagLevel("x").warn(...) reaches the printer as WARN with tag "x".
            var newLevel = level
            this@Logger.level?.let {
                newLevel = it
            }
            this@Logger.level = null
            this@Logger.printer?.log(newLevel, newTag, message, throwable)
        }
    }

    @JvmStatic
    fun getStackLocation(position: Int): String {
        // Frames count from the top of the current thread's stack; a position at or past its size
        // yields "".
        val stack = Thread.currentThread().stackTrace
        return if (position < stack.size) {
            val e = stack[position]
            val n = e.className
                .let {
                    // Only the text before the first dot is removed, e.g. "com.a.B" becomes "a.B";
                    // a name with no dot becomes "".
                    val start = it.indexOf(".")
                    if (0 <= start) {
                        it.substring(start + 1)
                    } else {
                        ""
                    }
                }
            "$n.${e.methodName}() #${e.lineNumber}"
        } else {
            ""
        }
    }

    @JvmStatic
    fun reset() {
        // do nothing
    }

    @JvmStatic
    fun release() {
        // do nothing
    }

    interface Printer {
        fun e(tag: String, message: String, throwable: Throwable?) =
            log(android.util.Log.ERROR, tag, message, throwable)

        fun e(tag: String, message: String) = log(android.util.Log.ERROR, tag, message, null)

        fun w(tag: String, message: String, throwable: Throwable?) =
            log(android.util.Log.WARN, tag, message, throwable)

        fun w(tag: String, message: String) = log(android.util.Log.WARN, tag, message, null)

        fun i(tag: String, message: String) = log(android.util.Log.INFO, tag, message, null)

        fun d(tag: String, message: String) = log(android.util.Log.DEBUG, tag, message, null)

        fun v(tag: String, message: String) = log(android.util.Log.VERBOSE, tag, message, null)

        fun log(level: Int, tag: String, message: String, throwable: Throwable?)
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this@Logger.enabled = enabled
    }

    /**
     * The set ignores a duplicate printer, so adding the same one twice logs once.
     */
    fun addPrinter(printer: Printer) {
        printers.add(printer)
    }

    fun removePrinter(printer: Printer) {
        printers.remove(printer)
    }

    fun createInstallableLogger(tag: String): InstallableLogger = InstallableLogger(tag)
}
