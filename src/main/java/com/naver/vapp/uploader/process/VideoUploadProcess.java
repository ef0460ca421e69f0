package com.naver.vapp.uploader.process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.v2.vfan.CelebVodStatus;
import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.broadcast.VideoUploadObserver;
import com.naver.vapp.uploader.model.common.VideoUploadFile;
import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;
import com.naver.vapp.uploader.model.response.VideoUploadCheckResponse;
import com.naver.vapp.uploader.model.response.VideoUploadCompleteResponse;
import com.naver.vapp.uploader.model.response.VideoUploadInfoResponse;
import com.naver.vapp.uploader.model.response.VideoUploadKeyResponse;
import com.naver.vapp.uploader.model.response.VideoUploadLogoResponse;
import com.naver.vapp.uploader.model.response.VideoUploadSentResponse;
import com.naver.vapp.uploader.process.common.VideoUploadProcessState;
import com.naver.vapp.uploader.process.common.VideoUploadProcessStatus;
import com.naver.vapp.uploader.process.common.VideoUploadProcessWhen;
import com.naver.vapp.uploader.process.job.VideoUploadCheckJob;
import com.naver.vapp.uploader.process.job.VideoUploadCompleteJob;
import com.naver.vapp.uploader.process.job.VideoUploadInfoJob;
import com.naver.vapp.uploader.process.job.VideoUploadJobListener;
import com.naver.vapp.uploader.process.job.VideoUploadKeyJob;
import com.naver.vapp.uploader.process.job.VideoUploadLogoJob;
import com.naver.vapp.uploader.process.job.VideoUploadUpJob;
import com.naver.vapp.uploader.process.job.VideoUploadWaitEncodingJob;
import com.naver.vapp.uploader.protocol.VideoUploadWatermark;

import java.util.List;

/**
 * Upload state machine. Steps run in this order: Key, Upload, CheckUploaded, LogoImageList,
 * ChooseLogoImage, WaitEncoding, Done. Each step records Processing, then Success or Failure, in
 * history through state, and a failure goes to retry().
 */
public abstract class VideoUploadProcess {
    protected VideoUploader uploader;
    protected VideoUploadFile file;
    protected long uploadId;
    protected String userId;
    protected String key;
    protected String logoImage;
    protected VideoUploadProcessState state;
    protected VideoUploadObserver observer;
    /**
     * Never null after construction; a null watermark argument becomes None.
     */
    protected VideoUploadWatermark watermark = VideoUploadWatermark.None;
    protected boolean cancelled = false;
    protected boolean finished = false;
    protected int retryCount = 0;

    public VideoUploadProcess(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String userId, @NonNull VideoUploadWatermark watermark, @Nullable VideoUploadObserver observer) {
        this(uploader, file, userId, null, watermark, observer);
    }

    public VideoUploadProcess(@NonNull VideoUploader uploader, @NonNull VideoUploadFile file, @NonNull String userId, @Nullable String key, @Nullable VideoUploadWatermark watermark, @Nullable VideoUploadObserver observer) {
        this.uploader = uploader;
        this.file = file;
        this.userId = userId;
        this.key = key;
        this.watermark = watermark != null ? watermark : VideoUploadWatermark.None;
        this.observer = observer;

        cancelled = false;
    }

    /**
     * Only sets the flag; each step and callback checks it and calls finish(), which deletes the
     * history.
     */
    public synchronized void cancel() {
        cancelled = true;
    }

