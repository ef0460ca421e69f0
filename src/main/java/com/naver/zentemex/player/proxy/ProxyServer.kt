package com.naver.zentemex.player.proxy

import fi.iki.elonen.NanoHTTPD
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.zentemex.logger.Logger
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Method
import fi.iki.elonen.NanoHTTPD.Response
import fi.iki.elonen.NanoHTTPD.Response.IStatus
import fi.iki.elonen.NanoHTTPD.Response.Status
import com.naver.zentemex.scheduler.runOnIoThread
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import java.io.BufferedWriter
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.ServerSocket
import java.util.logging.Level
import com.naver.zentemex.scheduler.currentScheduler

class ProxyServer(private val domain: String = "127.0.0.1") {
	private var deamon: Deamon? = null
	private var dataSourceFactory2: DataSource.Factory? = null
	private val disposables = CompositeDisposable()

	private var realServerUri: Uri = Uri.EMPTY

	private var proxyUri: Uri = Uri.EMPTY

	@Synchronized
	private fun buildRealServerUri(): Uri {
		return realServerUri.buildUpon().build()
	}

	private fun handleHttpGet(session: IHTTPSession): Response {
		Logger.error(TAG, "HTTP GET: ${session.uri}, ${session.queryParameterString}")

		val uri = proxyUri.buildUri {
			path(session.uri)
			session.queryParameterString?.takeIf { it.isNotEmpty() }?.let {
				encodedQuery(it)
			}
			// Scheme and authority come from the real server; path and query come from the
			// incoming request, so the forwarded URL keeps the request path
			// while pointing at the real host.
			val realUri = buildRealServerUri()
			scheme(realUri.scheme)
			encodedAuthority(realUri.encodedAuthority)
		}

		val dataSpec = DataSpec.Builder()
			.setUri(uri)
			.setPosition(0)
			.setLength(-1L)
			.setKey(null)
			// allow gzip
			.setFlags(DataSpec.FLAG_ALLOW_GZIP)
			.build()
		val dataSource = dataSourceFactory2?.createDataSource() ?: throw IllegalStateException()
		val totalBytes = dataSource.open(dataSpec)
		// A chunked upstream reply has no fixed length, so -1 makes the response length unknown;
		// otherwise the Content-Length header wins over the byte count returned by open().
		val contentLength = if (dataSource.responseHeaders["Transfer-Encoding"]?.contains("chunked") == true) {
			-1L
		} else {
			dataSource.responseHeaders["Content-Length"]?.get(0)?.toLong() ?: totalBytes
		}
		return HttpResponse(
			Response.Status.OK,
			dataSource,
			contentLength
		).also { response ->
			dataSource.responseHeaders.forEach { (key, value) ->
				if (key != null && value.isNotEmpty()) {
					response.addHeader(key, value[0])
				}
			}
		}
	}

	@Synchronized
	private fun setRealServerUri(uri: Uri) {
		realServerUri = uri.buildUpon().build()
	}

	fun start(
		realServerUrl: Uri,
		dataSourceFactory: DataSource.Factory,
		callback: (Uri, erorr: Throwable?) -> Unit
	) {
		// When the daemon is already running, only the target server and factory are swapped and
		// the existing proxy URI is reported again; no new port is taken.
		deamon?.let {
			setRealServerUri(realServerUrl)
			dataSourceFactory2 = dataSourceFactory
			callback(proxyUri, null)
			return
		}

		val scheduler = currentScheduler()
		disposables += Single.just("")
			.map {
				// Binding port 0 lets the system pick a free port, which is then released for the
				// daemon to bind. Another process could take it in between.
				val port = ServerSocket(0).let { socket ->
					socket.localPort.also { socket.close() }
				}
				deamon = Deamon(port).also {
					it.start()
				}
				port

			}
			.subscribeOnIo()
			.observeOn(scheduler)
			.subscribe({
				setRealServerUri(realServerUrl)
				proxyUri = Uri.parse("http://$domain:$it")
				dataSourceFactory2 = dataSourceFactory
				Logger.error(TAG, "HTTPD started: $proxyUri, real: $realServerUrl")
				// GET handling is installed only after the fields above are set; until then
				// serve() falls through to the default NanoHTTPD reply.
				deamon?.handleHttpGet = Function { session ->
					handleHttpGet(session)
				}
				callback(proxyUri, null)
			}, {
				Logger.warn(TAG, "HTTPD error: $it")
				callback(Uri.EMPTY, it)
			})
	}

