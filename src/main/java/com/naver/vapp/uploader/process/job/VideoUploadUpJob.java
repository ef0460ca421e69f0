package com.naver.vapp.uploader.process.job;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.api.loader.VideoUploadApiLoadedListener;
import com.naver.vapp.uploader.api.loader.VideoUploadUpApiLoader;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;
import com.naver.vapp.uploader.model.request.VideoUploadUpRequest;
import com.naver.vapp.uploader.model.response.VideoUploadSentResponse;
import com.naver.vapp.uploader.model.response.VideoUploadUpResponse;
import com.naver.vapp.uploader.protocol.VideoUploadWatermark;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the file one chunk at a time and can resume after chunks already sent.
 */
public class VideoUploadUpJob extends VideoUploadJob<VideoUploadSentResponse> {

    private BufferedInputStream inputStream;

    private File sourceFile;

    private VideoUploadFile file;

    private String key;

    private String userId;

    private ArrayList<VideoUploadSentChunk> sentChunks;

    private VideoUploadWatermark watermark;

    private boolean cancelled;

    /**
     * Uses no watermark.
     */
    public VideoUploadUpJob(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String key, @NonNull String userId, @Nullable List<VideoUploadSentChunk> sentChunks) {
        this(uploader, file, key, userId, VideoUploadWatermark.None, sentChunks);
    }

    public VideoUploadUpJob(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String key, @NonNull String userId, @NonNull VideoUploadWatermark watermark, @Nullable List<VideoUploadSentChunk> sentChunks) {
        super(uploader);

        this.file = file;
        this.key = key;
        this.userId = userId;
        this.watermark = watermark;
        this.cancelled = false;

        // The list is copied, so adding chunks here never changes the caller's list; null starts a
        // fresh upload.
        if (sentChunks != null) {
            this.sentChunks = new ArrayList<>(sentChunks);
        } else {
            this.sentChunks = new ArrayList<>();
        }
    }

    /**
     * Reads one chunk and sends it; each success starts the next read, so only one request is
     * active at a time.
     */
    private void uploadNextChunk(@NonNull VideoUploadJobListener<VideoUploadSentResponse> listener) {
        try {
            byte[] buffer = new byte[uploader.getProtocol().getChunkSize()];
            int read = inputStream.read(buffer, 0, uploader.getProtocol().getChunkSize());
            // End of file before the size is reached means the file is shorter than the size
            // given, so the upload fails.
            if (read == -1) {
                closeStream();
                listener.onFailure();
                return;
            }

            // Chunk numbers start at 1: with 3 chunks already sent this one is number 4. The read
            // count goes in separately because the last chunk may be short.
            VideoUploadUpRequest upRequest = new VideoUploadUpRequest.Builder()
                    .setCn(sentChunks.size() + 1)
                    .setCs(uploader.getProtocol().getChunkSize())
                    .setFs(file.getFileSize())
                    .setFn(file.getFileName())
                    .setCcs(read)
                    .setKey(key)
                    .setUserId(userId)
                    .setLogoId(watermark.getTag())
                    .setBuffer(buffer, read)
                    .build();

            VideoUploadUpApiLoader upApiLoader = new VideoUploadUpApiLoader(uploader.buildRetrofit(), upRequest);

            upApiLoader.load(new VideoUploadApiLoadedListener<VideoUploadUpResponse>() {

                @Override
                public void onRejected() {
                    closeStream();
                    listener.onFailure();
                }

                @Override
                public void onSuccess(@NonNull VideoUploadUpResponse response) {
                    // After cancel, later results are dropped and no callback runs, not even
                    // onFailure.
                    if (cancelled) {
                        closeStream();
                        return;
                    }


                    sentChunks.add(response.sentChunk);
                    listener.onChunkSent(response.sentChunk);

                    // The upload ends once the acknowledged chunk sizes add up to the file size;
                    // the server's chunkSize values, not the bytes read, make this total.
                    if (getSentBytes() < file.getFileSize()) {
                        uploadNextChunk(listener);
                    } else {
                        VideoUploadSentResponse sentResponse = new VideoUploadSentResponse();
                        sentResponse.resultCode = true;
                        sentResponse.sentChunkInfo = sentChunks;
                        closeStream();
                        listener.onSuccess(sentResponse);
                    }
                }

                // Progress counts bytes already acknowledged plus bytes of the current chunk: 2
                // chunks of 1,000,000 and 500,000 in flight on a 5,000,000 file gives 0.5. The
                // value is a fraction from 0 to 1, not 0 to 100.
                @Override
                public void onProgress(int current, int total) {
                    if (cancelled) {
                        return;
                    }
                    long sentChunkSentBytes = getSentBytes();
                    long currentSentBytes = sentChunkSentBytes + current;
                    float percent = (float) currentSentBytes / (float) file.getFileSize();
                    listener.onProgress(currentSentBytes, file.getFileSize(), percent);
                }

                @Override
                public void onError() {
                    closeStream();
                    listener.onFailure();
                }
            });
        } catch (Exception e) {
            closeStream();
            listener.onFailure();
        }
    }

    /**
     * Sums the chunk sizes recorded so far; the whole list is walked on every call.
     */
    private long getSentBytes() {
        long sentBytes = 0;
        for (VideoUploadSentChunk chunk : sentChunks) {
            sentBytes += chunk.chunkSize;
        }

        return sentBytes;
    }

    private void closeStream() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Opens the file and skips the bytes already sent, so reading resumes where the earlier chunks
     * stopped.
     */
    private boolean openStream() {
        try {
            sourceFile = new File(file.getFilePath());
            inputStream = new BufferedInputStream(new FileInputStream(sourceFile));

            long sentChunkBytes = getSentBytes();
            inputStream.skip(sentChunkBytes);

            return true;
        } catch (Exception e) {
            closeStream();
            return false;
        }
    }

    /**
     * A file that cannot be opened fails at once without any request.
     */
    public void execute(@NonNull VideoUploadJobListener<VideoUploadSentResponse> listener) {
        if (!openStream()) {
            listener.onFailure();
            return;
        }

        uploadNextChunk(listener);
    }

    /**
     * Only sets a flag; the request in flight still runs, but its result is dropped.
     */
    public void cancel() {
        cancelled = true;
    }
}
