package com.naver.vapp.ui.channeltab.writing.sos;

/**
 * Receives the current entry index with batch-wide sent bytes and the total size known so far.
 */
public interface SosMultiProgressListener {
	void onProgress(int index, long currentSentByteSize, long totalSentByteSize);
}
