package com.naver.zentemex.utils

import com.naver.zentemex.logger.Logger
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONObject

object JsonPointer {
    private const val TAG = "JsonPointer"

    @Throws(IllegalArgumentException::class)
    private fun splitPath(path: String): List<String> {
        if (!path.startsWith("/")) {
            throw IllegalArgumentException("should start with /")
        }
        return if (path == "/") {
            emptyList()
        } else {
            LinkedList<String>().apply {
                path.split('/')
                        .forEach {
                            when {
                                it == ".." -> {
                                    if (isNotEmpty()) {
                                        removeLast()
                                    } else {
                                        // A ".." with nothing left to pop makes the whole path
                                        // invalid.
                                        throw IllegalArgumentException("stack underflow")
                                    }
                                }
                                it.isNotEmpty() && it != "." -> addLast(it)
                                else -> {
                                }
                            }
                        }
            }
        }
    }

    /**
     * Returns null for a null document, an unparsable path, a non-numeric array index, or stepping
     * into a non-container; "/" returns the document itself.
     */
    fun query(json: Any?, path: String): Any? {
        if (json == null) {
            return null
        }
        var result: Any? = json
        runCatching { splitPath(path) }
                .onFailure { Logger.warn(TAG, "Failed to parse path: '$path'", it) }
                .getOrNull()
                ?.forEach {
                    when (val current = result) {
                        is JSONObject -> result = current.opt(it)
                        is JSONArray -> {
                            val index = when (it) {
                                "-" -> current.length() - 1
                                else -> {
                                    it.toIntOrNull()
                                            ?: return null
                                }
                            }
                            result = current.opt(index)
                        }
                        else -> {
                            return null
                        }
                    }
                }
                ?: return null
        return result
    }
}
