package com.naver.vapp.ui.channeltab.writing.sos;

/**
 * Despite the parameter names, the count listener passes 0, the uploaded count, then the
 * attachment total.
 */
public interface ProgressListener {
	void onProgress(int totalByteSize, long currentSentByteSize, long totalSentByteSize);
}
