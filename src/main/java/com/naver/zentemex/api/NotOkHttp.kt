package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.readAsString
import java.io.InputStream
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.URL
import java.util.Locale
import java.util.zip.GZIPInputStream

private const val MAX_REDIRECTS = 20

internal fun StringBuilder.appendHeaders(headers: Map<String, String>): StringBuilder {
    for ((key, value) in headers) {
        append(key).append(": ").append(value).append("\n")
    }
    return this
}

internal fun StringBuilder.appendMultilineText(text: String?): StringBuilder {
    if (text != null) {
        for (line in StringReader(text).readLines()) {
            append(line).append("\n")
        }
    }
    return this
}

internal fun StringBuilder.flush(tag: String) {
    // Each line is logged on its own, so a long multi-line message is split at its line breaks.
    for (line in StringReader(toString()).readLines()) {
        Logger.debug(tag, line)
    }
}

private fun makeConnection(
    url: URL,
    headers: Map<String, String> = emptyMap(),
    httpBody: String? = null,
    httpMethod: String = "GET",
    allowGzip: Boolean = true,
    followRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000
): HttpURLConnection
    = (url.openConnection() as HttpURLConnection).apply {
    connectTimeout = connectTimeoutMillis
    readTimeout = readTimeoutMillis
    requestMethod = httpMethod
    for ((key, value) in headers) {
        setRequestProperty(key, value)
    }
    // Accept-Encoding is set after the caller's headers, so it always overrides any value passed
    // in.
    if (allowGzip) {
        setRequestProperty("Accept-Encoding", "gzip")
    } else {
        setRequestProperty("Accept-Encoding", "identity")
    }
    val contentBytes = httpBody?.toByteArray(charset("UTF-8"))
    // Automatic redirects are set before connect(), because the property cannot change once the
    // connection is open.
    instanceFollowRedirects = followRedirects
    if (contentBytes != null) {
        doOutput = true
        // Fixed-length streaming sends a Content-Length header instead of buffering the whole
        // body; the byte count must equal the bytes written, so it is taken from the UTF-8
        // encoding, not the string length.
        setFixedLengthStreamingMode(contentBytes.size)
        // connect() is called before writing the body, so timeouts and header values are already
        // in effect when the output stream opens.
        connect()
        outputStream.also {
            it.write(contentBytes)
            it.close()
        }
    } else {
        connect()
    }
}

internal fun makeConnection(
    url: String,
    headers: Map<String, String> = emptyMap(),
    body: String? = null,
    method: String = "GET",
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000
): HttpURLConnection {
    // Without cross-protocol redirects, HttpURLConnection follows redirects itself, which keeps
    // the scheme unchanged.
    if (!allowCrossProtocolRedirects) {
        return makeConnection(URL(url), headers, body, method, followRedirects = true,
            connectTimeoutMillis = connectTimeoutMillis, readTimeoutMillis = readTimeoutMillis)
    }
    // Location may be relative and is resolved against the current URL; only http and https
    // targets are accepted, anything else throws ProtocolException.
    val redirect: (URL, String?) -> URL = { originalUrl, location ->
        if (location == null) throw ProtocolException("Null location redirect")
        val url = URL(originalUrl, location)
        val protocol = url.protocol
        if ("https" != protocol && "http" != protocol) {
            throw ProtocolException("Unsupported protocol redirect: $protocol")
        } else {
            url
        }
    }
    var currentBody = body
    var currentUrl = URL(url)
    var currentMethod = method
    var redirectCount = 0
    // Redirects are followed by hand; a redirected POST continues as a GET without body.
    while (redirectCount++ <= MAX_REDIRECTS) {
        val connection = makeConnection(currentUrl, headers, currentBody,
            currentMethod, connectTimeoutMillis = connectTimeoutMillis, readTimeoutMillis = readTimeoutMillis)
        val responseCode = connection.responseCode
        val location = connection.getHeaderField("Location")
        when {
            (currentMethod == "GET" || currentMethod == "HEAD")
                && (responseCode == 300 || responseCode == 301 || responseCode == 302
                || responseCode == 303 || responseCode == 307 || responseCode == 308) -> {
                connection.disconnect()
                currentUrl = redirect(currentUrl, location)
            }
            // A POST is only rewritten for 300 to 303; a 307 or 308 keeps the method and body, so
            // the response is returned as is.
            currentMethod == "POST"
                && (responseCode == 300 || responseCode == 301 || responseCode == 302
                || responseCode == 303) -> {
                connection.disconnect()
                currentUrl = redirect(currentUrl, location)
                currentMethod = "GET"
                currentBody = null
            }
            else -> {
                return connection
            }
        }
    }
    throw NoRouteToHostException("Too many redirects: $redirectCount")
}