	fun stop() {
		// Disposing first drops a startup still in flight, so its success callback cannot store a
		// daemon after stop() has cleared it.
		disposables.clear()
		deamon?.let { deamon ->
			this.deamon = null
			runOnIoThread {
				Logger.error(TAG, "HTTPD stop...")
				deamon.stop()
				Logger.error(TAG, "HTTPD stop...done")
			}
		}
	}

	class Deamon(port: Int) : NanoHTTPD(port) {
		@get:Synchronized
		@set:Synchronized
		var handleHttpGet: Function<IHTTPSession, Response>? = null

		init {
			java.util.logging.Logger.getLogger(NanoHTTPD::class.java.name).level = Level.OFF
		}

		override fun serve(session: IHTTPSession): Response {
			if (session.method == Method.GET) {
				handleHttpGet?.let {
					// Any failure while opening the upstream source, including a missing factory,
					// becomes a 500 reply instead of escaping serve().
					return try {
						it.apply(session)
					} catch (error: Exception) {
						newFixedLengthResponse(
							Status.INTERNAL_ERROR,
							"text/plain",
							"Internal Server Error"
						)
					}
				}
			}
			return super.serve(session)
		}
	}

	class HttpResponse(
		status: IStatus?,
		private val dataSource: DataSource,
		totalBytes: Long = -1
	) : Response(status, null, DataSourceInputStream(dataSource), totalBytes) {
		private fun isChunked(): Boolean {
			dataSource.responseHeaders["Transfer-Encoding"]?.forEach { value ->
				if ("chunked".equals(value, ignoreCase = true)) {
					return true
				}
			}
			return false
		}

		private fun copyData(outputStream: OutputStream) {
			val buffer = ByteArray(16384)
			while (true) {
				val readBytes = data.read(buffer)
				if (readBytes < 0) {
					break
				}
				outputStream.write(buffer, 0, readBytes)
			}
		}

		override fun send(outputStream: OutputStream) {
			if (status == null) {
				throw Error("sendResponse(): Status can't be null.")
			}
			val writer = PrintWriter(BufferedWriter(OutputStreamWriter(outputStream)), false)
			// A gzip body is inflated by the data source, so its upstream encoding and length no
			// longer match and it is sent chunked instead.
			val inflated = dataSource.responseHeaders["Content-Encoding"]
				?.any { "gzip".equals(it.trim(), ignoreCase = true) } == true
			val chunked = isChunked()
			// The status line is always written as OK and the other upstream headers are passed
			// through unchanged, so the client sees the same transfer encoding the body is sent with.
			writer.append("HTTP/1.1 ").append(Status.OK.getDescription()).append(" \r\n")
			(dataSource.responseHeaders ?: emptyMap<String, List<String>>()).forEach { (key, values) ->
				key ?: return@forEach
				if (inflated && (key.equals("Content-Encoding", ignoreCase = true)
						|| key.equals("Content-Length", ignoreCase = true))) return@forEach
				writer.append(key).append(": ")
				for (i in values.indices) {
					if (i > 0) {
						writer.append(", ")
					}
					writer.append(values[i])
				}
				writer.append("\r\n")
			}
			if (inflated && !chunked) {
				writer.append("Transfer-Encoding: chunked\r\n")
			}
			writer.append("\r\n")
			writer.flush()
			// A chunked upstream body is chunk-framed again here, because the stream read from the
			// data source has no chunk framing.
			if (chunked || inflated) {
				ChunkedOutputStream(outputStream).also {
					copyData(it)
					it.finish()
				}
			} else {
				copyData(outputStream)
			}
			outputStream.flush()
			// Closing the stream closes the data source; the closed flag keeps a second close from
			// reaching it.
			data.close()
		}
	}

	class DataSourceInputStream(
		private val dataSource: DataSource
	) : InputStream() {
		private val singleByteBuffer = ByteArray(1)
		private var bytesRead = 0L

		private var closed = false

		override fun close() {
			if (!closed) {
				dataSource.close()
				closed = true
			}
		}

		override fun read(): Int {
			return if (read(singleByteBuffer) != -1) {
				// Masking with 0xFF maps the signed byte to 0..255, so a 0xFF data byte is not
				// mistaken for the -1 end marker.
				singleByteBuffer[0].toInt() and 0xFF
			} else {
				-1
			}
		}

		override fun read(target: ByteArray): Int {
			return read(target, 0, target.size)
		}

		override fun read(target: ByteArray, offset: Int, length: Int): Int {
			val read = dataSource.read(target, offset, length)
			if (read == -1) {
				return -1
			}
			bytesRead += read
			return read
		}
	}

	companion object {
		private const val TAG = "ProxyPlayer"
	}
}
