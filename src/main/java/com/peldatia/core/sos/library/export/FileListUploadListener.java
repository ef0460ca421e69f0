package com.peldatia.core.sos.library.export;

import com.peldatia.core.sos.library.common.UploadType;
import com.peldatia.core.sos.library.common.UploadWay;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;
import com.peldatia.core.sos.library.model.Result;
import com.peldatia.core.sos.library.task.PerceivableFutureTask;

import java.util.List;
import java.util.Map;

/**
 * Callbacks of one SOS upload call over a list of files; indexes are positions in that list.
 * Called on SOS worker threads.
 */
public abstract class FileListUploadListener {
    /** The whole call failed before any file was started. */
    public abstract void onUploadAllFailure(Exception ex);

    /** The tasks of the call, by file index, so the caller can cancel them (SOS.cancelTasks). */
    public abstract void onFutureTaskMapCreated(Map<Integer, List<PerceivableFutureTask>> futureTaskMap);

    /** A file's task was cancelled or interrupted. */
    public abstract void onFileUploadCancelled(int uploadAllEntryIndex, Exception ex);

    /** The size of a file, announced before it is sent. */
    public abstract void onFileSizeKnown(int uploadAllEntryIndex, long totalByteSize);

    /** Bytes just sent for a file and its running total, with the chunk index and count. */
    public abstract void onFileUploadProgress(int uploadAllEntryIndex, long currentSentByteSize, long totalSentByteSize, int currentSentCount, int totalSentCount);

    /** A file's task has started. */
    public abstract void onFileUploadStart(int uploadAllEntryIndex);

    /** Every file has ended; the results of the files that were uploaded, by index. */
    public abstract void onFileUploadComplete(Map<Integer, Result> uploadResultMap, Map<Integer, FileDataTransferInfo> fileDataTransferInfoMap);

    /** A file failed; the cause of ex is a SuspendedException when the server refused it. */
    public abstract void onFileUploadFailure(int uploadEntryIndex, String uri, Exception e);

    /** A request of a file was answered; sequence and count of the file's requests. */
    public abstract void onChunkUploadComplete(int uploadEntryIndex, int uploadEntrySequence, int uploadEntryCount, FileDataTransferInfo fileDataTransferInfo);

    /** Resuming a file from its metadata failed. */
    public abstract void onFileResumeFailure(int uploadAllEntryIndex, Exception ex);

    /** The id under which a file is uploaded (kept for resuming with SOS.getMetaData). */
    public abstract void onFileIdAssigned(int uploadEntryIndex, UploadType uploadType, UploadWay uploadWay, String fileId);
}
