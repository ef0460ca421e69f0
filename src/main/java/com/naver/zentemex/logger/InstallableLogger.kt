package com.naver.zentemex.logger

class InstallableLogger(private val tag: String) {
    /**
     * Verbose and debug messages are discarded, and only info and above reach Logger under this
     * tag.
     */
    @JvmOverloads
    fun logVerbose(msg: String, throwable: Throwable? = null) {

    }

    @JvmOverloads
    fun logDebug(msg: String, throwable: Throwable? = null) {

    }

    @JvmOverloads
    fun logInfo(msg: String, throwable: Throwable? = null) {
        Logger.info(tag = tag, message = msg, throwable = throwable)
    }

    @JvmOverloads
    fun logWarning(msg: String, throwable: Throwable? = null) {
        Logger.warn(tag = tag, message = msg, throwable = throwable)
    }

    @JvmOverloads
    fun logError(msg: String, throwable: Throwable? = null) {
        Logger.error(tag = tag, message = msg, throwable = throwable)
    }
}