    /**
     * Makes the local chunk list agree with the server's count before uploading resumes.
     */
    protected void checkContinue() {
        if (cancelled) {
            finish();
            return;
        }

        state.setState(VideoUploadProcessWhen.CheckContinue, VideoUploadProcessStatus.Processing);

        try {
            new VideoUploadCheckJob(uploader, file, userId, key).execute(new VideoUploadJobListener<VideoUploadCheckResponse>() {
                @Override
                public void onSuccess(@NonNull VideoUploadCheckResponse data) {
                    if (cancelled) {
                        finish();
                    } else {
                        state.setState(VideoUploadProcessWhen.CheckContinue, VideoUploadProcessStatus.Success);

                        List<VideoUploadSentChunk> chunkList = uploader.getHistory().getChunks(uploadId);

                        // The local list is longer than the server's count: it is trimmed and the
                        // history chunks are rewritten before resuming.
                        if (chunkList.size() > data.uploadedChunkNumber) {
                            // Example: 5 local chunks with server count 3 gives fromIndex 3, so
                            // indices 4 and 3 are removed and 3 chunks remain, as on the server. A
                            // server count of 0 removes all 5.
                            int fromIndex = Math.min(chunkList.size(), data.uploadedChunkNumber);

                            // Old rows are deleted first so the reinsert below does not duplicate
                            // chunks.
                            uploader.getHistory().deleteChunks(uploadId);

                            for (int i = chunkList.size() - 1; i >= fromIndex; i--) {
                                if (fromIndex < 0) {
                                    break;
                                }
                                chunkList.remove(i);
                            }

                            for (int i = 0; i < chunkList.size(); i++) {
                                uploader.getHistory().insertChunk(uploadId, chunkList.get(i));
                            }

                            upload(chunkList);
                        } else if (chunkList.size() < data.uploadedChunkNumber) {
                            // 청크 데이터 체크 실패
                            onFailure();
                        } else {
                            upload(chunkList);
                        }
                    }
                }

                @Override
                public void onFailure() {
                    state.setState(VideoUploadProcessWhen.CheckContinue, VideoUploadProcessStatus.Failure);
                    retry();
                }
            });
        } catch (Exception e) {
            state.setState(VideoUploadProcessWhen.CheckContinue, VideoUploadProcessStatus.Failure);
            retry();
        }
    }

    protected void requestLogoImageList() {
        if (cancelled) {
            finish();
            return;
        }

        state.setState(VideoUploadProcessWhen.LogoImageList, VideoUploadProcessStatus.Processing);

        new VideoUploadInfoJob(uploader, file, key, userId).execute(new VideoUploadJobListener<VideoUploadInfoResponse>() {
            @Override
            public void onSuccess(@NonNull VideoUploadInfoResponse data) {
                if (cancelled) {
                    finish();
                } else {
                    // An empty thumbnail list counts as a failure, because a logo is needed for
                    // the next step.
                    if (data.data.thumbnailList.size() > 0) {
                        state.setState(VideoUploadProcessWhen.LogoImageList, VideoUploadProcessStatus.Success);
                        logoImage = data.data.thumbnailList.get(0);

                        chooseLogoImage();
                    } else {
                        state.setState(VideoUploadProcessWhen.LogoImageList, VideoUploadProcessStatus.Failure);
                        retry();
                    }
                }
            }

            @Override
            public void onFailure() {
                state.setState(VideoUploadProcessWhen.LogoImageList, VideoUploadProcessStatus.Failure);
                retry();
            }
        });
    }

    protected void requestKey() {
        if (cancelled) {
            finish();
            return;
        }

        state.setState(VideoUploadProcessWhen.Key, VideoUploadProcessStatus.Processing);

        try {
            new VideoUploadKeyJob(uploader, file, userId).execute(new VideoUploadJobListener<VideoUploadKeyResponse>() {
                @Override
                public void onSuccess(@NonNull VideoUploadKeyResponse data) {
                    if (cancelled) {
                        finish();
                    } else {
                        // The key is saved to history before moving on, so a later resume can skip
                        // requesting a key.
                        uploader.getHistory().updateKey(uploadId, data.key);

                        state.setState(VideoUploadProcessWhen.Key, VideoUploadProcessStatus.Success);
                        key = data.key;

                        // A null chunk list starts the upload from the beginning.
                        upload(null);
                    }
                }

                @Override
                public void onFailure() {
                    state.setState(VideoUploadProcessWhen.Key, VideoUploadProcessStatus.Failure);
                    retry();
                }
            });
        } catch (Exception e) {
            state.setState(VideoUploadProcessWhen.Key, VideoUploadProcessStatus.Failure);
            retry();
        }
    }

    protected void chooseLogoImage() {
        if (cancelled) {
            finish();
            return;
        }

        state.setState(VideoUploadProcessWhen.ChooseLogoImage, VideoUploadProcessStatus.Processing);

        new VideoUploadLogoJob(uploader, file, logoImage, key, userId).execute(new VideoUploadJobListener<VideoUploadLogoResponse>() {
            @Override
            public void onSuccess(@NonNull VideoUploadLogoResponse data) {
                if (cancelled) {
                    finish();
                } else {
                    // Copies this process's watermark into the server data before saving, so
                    // history keeps the chosen watermark.
                    data.videoInfo.watermark = watermark;
                    // A failed history update is handled like a server failure and retried.
                    if (uploader.getHistory().updateVideoData(uploadId, data.videoInfo, state)) {
                        state.setState(VideoUploadProcessWhen.ChooseLogoImage, VideoUploadProcessStatus.Success);
                        waitEncoding(data);
                    } else {
                        state.setState(VideoUploadProcessWhen.ChooseLogoImage, VideoUploadProcessStatus.Failure);
                        retry();
                    }
                }
            }

            @Override
            public void onFailure() {
                state.setState(VideoUploadProcessWhen.ChooseLogoImage, VideoUploadProcessStatus.Failure);
                retry();
            }
        });
    }

