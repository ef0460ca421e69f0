package com.naver.zentemex.player.proxy

import fi.iki.elonen.NanoHTTPD
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.naver.zentemex.utils.buildUri

open class MockProxyServer(
    val contentUrl: Uri,
    domain: String = "127.0.0.1",
    port: Int = findFreePort()
) : NanoHTTPD(port) {
    /**
     * Keeps the content URL's path and query but points scheme and authority at this local server.
     */
    val baseUrl: Uri = contentUrl.buildUpon()
        .scheme("http")
        .encodedAuthority("$domain:$port")
        .build()
    private val httpFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
        .setUserAgent("Secure-Live")

    override fun serve(session: IHTTPSession): Response {
        val path = session.uri
        val query = session.queryParameterString
        val realUrl: Uri

        when (session.method) {
            Method.GET -> {
                // Only the path and query of the request are taken; scheme and host always come
                // from contentUrl.
                realUrl = contentUrl.buildUri {
                    encodedPath(path)
                    if (!query.isNullOrEmpty()) {
                        encodedQuery(query)
                    }
                }
            }
            else -> {
                return super.serve(session)
            }
        }

        val result = rewriteUrl(realUrl)
        val uri = if (result != null) {
            // A non-null Response in the pair is returned as is and no upstream request is made.
            result.second?.let { return it }
            result.first
        } else {
            realUrl
        }

        val dataSource = httpFactory.createDataSource()
        val length = dataSource.open(DataSpec(uri, 0, C.LENGTH_UNSET.toLong(), null, DataSpec.FLAG_ALLOW_GZIP))
        // Chunked responses report unknown length so the proxied response does not promise a fixed
        // size.
        val contentLength = if (
            dataSource.responseHeaders["Transfer-Encoding"]?.contains("chunked") == true) {
            C.LENGTH_UNSET.toLong()
        } else {
            dataSource.responseHeaders["Content-Length"]?.get(0)?.toLong()
                ?: length
        }
        val response = ProxyServer.HttpResponse(Response.Status.OK, dataSource, contentLength)
        dataSource.responseHeaders.forEach {
            // Headers with a null key (the status line) are skipped, and only the first value of a
            // repeated header is copied.
            if (it.key != null && it.value.size >= 1) {
                response.addHeader(it.key, it.value[0])
            }
        }
        return response
    }

    fun newStatusResponse(code: Int): Response {
        // Codes with no matching Status map to NOT_FOUND.
        val status = Response.Status.values()
            .firstOrNull { answer ->
                answer.requestStatus == code
            } ?: Response.Status.NOT_FOUND
        return newFixedLengthResponse(status, MIME_PLAINTEXT, status.description)
    }

    /**
     * Default does no rewrite; subclasses return a new URI, or a Response to answer directly.
     */
    open fun rewriteUrl(url: Uri): Pair<Uri, Response?>? {
        return null
    }
}
