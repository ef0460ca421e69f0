package com.peldatia.vfan.helper.sos;

import android.graphics.Point;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.peldatia.core.sos.library.common.SuspendedException;
import com.peldatia.core.sos.library.common.UploadType;
import com.peldatia.core.sos.library.common.UploadWay;
import com.peldatia.core.sos.library.core.SOS;
import com.peldatia.core.sos.library.export.FileListUploadListener;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;
import com.peldatia.core.sos.library.model.Result;
import com.peldatia.core.sos.library.task.PerceivableFutureTask;
import com.naver.vapp.ui.mediaviewer.listener.ProgressListener;
import com.peldatia.vfan.feature.board.write.entity.sos.SosError;
import com.peldatia.vfan.feature.board.write.entity.sos.SosFileResultMessage;
import com.peldatia.vfan.feature.board.write.entity.sos.SosImageResultMessage;
import com.peldatia.vfan.feature.board.write.entity.sos.SosResultMessage;
import com.peldatia.vfan.helper.MediaHelper;
import com.peldatia.vfan.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Turns upload callbacks into a map of SosResultMessage values passed to onResults, or into
 * SosError values passed to onError; subclasses supply both.
 */
public abstract class MediaHelperSosListListener extends FileListUploadListener {
    private static final Logger LOGGER = Logger.forTag("MediaHelperSosListListener");
    private final SosMultiProgressListener multiProgressListener;
    private final ProgressListener progressListener;
    private final int fileCount;
    /**
     * Incremented once per call of the chunk callback and never reset, so it is a running count
     * for the lifetime of this listener.
     */
    private int completedCount = 0;
    private SparseArray<String> filePaths = new SparseArray<>();
    private ArrayList<Pair<Point, Boolean>> imageSizes;
    private Map<Integer, List<PerceivableFutureTask>> taskMap;
    private boolean imageMode = false;
    private SparseArray<Long> fileSizes;
    private SparseArray<AtomicLong> fileProgress;
    /**
     * Set by cancel() and checked before recording file paths and before reporting an empty result
     * as an error.
     */
    private AtomicBoolean canceled = new AtomicBoolean(false);
    /**
     * Sum of every size given to onFileSizeKnown(int, long). progressBytes is one running sum across all files,
     * not per file. Example: sizes 100 and 300 give 400; chunks of 50 then 100 report 50/400, then
     * 150/400.
     */
    private long totalBytes = 0L;
    private long progressBytes = 0L;
    /**
     * Seconds since the epoch, not milliseconds.
     */
    private long startTime = 0;
    private List<MediaHelper.UploadMetaData> uploadMetaDataList;

    /**
     * No multi-progress listener, so byte progress is neither accumulated nor reported.
     */
    public MediaHelperSosListListener(ProgressListener progressListener, int fileCount) {
        this(progressListener, null, fileCount);
    }

    public void setUploadMetaDataList(List<MediaHelper.UploadMetaData> uploadMetaDataList) {
        this.uploadMetaDataList = uploadMetaDataList;
    }

    public Map<Integer, List<PerceivableFutureTask>> getTaskMap() {
        return taskMap;
    }

    @Override
    public void onFutureTaskMapCreated(Map<Integer, List<PerceivableFutureTask>> taskMap) {
        this.taskMap = taskMap;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public String getFilePath(int index) {
        return filePaths.get(index);
    }

    public MediaHelperSosListListener(ProgressListener progressListener, SosMultiProgressListener multiProgressListener, int fileCount) {
        this.progressListener = progressListener;
        this.multiProgressListener = multiProgressListener;
        this.fileCount = fileCount;
        // fileCount is only an initial capacity; indexes beyond it still fit.
        this.fileSizes = new SparseArray<>(fileCount);
        this.fileProgress = new SparseArray<>(fileCount);
        this.startTime = System.currentTimeMillis() / 1000;
    }

    public void setImageSizes(ArrayList<Pair<Point, Boolean>> imageSizes) {
        this.imageSizes = imageSizes;
    }

    public abstract void onResults(Map<Integer, SosResultMessage> resultMessageList);

    public abstract void onError(SosError sosError);

    public boolean isCanceled() {
        return canceled.get();
    }

    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }

    @Override
    public void onFileSizeKnown(int index, long fileSize) {
        this.fileSizes.put(index, fileSize);
        // A repeated index adds its size again, so totalBytes grows.
        totalBytes += fileSize;
    }

    @Override
    public void onFileIdAssigned(int index, UploadType transType, UploadWay uploadWay, String filePath) {
        // After cancel, files that start later get no path, and getFilePath returns null for them.
        if (canceled.get()) return;
        this.filePaths.put(index, filePath);
    }

    @Override
    public void onChunkUploadComplete(int index, int chunk, int totalChunk, FileDataTransferInfo fileDataTransferInfo) {
        // Counts files only when there is more than one. Pre-increment makes the first report 1 of
        // fileCount.
        if (progressListener != null && this.fileCount > 1) {
            progressListener.onProgress(0, ++completedCount, this.fileCount);
        }
    }

    @Override
    public void onFileUploadProgress(int index, long currentChunkSize, long totalChunkSize, int currentChunk, int totalChunk) {
        // Without this listener, progressBytes stays 0.
        if (multiProgressListener == null) return;
        progressBytes += currentChunkSize;
        multiProgressListener.onProgress(index, progressBytes, totalBytes);
    }

