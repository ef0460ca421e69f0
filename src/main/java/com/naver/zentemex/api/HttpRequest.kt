package com.naver.zentemex.api

import com.naver.zentemex.net.getCookie
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.SystemClockCompat
import com.naver.zentemex.utils.encrypt
import com.naver.zentemex.utils.observeOnUi
import com.naver.zentemex.utils.prettyPrintJson
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An HTTP request with Single execution function.
 *
 * @param url the url of the request.
 * @param headers the headers of the request.
 * @param method the method of the request. GET, POST, etc.
 * @param body the body of the request.
 * @param hmac an optional hmac salt string for encrypting url words.
 * @param allowCrossProtocolRedirects set true to allow cross protocol redirects.
 * @param connectTimeoutMillis the connection timeout of the request.
 * @param readTimeoutMillis the read timeout of the request.
 */
class HttpRequest @JvmOverloads constructor(
    url: String,
    val headers: Map<String, String> = mapOf(),
    val method: String,
    val body: String?,
    val hmac: String? = null,
    val allowCrossProtocolRedirects: Boolean = false,
    val connectTimeoutMillis: Int = 15000,
    val readTimeoutMillis: Int = 15000,
    val logging: String? = null,
    val withCookie: Boolean = true,
    val encodeQueries: Boolean = true
) {
    /**
     * Parsed once per request; an unparseable url yields HttpUrl.EMPTY, which skips the cookie
     * lookup and makes every execute call fail its require check.
     */
    private val httpUrl = url.toHttpUrl(encodeQueries)
    private val appendedHeaders = when {
        httpUrl == HttpUrl.EMPTY -> headers
        !withCookie -> headers
        else -> httpUrl.toURI().getCookie()?.let {
            headers.toMutableMap().apply { put("Cookie", it) }.toMap()
        } ?: headers
    }

    /**
     * Execute HTTP Request.
     *
     * @return the HTTP response.
     */
    @Throws(HttpException::class, IOException::class)
    fun execute(): HttpResponse = execute(AtomicBoolean(false))

    /**
     * Execute HTTP Request as Single.
     *
     * @return Single of HTTP response.
     */
    fun executeAsSingle(): Single<HttpResponse> {
        // Shared between the emitter body and doOnDispose, so disposing the Single flags the
        // request running on the IO thread.
        val isCanceled = AtomicBoolean(false)
        return Single.create<HttpResponse> { emitter ->
            if (!emitter.isDisposed) {
                try {
                    val response = execute(isCanceled)
                    // The emitter may be disposed while execute blocks; a disposed emitter gets
                    // neither a success nor an error.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(response)
                    }
                } catch (e: Exception) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }.subscribeOnIo().observeOnUi().doOnDispose { isCanceled.set(true) }
    }

    @Throws(HttpException::class, IllegalArgumentException::class, IOException::class)
    private fun execute(isCanceled: AtomicBoolean): HttpResponse {
        require(httpUrl != HttpUrl.EMPTY) { "httpUrl is empty" }

        // The log buffer exists only when logging is enabled globally and a logging tag is given;
        // every sb?. step is skipped otherwise.
        val sb: StringBuilder? = if (ZenteMex.installedConfigurationOrThrow.isDebug && logging != null) StringBuilder() else null
        val elapsedTimeStart = SystemClockCompat.elapsedRealtime()
        // The url is transformed with hmac before connecting, so the request and the log both use
        // the encrypted form.
        val encryptedUrl = httpUrl.toString().encrypt(hmac)
        sb?.run {
            append("HTTP $method $encryptedUrl\n")
            appendHeaders(appendedHeaders)
            append("----\n")
            appendMultilineText(body)
        }

        val source = logging ?: ""
        val connection = try {
            makeConnection(
                encryptedUrl,
                appendedHeaders,
                body,
                method,
                allowCrossProtocolRedirects,
                connectTimeoutMillis,
                readTimeoutMillis
            )
        } catch (e: Exception) {
            // -111 marks a failure before any HTTP status was received, whether during connection
            // setup or while reading the status line.
            throw HttpException(
                code = -111,
                message = "Unable to connect to $encryptedUrl",
                cause = e
            )
        }
        fun checkCanceled() {
            if (isCanceled.get()) {
                quite { connection.disconnect() }
                // -112 marks a request cancelled by disposal.
                throw HttpException(-112)
            }
        }
        // A disposed Single sets the flag; the check here runs after connecting and again after
        // the status line, so cancellation takes effect between blocking steps, not during them.
        checkCanceled()
        val (responseCode, responseMessage) = try {
            connection.responseCode to connection.responseMessage
        } catch (e: Exception) {
            quite { connection.disconnect() }
            throw HttpException(
                code = -111,
                message = "Unable to connect to $encryptedUrl",
                cause = e
            )
        }
        checkCanceled()
        val headers = mutableMapOf<String, String>()
        var i = 0
        // Header keys are read by index until the first null key; a key whose value is null is
        // left out of the map.
        while (true) {
            val headerKey = connection.getHeaderFieldKey(i) ?: break
            connection.getHeaderField(headerKey)?.let { headers[headerKey] = it }
            i++
        }
        fun logBody(body: String, contentType: String = "") {
            sb ?: return
            val elapsedTime = SystemClockCompat.elapsedRealtime() - elapsedTimeStart
            sb.append("<<< elapsed-time=${elapsedTime / 1000.0} seconds\n")
            sb.append("HTTP $responseCode $responseMessage\n")
                .appendHeaders(headers)
            // Only bodies whose content type contains "application/json" are pretty-printed; error
            // bodies are logged with an empty content type and stay raw.
            if (contentType.contains(
                    "application/json"
                )
            ) {
                sb.appendMultilineText(prettyPrintJson(body))
            } else {
                sb.appendMultilineText(body)
            }
            sb.flush(source)
        }
        // Only 2xx codes return a response; any other code throws HttpException carrying the code,
        // headers and error body.
        return if (responseCode in 200..299) {
            val contentType = connection.contentType ?: ""
            val bodyStream = connection.inputStream
            val (responseBody, stream) = connection.readBody(bodyStream)
            quite { stream.close() }
            // Checked again after reading the body, so a request cancelled during the read throws
            // instead of returning.
            checkCanceled()
            val response = HttpResponse(responseCode, contentType, headers, responseBody ?: "")
            quite { connection.disconnect() }
            logBody(responseBody ?: "", contentType)
            response
        } else {
            // Some error responses have no error stream, so the input stream is read instead.
            val errorStream = connection.errorStream ?: try { connection.inputStream } catch (e: IOException) { null }
            val (errorMessage, stream) = errorStream?.let { connection.readBody(it) } ?: (null to null)
            quite { stream?.close() }
            quite { connection.disconnect() }
            logBody(errorMessage ?: "")
            throw HttpException(
                code = responseCode,
                headers = headers,
                message = buildString {
                    append("HTTP $responseCode $responseMessage")
                    appendLine()
                    for ((key, value) in headers) {
                        append("$key: $value")
                        appendLine()
                    }
                    append(errorMessage ?: "")
                    appendLine()
                }
            )
        }
    }
}
