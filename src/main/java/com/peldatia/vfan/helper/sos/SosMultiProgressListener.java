package com.peldatia.vfan.helper.sos;

public interface SosMultiProgressListener {
    /**
     * currentBytes and totalBytes are totals over all files, not only the file at index.
     */
    void onProgress(int index, long currentBytes, long totalBytes);
}
