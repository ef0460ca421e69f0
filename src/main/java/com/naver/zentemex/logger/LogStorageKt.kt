package com.naver.zentemex.logger

fun logInternal(msg: String) {
    discard(msg)
}

/**
 * Reads until read() returns null; an empty reader gives an empty list.
 */
fun LogStream.Reader.readAll(): List<String> {
    val list: ArrayList<String> = arrayListOf()
    var line = read()
    while (line != null) {
        list.add(line)
        line = read()
    }
    return list
}

// intentionally does nothing
private fun discard(msg: String) {}
