package com.naver.zentemex.logger

import android.os.Handler
import android.os.HandlerThread
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.compressToBase64
import java.io.File
import java.util.Calendar

/**
 * Printer that writes log lines to chunked files under the cache directory. Writes run on one
 * background thread. The v and d calls store nothing.
 */
object LogStorage : Logger.Printer {
    const val DEFAULT_SIZE = 1000
    const val MAX_CHUNKS = 10

    private val lock = Any()
    private val handlerThread: HandlerThread by lazy {
        HandlerThread("LogStorage.Thread").apply {
            start()
        }
    }
    private val handler: Handler by lazy {
        val h = handlerThread.looper
        Handler(h)
    }
    /**
     * Built on first use, so ZenteMex.installedConfigurationOrThrow.context must be set before the first
     * message is written or read.
     */
    private val logStream: LogStream by lazy {
        val filenamePrefix = File(
            ZenteMex.installedConfigurationOrThrow.context.cacheDir,
            "log"
        ).absolutePath
        val chunkStream = ChunkedFileLogStream(
            filenamePrefix,
            DEFAULT_SIZE,
            MAX_CHUNKS,
            { FileLogStream(it) }
        )
        CachedLogStream(
            chunkStream,
            DEFAULT_SIZE
        )
    }

    private fun post(block: () -> Unit) {
        handler.post {
            // An exception from a write or a read consumer is swallowed here, so it never reaches
            // the handler thread.
            runCatching { block() }
        }
    }

    override fun log(level: Int, tag: String, message: String, tr: Throwable?) {
        // A blank message is dropped even when a throwable is attached.
        if (message.isBlank()) {
            return
        }
        // Taken on the calling thread, so the time reflects the call and not when the write runs.
        val ts = timestamp()
        post {
            synchronized(lock) {
                // Each line of a multi-line message gets its own prefix; "a\nb" stores two
                // entries.
                message.lines().forEach {
                    logStream.write("$ts | ${levelToString(level)} | $tag | $it")
                }
                tr?.let { logStream.write("$it") }
            }
        }
    }

    override fun v(tag: String, message: String) {
        // verbose messages are not stored
    }

    override fun d(tag: String, message: String) {
        // debug messages are not stored
    }

    /**
     * return logs split by '\n'
     */
    fun readLogs(
        size: Int = DEFAULT_SIZE,
        base64compress: Boolean = false
    ): String {
        // Only opening the reader is locked; the lines are read outside the lock.
        return synchronized(lock) {
            logStream.openReader(size)
        }?.let { reader ->
            val sb = StringBuilder()
            while (true) {
                val line = reader.read() ?: break
                sb.append(line)
                sb.append('\n')
            }
            val logs = sb.toString()
            if (base64compress) logs.compressToBase64() else logs
        }.orEmpty()
    }

    fun readAsync(
        size: Int = DEFAULT_SIZE,
        base64compressor: Boolean = false,
        consumer: (String) -> Unit
    ) {
        // Runs after every write already posted, and the consumer is called on the logging thread.
        post {
            consumer(readLogs(size, base64compressor))
        }
    }

    private fun timestamp(): String {
        val calendar = Calendar.getInstance()
        // Time of day only, with no date, e.g. "09:05:07.042".
        return String.format(
            "%02d:%02d:%02d.%03d",
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MILLISECOND)
        )
    }
}
