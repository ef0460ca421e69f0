package com.peldatia.core.sos.library.export;

/**
 * Told each time a piece of a file body has been written: bytes just sent, bytes of the whole
 * range, and the chunk index and count.
 */
public interface FileUploadListener {
    void onProgress(int sentBytes, int totalBytes, int index, int count);
}