    protected void notifyLogoChosen(@NonNull final VideoUploadLogoResponse data) {
        if (observer != null) {
            observer.onVideoInfo(file, data.videoInfo);
        }

        uploader.getBroadcaster().onLogoChosen(file, data);
    }

    protected void notifyProgress(long currentFileSize, long totalFileSize, float percent) {
        if (observer != null) {
            observer.onProgress(file, currentFileSize, totalFileSize, percent);
        }

        uploader.getBroadcaster().onProgress(file, currentFileSize, totalFileSize, percent);
    }

    /**
     * Encoding percent is sent through onError on both the observer and the broadcaster.
     */
    protected void notifyEncodingProgress(int encodingProgress) {
        if (observer != null) {
            observer.onError(file, encodingProgress);
        }

        uploader.getBroadcaster().onError(file, encodingProgress);
    }

    /**
     * Observer and broadcaster receive different callbacks here: onPause and onCancel.
     */
    protected void notifyPaused() {
        if (observer != null) {
            observer.onPause(file);
        }

        uploader.getBroadcaster().onCancel(file);
    }

    /**
     * Called when encoding waiting begins; the observer gets onCancel and the broadcaster gets
     * onPause.
     */
    protected void notifyResumed() {
        if (observer != null) {
            observer.onCancel(file);
        }

        uploader.getBroadcaster().onPause(file);
    }

    protected void notifyRetry(int retryCount, int maxRetryCount) {
        if (observer != null) {
            observer.onProcessProgress(file, state.getWhen(), retryCount, maxRetryCount);
        }

        uploader.getBroadcaster().onProcessProgress(file, state.getWhen(), retryCount, maxRetryCount);
    }

    /**
     * Retries the current step until the protocol retry count is reached. Once it is used up,
     * CheckUploaded and CheckContinue start over with a new key, with the counter reset; other
     * steps fail.
     */
    protected void retry() {
        if (retryCount == uploader.getProtocol().getRetryCount()) {
            retryCount = 0;
            if (state.getWhen() == VideoUploadProcessWhen.CheckUploaded || state.getWhen() == VideoUploadProcessWhen.CheckContinue) {
                requestKey();
            } else {
                failure();
            }
        } else {
            int maxRetryCount = uploader.getProtocol().getRetryCount();

            switch (state.getWhen()) {
                // Ready failures are never retried, since there is no history row to resume.
                case Ready: {
                    failure();
                    break;
                }
                case Key: {
                    // Post-increment: the first retry reports 0 of max.
                    notifyRetry(retryCount++, maxRetryCount);
                    requestKey();
                    break;
                }
                case Upload: {
                    notifyRetry(retryCount++, maxRetryCount);
                    // Resumes from the chunks recorded so far rather than from the start.
                    upload(uploader.getHistory().getChunks(uploadId));
                    break;
                }
                case CheckUploaded: {
                    notifyRetry(retryCount++, maxRetryCount);
                    requestComplete(uploader.getHistory().getChunks(uploadId));
                    break;
                }
                case CheckContinue: {
                    notifyRetry(retryCount++, maxRetryCount);
                    checkContinue();
                    break;
                }
                case LogoImageList:
                // Encoding has no step of its own to retry, so the logo image list is requested
                // again.
                case WaitEncoding: {
                    notifyRetry(retryCount++, maxRetryCount);
                    requestLogoImageList();
                    break;
                }
                // Done is retried from ChooseLogoImage.
                case Done:
                case ChooseLogoImage: {
                    notifyRetry(retryCount++, maxRetryCount);
                    chooseLogoImage();
                    break;
                }
            }
        }
    }

