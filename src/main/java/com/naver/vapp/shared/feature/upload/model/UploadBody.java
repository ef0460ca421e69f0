package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

import com.naver.vapp.shared.rx.ObservableValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

@Keep
public class UploadBody extends RequestBody {

	/**
	 * Bytes are copied to the sink in 8 KiB steps so progress can be reported per step; a 20,000
	 * byte chunk takes three writes of 8192, 8192 and 3616.
	 */
	private final static int UPLOAD_BUFFER_SIZE = 8 * 1024;
	private byte[] buffer;

	/**
	 * Progress value published for each write; starts at 0.
	 */
	public final ObservableValue<Integer> sentSize = ObservableValue.create(0);

	public UploadBody(byte[] buffer) {
		this.buffer = buffer;
	}

	@Override
	public long contentLength() throws IOException {
		// Equals the exact byte count writeTo sends, which keeps the Content-Length header
		// correct. A null buffer throws here.
		return buffer.length;
	}

	@Override
	public MediaType contentType() {
		return MediaType.parse("multipart/form-data");
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		final InputStream stream = new ByteArrayInputStream(buffer);
		try {
			final byte[] data = new byte[UPLOAD_BUFFER_SIZE];
			int read;
			while ((read = stream.read(data)) != -1) {
				sink.write(data, 0, read);
				// Publishes the size of the latest piece written, not a running total, so
				// observers must add the values up themselves.
				sentSize.getAndSet(read);
			}
		} finally {
			stream.close();
		}
	}
}