    @Override
    public void onUploadAllFailure(Exception e) {
        SosError error = new SosError();
        // Code 9000 for both exception callbacks; per-file failures and empty results use 9001.
        // The message may be null.
        error.setErrorCode(9000);
        error.setMessage(e.getMessage());

        onError(error);
    }

    @Override
    public void onFileResumeFailure(int index, Exception e) {
        SosError error = new SosError();
        error.setErrorCode(9000);
        error.setMessage(e.getMessage());

        onError(error);
    }

    @Override
    public void onFileUploadStart(int index) {
    }

    @Override
    public void onFileUploadCancelled(int index, Exception e) {
    }

    public void cancel() {
        // The flag is set before the tasks are passed on, so callbacks that arrive afterwards
        // already see the cancel.
        this.canceled.set(true);
        SOS.cancelTasks(getTaskMap());
    }

    @Override
    public void onFileUploadFailure(int index, String filePath, Exception e) {
        if (e.getCause() instanceof SuspendedException) {
            if (406 == ((SuspendedException) e.getCause()).getCode()) {
                SosError error = new SosError();
                error.setErrorCode(406);
                error.setMessage(null);
            }
        }
        // Reported as 9001 with the exception's message, whatever the cause.
        SosError error = new SosError();
        error.setErrorCode(9001);
        error.setMessage(e.getMessage());

        onError(error);
        e.printStackTrace();
        // hashCode tells listener instances apart in the log.
        String msg = String.format("MediaHelperSosListListener::onFileUploadFailure(%s):at %d,%s(%s)", hashCode(), index, filePath, e.getMessage());
        LOGGER.logError(msg);
    }

    @Override
    public void onFileUploadComplete(final Map<Integer, Result> sosResultMessages, Map<Integer, FileDataTransferInfo> responseInfoList) {
        // Null or empty results become an error only when not canceled, so a canceled upload does
        // not surface one.
        if (sosResultMessages != null && sosResultMessages.size() > 0) {
            HashMap<Integer, SosResultMessage> resultMessageList = new HashMap<>();
            if (imageMode) {
                for (Map.Entry<Integer, Result> index2Result : sosResultMessages.entrySet()) {
                    if (index2Result == null) continue;
                    int index = index2Result.getKey();
                    Result sosResult = index2Result.getValue();
                    // Entries without a Result or without getUrl() are dropped, so the map can hold
                    // fewer entries than fileCount.
                    if (sosResult == null || sosResult.getUrl() == null) continue;

                    SosImageResultMessage resultMessage = new SosImageResultMessage();
                    resultMessage.setUrl(sosResult.getUrl());
                    // imageSizes wins. uploadMetaDataList is consulted only when imageSizes is
                    // null or too short for this index. Its photoKey replaces the URL only when
                    // sizeInfo is present.
                    if (imageSizes != null && imageSizes.size() > index) {
                        Pair<Point, Boolean> pair = imageSizes.get(index);
                        if (pair != null) {
                            resultMessage.setWidth(pair.first.x);
                            resultMessage.setHeight(pair.first.y);
                            resultMessage.setOriginalSize(pair.second);
                        }
                    } else if (uploadMetaDataList != null && uploadMetaDataList.size() > index) {
                        Pair<Point, Boolean> pair = uploadMetaDataList.get(index).sizeInfo;
                        if (pair != null) {
                            resultMessage.setWidth(pair.first.x);
                            resultMessage.setHeight(pair.first.y);
                            resultMessage.setOriginalSize(pair.second);
                            resultMessage.setUrl(String.valueOf(uploadMetaDataList.get(index).photoKey));
                        }
                    }

                    // Keyed by the upload index, not by position in the result map.
                    resultMessageList.put(index, resultMessage);
                }
            } else {
                for (Map.Entry<Integer, Result> index2Result : sosResultMessages.entrySet()) {
                    if (index2Result == null)
                        continue;

                    int index = index2Result.getKey();
                    Result sosResult = index2Result.getValue();
                    if (sosResult == null)
                        continue;

                    SosFileResultMessage resultMessage = new SosFileResultMessage(sosResult.getId(), sosResult.getUrl());
                    // Outside image mode, every file gets the size of the first imageSizes entry.
                    if (imageSizes != null && !imageSizes.isEmpty()) {
                        Pair<Point, Boolean> pair = imageSizes.get(0);
                        resultMessage.setWidth(pair.first.x);
                        resultMessage.setHeight(pair.first.y);
                    }
                    // Metadata, when present, overrides the URL and any size set just above.
                    if (uploadMetaDataList != null) {
                        resultMessage.setUrl(String.valueOf(uploadMetaDataList.get(index).photoKey));
                        Pair<Point, Boolean> pair = uploadMetaDataList.get(index).sizeInfo;
                        if (pair != null) {
                            resultMessage.setWidth(pair.first.x);
                            resultMessage.setHeight(pair.first.y);
                        }
                    }

                    resultMessageList.put(index, resultMessage);
                }
            }
            onResults(resultMessageList);
        } else if (!isCanceled()) {
            String msg = String.format("MediaHelperSosListListener::onFileUploadComplete(%s) result=0", hashCode());
            SosError error = new SosError();
            error.setErrorCode(9001);
            error.setMessage(msg);
            onError(error);
            LOGGER.logError(msg);
        }
    }


}
