package com.naver.zentemex.logger

import java.io.File
import java.util.LinkedList

/**
 * Rolls logs into numbered files of logPerFile entries each, keeping at most maxFile finished
 * files; maxFile of zero or less keeps all.
 */
class ChunkedFileLogStream(
    private val path: String,
    private val logPerFile: Int,
    private val maxFile: Int,
    private val createFileLogStream: (String) -> LogStream,
    private val removeFileLogStream: (String) -> Unit = {
        kotlin.runCatching { File(it).delete() }
    }
) : LogStream {
    private val dir: File? =
        kotlin.runCatching {
            File(path).let {
                when {
                    // An existing non-directory path is not reused; chunks go into a new
                    // timestamped directory beside it.
                    it.exists() -> if (it.isDirectory) it else File(it.parentFile, "chunked.${System.currentTimeMillis()}")
                    it.mkdirs() -> it
                    else -> null
                }
            }
        }.getOrNull()
    // Finished chunk paths, oldest first.
    private val chunks = mutableListOf<String>()
    private var currentStream: LogStream? = null
    private var currentPath = ""
    private var sequence = 0
    private var chunkCount = 0

    override fun openReader(size: Int): LogStream.Reader {
        return ReaderImpl(
            chunks.map { it to logPerFile }.toMutableList().apply {
                if (currentPath.isNotEmpty() && chunkCount > 0) {
                    add(currentPath to chunkCount)
                }
            },
            size,
            createFileLogStream
        )
    }

    override fun write(log: String) {
        // If no directory could be found or made, writes are dropped.
        dir?.run {
            // 새 청크 파일 생성
            if (currentStream == null) {
                currentPath = File(this, sequence.toString()).absolutePath
                logInternal("ChunkedFileLogStream.create: `$currentPath`")
                currentStream = createFileLogStream(currentPath)
                sequence++

                while (maxFile > 0 && chunks.size + 1 > maxFile) {
                    chunks.removeAt(0).let {
                        logInternal("ChunkedFileLogStream.remove: `$it`")
                        removeFileLogStream(it)
                    }
                }
            }

            currentStream?.write(log)
            chunkCount++

            if (chunkCount == logPerFile) {
                if (currentPath.isNotEmpty()) {
                    chunks.add(currentPath)
                    logInternal("ChunkedFileLogStream.save: `$currentPath`")
                }

                chunkCount = 0
                currentPath = ""
                currentStream?.close()
                currentStream = null
            }
        }
    }

    override fun close() {
        // Chunk files already on disk are not deleted here, only forgotten.
        currentPath = ""
        chunks.clear()
        sequence = 0
        chunkCount = 0
        currentStream?.close()
        currentStream = null
    }

    class ReaderImpl(
        chunks: List<Pair<String, Int>>,
        private val size: Int,
        private val createLogStream: (String) -> LogStream
    ) : LogStream.Reader {
        // 최신 청크부터 size 만큼의 로그를 담을 청크만 골라 오래된 순서로 보관
        private val readableChunks by lazy {
            LinkedList<Pair<String, Int>>().apply {
                var total = 0

                // Walks newest to oldest and stops once enough entries are covered. With
                // logPerFile 100 and size 250, the three newest chunks are kept.
                chunks.asReversed().forEach {
                    addFirst(it)

                    total += it.second
                    if (total >= size) {
                        return@apply
                    }
                }
            }
        }

        private var reader: LogStream.Reader? = null
        private var chunkIndex = 0

        override fun close() {
            reader?.close()
            reader = null
        }

        override fun read(): String? {
            reader?.read()?.let { return it }

            reader?.close()
            reader = null

            readableChunks.also {
                if (chunkIndex == it.size) {
                    return null
                }

                val chunk = if (chunkIndex == 0) {
                    // The oldest chosen chunk may hold more than needed. In that case total 300,
                    // size 250, skip 50, so its last 50 entries are read.
                    val skip = it.sumOf { it.second } - size
                    it[0].let {
                        createLogStream(it.first).openReader(it.second - skip)
                    }
                } else {
                    it[chunkIndex].let {
                        createLogStream(it.first).openReader()
                    }
                }

                chunkIndex++

                reader = chunk

                return reader?.read()
            }
        }
    }
}
