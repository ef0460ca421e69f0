package com.naver.exoplayer.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.naver.zentemex.logger.Logger;
import com.naver.zentemex.utils.Extensions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TextDataInterceptorDataSource extends DataSourceWrapper {

	private static final String LOG_TAG = "TextDataInterceptorData";
	private final Filter<Uri> uriFilter;
	private final Filter<String> mimeTypeFilter;
	private final List<Interceptor<String>> interceptors;
	private InputStream transformedStream;
	private InputStream originalStream;
	private Map<String, List<String>> overriddenHeaders;
	private Boolean mimeTypeMatched;
	private Boolean uriMatched;
	private boolean prepared;

	public TextDataInterceptorDataSource(DataSource upstream, Filter<Uri> uriFiller, Filter<String> mimeTypeFiller, List<Interceptor<String>> interceptors) {
		super(upstream);
		this.uriFilter = uriFiller;
		this.mimeTypeFilter = mimeTypeFiller;
		this.interceptors = interceptors;
	}

	/**
	 * Reads the whole upstream body into memory, strips a leading UTF-8 BOM, runs the interceptors
	 * and restores the BOM. On failure, bytes already consumed are kept in originalStream so
	 * reading can resume without losing them, and null is returned.
	 */
	private InputStream prepareTransformedStream() {

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] readBuffer = new byte[4096];
		int read, total = 0;
		boolean utf8Bom = false;
		try {
			while ((read = super.read(readBuffer, 0, readBuffer.length)) != -1) {
				// The BOM check needs more than three bytes in the first chunk; a shorter first
				// chunk keeps its BOM in the text.
				if (total == 0 && read > 3) {
					if (hasUtf8Bom(readBuffer)) {
						utf8Bom = true;
						read -= 3;
						baos.write(readBuffer, 3, read);
					} else {
						baos.write(readBuffer, 0, read);
					}
				} else {
					baos.write(readBuffer, 0, read);
				}
				// Only the first chunk is checked for text; a binary body is abandoned after one
				// chunk.
				if (total == 0 && !Extensions.canBeText(readBuffer, read)) {
					throw new Exception("NOT TEXT");
				}
				total += read;
			}
			byte[] bytes = applyInterceptors(baos.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
			if (utf8Bom) {
				byte[] tmp = new byte[bytes.length + 3];
				System.arraycopy(bytes, 0, tmp, 3, bytes.length);
				tmp[0] = (byte) 0xEF;
				tmp[1] = (byte) 0xBB;
				tmp[2] = (byte) 0xBF;
				bytes = tmp;
			}
			Map<String, List<String>> headers = super.getResponseHeaders();
			if (headers != null) {
				//overriding Content-Length
				int contentLength = bytes.length;
				List<String> l = headers.get("Content-Length");
				if (l != null && l.size() == 1) {
					try {
						contentLength = Integer.parseInt(l.get(0));
					} catch (Exception e) {
						Logger.warn(LOG_TAG, "prepare: ex1 = " + e, e);
					}
				}
				// Content-Length is rewritten only when it differs from the transformed size,
				// since the interceptors can change the length.
				if (contentLength != bytes.length) {
					// Case-insensitive so later lookups of Content-Length match whatever case the
					// server used; the null key is dropped because TreeMap rejects it.
					Map<String, List<String>> newHeaders = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
					for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
						if (entry.getKey() != null) {
							newHeaders.put(entry.getKey(), entry.getValue());
						}
					}
					l = new ArrayList<String>();
					l.add(Integer.toString(bytes.length));
					newHeaders.put("Content-Length", l);
					this.overriddenHeaders = Collections.unmodifiableMap(newHeaders);
				}
			}
			return new ByteArrayInputStream(bytes);
		} catch (Exception ex2) {
			if (baos.size() > 0) {
				byte[] previousBuf = baos.toByteArray();
				this.originalStream = new ByteArrayInputStream(previousBuf);
			}
			Logger.warn(LOG_TAG, "prepare: ex2 = " + ex2, ex2);
		}
		return null;
	}

	private void reset() throws IOException {
		this.mimeTypeMatched = null;
		this.uriMatched = null;
		this.overriddenHeaders = null;
		this.prepared = false;
		if (this.transformedStream != null) {
			this.transformedStream.close();
			this.transformedStream = null;
		}
		if (this.originalStream != null) {
			this.originalStream.close();
			this.originalStream = null;
		}
	}

	private boolean hasUtf8Bom(byte[] buffer) {
		return buffer[0] == ((byte) 0xEF) && buffer[1] == ((byte) 0xBB) && buffer[2] == ((byte) 0xBF);
	}

	private boolean hasInterceptors() {
		return interceptors != null && !interceptors.isEmpty();
	}

	private boolean shouldTransform() {
		return matchesUri() && matchesMimeType();
	}

	private boolean matchesMimeType() {

		if (this.mimeTypeMatched != null) {
			return this.mimeTypeMatched;
		}

		if (this.mimeTypeFilter == null) {
			return (this.mimeTypeMatched = true);
		}

		// Caching false before the lookup makes missing headers a cached non-match.
		this.mimeTypeMatched = false;
		Map<String, List<String>> headers = super.getResponseHeaders();
		if (headers != null && !headers.isEmpty()) {
			List<String> l = headers.get("Content-Type");
			if (l == null) {
				return false;
			}

			for (String ct : l) {
				if (this.mimeTypeFilter.accept(ct)) {
					this.mimeTypeMatched = true;
					break;
				}
			}
			return this.mimeTypeMatched;
		}
		return false;
	}

	private boolean matchesUri() {
		if (this.uriMatched != null) {
			return this.uriMatched;
		}

		if (this.uriFilter == null) {
			return (this.uriMatched = true);
		}

		this.uriMatched = false;
		Uri uri = getUri();
		if (uri != null) {
			return (this.uriMatched = this.uriFilter.accept(uri));
		}
		return false;
	}

	@Override
	public Map<String, List<String>> getResponseHeaders() {
		if (this.overriddenHeaders != null) {
			return this.overriddenHeaders;
		}

		return super.getResponseHeaders();
	}

	@Override
	public void close() throws IOException {
		this.reset();
		super.close();
	}

	@Override
	public long open(DataSpec dataSpec) throws IOException {
		// Clears cached matches and buffers from the previous open so each request is evaluated
		// afresh.
		reset();

		long result = super.open(dataSpec);
		if (hasInterceptors() && shouldTransform()) {
			this.transformedStream = prepareTransformedStream();
			if (this.transformedStream != null) {
				// The reported length becomes the size of the transformed body.
				result = transformedStream.available();
			}
		}
		return result;
	}

	@Override
	public int read(byte[] buffer, int offset, int size) throws IOException {
		if (this.transformedStream != null) {
			return this.transformedStream.read(buffer, offset, size);
		} else if (this.originalStream != null && this.originalStream.available() > 0) {
			return this.originalStream.read(buffer, offset, size);
		} else {
			return super.read(buffer, offset, size);
		}
	}

	public String applyInterceptors(String source) {
		if (this.interceptors != null) {
			for (Interceptor<String> interceptor : this.interceptors) {
				// A null result from an interceptor leaves the text from the previous step in
				// place.
				String r = interceptor.process(source);
				if (r != null) {
					source = r;
				}
			}
		}
		return source;
	}

	public static final class Factory extends DataSourceWrapper.Factory {

		private final Filter<Uri> uriFilter;
		private final Filter<String> mimeTypeFilter;
		private final List<Interceptor<String>> interceptors;

		public Factory(DataSource.Factory upstream, Interceptor<String>... interceptors) {
			this(upstream, Arrays.asList(interceptors));
		}

		public Factory(DataSource.Factory upstream, List<Interceptor<String>> interceptors) {
			this(upstream, null, null, interceptors);
		}

		public Factory(DataSource.Factory upstream, Filter<Uri> uriFilter, Filter<String> mimeTypeFilter, Interceptor<String>... interceptors) {
			this(upstream, uriFilter, mimeTypeFilter, Arrays.asList(interceptors));
		}

		public Factory(DataSource.Factory upstream, Filter<Uri> uriFilter, Filter<String> mimeTypeFilter, List<Interceptor<String>> interceptors) {
			super(upstream);
			this.uriFilter = uriFilter;
			this.mimeTypeFilter = mimeTypeFilter;
			this.interceptors = interceptors;
		}

		@Override
		public DataSource wrapSource(DataSource source) {
			return new TextDataInterceptorDataSource(source, this.uriFilter, this.mimeTypeFilter, this.interceptors);
		}
	}
}