    /**
     * Runs only once; on cancel it notifies with onReady and removes the history row.
     */
    protected void finish() {
        if (finished) {
            return;
        }

        if (observer != null) {
            observer.onReady(file);
        }

        uploader.getBroadcaster().onReady(file);
        uploader.getHistory().deleteHistory(uploadId);

        finished = true;
    }

    /**
     * Unlike finish(), this is not guarded and does not set finished.
     */
    protected void failure() {
        if (observer != null) {
            observer.onProcessChanged(file, state.getWhen());
        }

        uploader.getBroadcaster().onProcessChanged(file, state.getWhen());
        uploader.getHistory().deleteHistory(uploadId);
    }

    protected void notifyStarted() {
        if (observer != null) {
            observer.onResume(file);
        }

        uploader.getBroadcaster().onResume(file);
    }

    protected void requestComplete(@NonNull List<VideoUploadSentChunk> chunks) {
        if (cancelled) {
            finish();
            return;
        }

        state.setState(VideoUploadProcessWhen.CheckUploaded, VideoUploadProcessStatus.Processing);
        new VideoUploadCompleteJob(uploader, file, key, userId, chunks).execute(new VideoUploadJobListener<VideoUploadCompleteResponse>() {
            @Override
            public void onSuccess(@NonNull VideoUploadCompleteResponse data) {
                if (cancelled) {
                    finish();
                } else {
                    state.setState(VideoUploadProcessWhen.CheckUploaded, VideoUploadProcessStatus.Success);
                    requestLogoImageList();
                }
            }

            @Override
            public void onFailure() {
                state.setState(VideoUploadProcessWhen.CheckUploaded, VideoUploadProcessStatus.Failure);
                retry();
            }
        });
    }

    /**
     * Both success and failure of the encoding wait end in Done with Success; encoding failure
     * does not fail the upload.
     */
    protected void waitEncoding(@NonNull final VideoUploadLogoResponse data) {
        if (cancelled) {
            finish();
            return;
        }

        state.setState(VideoUploadProcessWhen.WaitEncoding, VideoUploadProcessStatus.Processing);

        final VideoUploadWaitEncodingJob job = new VideoUploadWaitEncodingJob(uploader, data);

        notifyResumed();
        job.execute(new VideoUploadJobListener<CelebVodStatus>() {
            @Override
            public void onSuccess(@NonNull CelebVodStatus info) {
                notifyPaused();
                state.setStateAndNotify(VideoUploadProcessWhen.Done, VideoUploadProcessStatus.Success, false);
                notifyLogoChosen(data);
            }

            @Override
            public void onPercent(int encodingPercent) {
                if (cancelled) {
                    job.cancel();
                    finish();
                } else {
                    notifyEncodingProgress(encodingPercent);
                }
            }

            @Override
            public void onFailure() {
                state.setStateAndNotify(VideoUploadProcessWhen.Done, VideoUploadProcessStatus.Success, false);
                notifyLogoChosen(data);
            }
        });
    }

    /**
     * Each sent chunk is written to history as it goes, so a resume knows what has already been
     * sent.
     */
    protected void upload(final List<VideoUploadSentChunk> chunks) {
        if (cancelled) {
            finish();
            return;
        }

        state.setState(VideoUploadProcessWhen.Upload, VideoUploadProcessStatus.Processing);

        final VideoUploadUpJob upJob = new VideoUploadUpJob(uploader, file, key, userId, chunks);

        upJob.execute(new VideoUploadJobListener<VideoUploadSentResponse>() {
            @Override
            public void onSuccess(@NonNull VideoUploadSentResponse data) {
                if (cancelled) {
                    // A cancel seen in a callback also stops the running job before the history is
                    // deleted.
                    upJob.cancel();
                    finish();
                } else {
                    state.setState(VideoUploadProcessWhen.Upload, VideoUploadProcessStatus.Success);
                    requestComplete(data.sentChunkInfo);
                }
            }

            @Override
            public void onChunkSent(@NonNull VideoUploadSentChunk chunk) {
                uploader.getHistory().insertChunk(uploadId, chunk);
            }

            @Override
            public void onProgress(long currentFileSize, long totalFileSize, float percent) {
                if (cancelled) {
                    upJob.cancel();
                    finish();
                } else {
                    notifyProgress(currentFileSize, totalFileSize, percent);
                }
            }

            @Override
            public void onFailure() {
                state.setState(VideoUploadProcessWhen.Upload, VideoUploadProcessStatus.Failure);
                retry();
            }
        });
    }
}
