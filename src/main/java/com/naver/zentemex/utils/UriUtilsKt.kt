@file:JvmName("UriUtilsKt")

package com.naver.zentemex.utils

inline fun buildQuery(builderAction: UriQueryStringBuilder.() -> Unit): String =
    UriQueryStringBuilder()
        .apply(builderAction)
        .toString()

/**
 * Splits on '=' then '&' without decoding; for "?a=1&b=2" the result is [(a,1),(b,2)]. Text after
 * the last '&' with no '=' is dropped.
 */
fun parseQuery(query: String): List<Pair<String, String>> {
    val list = mutableListOf<Pair<String, String>>()
    // Leading whitespace and any leading '?' are stripped, so a query copied from a URI parses the
    // same.
    val queryString = query.dropWhile { it.isWhitespace() || it == '?' }
    var index = 0
    var pivot = queryString.indexOf('=')
    while(pivot >= 0) {
        index = maxOf(index, queryString.lastIndexOf('&', pivot) + 1)
        val key = queryString.substring(index, pivot)
        index = pivot + 1
        pivot = queryString.indexOf('&', index)
        if  (pivot >= 0) {
            list.add(key to queryString.substring(index, pivot))
            index = pivot + 1
            pivot = queryString.indexOf('=', index)
        } else {
            // The last pair runs to the end of the string, so its value may itself contain '='.
            list.add(key to queryString.substring(index))
            index = pivot
            pivot = -1 // break
        }
    }
    return list
}