private fun HttpURLConnection.hasTextBody() : Boolean {
    if (contentLength > 0 || getHeaderField("Transfer-Encoding") == "chunked") {
        return contentType?.run {
            // Lowercasing with Locale.US keeps type matching stable under locales whose case rules
            // differ, such as Turkish.
            val type = toLowerCase(Locale.US)
            type.contains("application/xml")
                || type.contains("application/json")
                || type.contains("application/x-mpegurl")
                || type.startsWith("text/")
        } ?: false
    }
    return false
}

/**
 * Non-text bodies come back as null plus the untouched stream, so the caller reads binary data
 * itself.
 */
internal fun HttpURLConnection.readBody(stream: InputStream = inputStream)
    : Pair<String?, InputStream> = if (!hasTextBody()) {
    null to stream
} else {
    // The gzip check ignores case; a gzip body is decompressed before reading, and the returned
    // stream is the decompressing wrapper.
    val inputStream = if ("gzip".equals(contentEncoding, ignoreCase = true)) {
        GZIPInputStream(stream)
    } else {
        stream
    }
    inputStream.readAsString() to inputStream
}

@JvmOverloads
fun String.httpGet(
    headers: Map<String, String> = Http.headers(),
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null,
    withCookie: Boolean = true,
    encodeQueries: Boolean = true
    ) = Http.get(this, headers, hmac, allowCrossProtocolRedirects,
    connectTimeoutMillis, readTimeoutMillis, logging, withCookie, encodeQueries)

@JvmOverloads
fun String.httpPost(
    headers: Map<String, String> = emptyMap(),
    body: String,
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null
) = Http.post(this, headers, body, hmac, logging, allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis)

@JvmOverloads
fun Uri.httpGet(
    headers: Map<String, String> = emptyMap(),
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null,
    withCookie: Boolean = true,
    encodeQueries: Boolean = true
) = toString().httpGet(headers, hmac, allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis, logging, withCookie, encodeQueries)

@JvmOverloads
fun Uri.httpPost(
    headers: Map<String, String> = emptyMap(),
    body: String,
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null
) = toString().httpPost(headers, body, hmac, allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis, logging)

@JvmOverloads
fun HttpUrl.httpGet(
    headers: Map<String, String> = emptyMap(),
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null,
    withCookie: Boolean = true,
    encodeQueries: Boolean = true
) = toString().httpGet(headers, hmac, allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis, logging, withCookie, encodeQueries)

@JvmOverloads
fun HttpUrl.httpPost(
    headers: Map<String, String> = emptyMap(),
    body: String,
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null
) = toString().httpPost(headers, body, hmac, allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis, logging)

/**
 * The argument goes in front of the receiver: "b".prefix("a") gives "ab".
 */
fun String.prefix(prefix: String) = prefix + this

fun String.toHttpUrl(encodeQueries: Boolean = true)
    = Uri.parse(this).toHttpUrl(encodeQueries)

fun Uri.toHttpUrl(encodeQueries: Boolean = true)
    = HttpUrl.newBuilder(this, encodeQueries)?.build() ?: HttpUrl.EMPTY

@Suppress("NOTHING_TO_INLINE")
internal inline fun quite(block: () -> Unit) {
    runCatching(block)
}

fun String.quote(): String {
    // A string with a quote at only one end gets the missing quote added; one quoted at both ends
    // is returned unchanged. For example, abc" becomes "abc".
    if (startsWith("\"") || endsWith("\"")) {
        if (!startsWith("\"")) return "\"" + this
        if (!endsWith("\"")) return this + "\""
        return this
    } else {
        return "\"$this\""
    }
}
