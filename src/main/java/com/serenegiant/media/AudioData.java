package com.serenegiant.media;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioData {
	long presentationTimeUs;
	ByteBuffer mBuffer;
	int size;

	public AudioData(int capacity) {
		mBuffer = ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
	}

	public void clear() {
		size = 0;
		mBuffer.clear();
	}

	/**
	 * Copies size bytes from the start of the buffer into the beginning of buf.
	 */
	public void get(final byte[] buf) {
		if ((buf == null) || (buf.length < size)) {
			throw new ArrayIndexOutOfBoundsException("");
		}
		mBuffer.clear();
		mBuffer.get(buf, 0, size);
	}

	public long presentationTimeUs() {
		return presentationTimeUs;
	}

	/**
	 * If data holds more than the current capacity but size is smaller, put overflows; the buffer
	 * is only grown to size.
	 */
	public void set(final ByteBuffer data, final int size, final long presentationTimeUs) {
		this.presentationTimeUs = presentationTimeUs;
		this.size = size;
		if ((mBuffer == null) || (mBuffer.capacity() < size)) {
			mBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
		}
		mBuffer.clear();
		mBuffer.put(data);
		// Position is forced to size before flip, so the readable length is size regardless of how
		// much data was put.
		mBuffer.position(size);
		mBuffer.flip();
	}

	public int size() {
		return size;
	}

	public void get(final ByteBuffer dst) {
		if ((dst == null) || (dst.remaining() < size)) {
			throw new ArrayIndexOutOfBoundsException("");
		}
		// clear resets the limit to capacity, so the limit is then set to size and only size bytes
		// are copied into dst.
		mBuffer.clear();
		mBuffer.limit(size);
		dst.put(mBuffer);
	}

}
