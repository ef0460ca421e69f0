@file:JvmName("ID3Util")

package com.naver.zentemex.utils

import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.PrivFrame
import com.naver.zentemex.metadata.TextInformationFrame

const val TEXT_ENCODING_UTF8 = 0x03.toByte()
const val TEXT_ENCODING_ISO_8859_1 = 0x00.toByte()

private val KEY_VALUE_SEPARATOR = Regex(":\\s+")
private val VALUE_PREFIX = Regex("^value=")


/**
 * Only PRIV frames owned by "naver" (ignoring case) are read; returns null rather than an empty
 * map when nothing was found.
 */
fun extractMetadata(metadata: List<Metadata>): Map<String, String>? {
    val map = mutableMapOf<String, String>()
    metadata.forEach {
        if (it is PrivFrame) {
            if (it.owner.equals("naver", true)) {
                map.putAll(decodeFrameText(it.getBytes()).toPrivateFrameMeta())
            }
        } else if (it is TextInformationFrame) {
            it.description?.let { description -> map[description] = it.value }
        }
    }
    return if (map.isEmpty()) null else map
}

fun String.toNonPrivateFrameMeta(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    KEY_VALUE_SEPARATOR.split(this, 2).let { frame ->
        if (frame.size == 2) {
            // Splits once on a colon followed by whitespace and strips a leading "value=" from the
            // value.
            map[frame[0]] = VALUE_PREFIX.replaceFirst(frame[1], "")
        }
    }
    return map
}

private fun decodeText(bytes: ByteArray): String = bytes.toString(Charsets.UTF_8)

fun ByteArray.toNowMeta(id: String): Map<String, String> {
    return if (id == "PRIV") {
        decodeFrameText(this).toPrivateFrameMeta()
    } else {
        decodeText(this).toNonPrivateFrameMeta()
    }
}

fun String.toPrivateFrameMeta(
        valueToken: String = "#VALUE#",
        keyToken: String = "#KEY#"
): Map<String, String> {
    if (isEmpty()) return emptyMap()
    // Entries are separated by the value token and each key from its value by the key token;
    // malformed entries are skipped and later duplicates win.
    return split(valueToken)
            .asSequence()
            .map { it.split(keyToken) }
            .filter { it.size == 2 }
            .map { it[0] to it[1] }
            .toMap()
}

private fun decodeFrameText(bytes: ByteArray): String {
    if (bytes.isEmpty()) return ""
    // The first byte is the ID3 text encoding marker; unknown markers fall back to UTF-16.
    return String(bytes.copyOfRange(1, bytes.size), when (bytes[0]) {
        TEXT_ENCODING_ISO_8859_1 -> Charsets.ISO_8859_1
        TEXT_ENCODING_UTF8 -> Charsets.UTF_8
        else -> Charsets.UTF_16
    })
}
