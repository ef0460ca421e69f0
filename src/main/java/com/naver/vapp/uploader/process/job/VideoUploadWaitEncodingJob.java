package com.naver.vapp.uploader.process.job;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.v2.vfan.CelebVodStatus;
import com.naver.vapp.uploader.VideoUploader;
import com.naver.vapp.uploader.model.response.VideoUploadLogoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ApiManager;

/**
 * Polls the encoding status of the uploaded video every 3 seconds on the main thread until it is
 * finished.
 */
public class VideoUploadWaitEncodingJob extends VideoUploadJob<CelebVodStatus> implements Handler.Callback {

    private VideoUploadLogoResponse logoResponse;

    private Disposable disposable;

    private int retryCount = 0;

    private boolean cancelled;

    private Handler handler;

    public VideoUploadWaitEncodingJob(@NonNull VideoUploader uploader, @NonNull VideoUploadLogoResponse logoResponse) {
        super(uploader);

        this.retryCount = 0;
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.logoResponse = logoResponse;
        this.cancelled = false;
    }

    /**
     * Allows 5 failed or empty polls in a row, 3 seconds apart, before failing.
     */
    private void scheduleRetry(@NonNull VideoUploadJobListener<CelebVodStatus> listener) {
        if (retryCount < 5) {
            retryCount += 1;
            handler.sendMessageDelayed(handler.obtainMessage(1000, listener), 3000);
        } else {
            listener.onFailure();
        }
    }

    /**
     * Stops the active request; a message already on the handler will still poll again after
     * cancel.
     */
    public void cancel() {
        cancelled = true;

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // message 1000 re-polls the encoding status
        if (msg.what == 1000) {
            VideoUploadJobListener<CelebVodStatus> listener = (VideoUploadJobListener)msg.obj;
            execute(listener);

            return true;
        }

        return false;
    }

    /**
     * Each call replaces the disposable, so cancel only stops the newest request.
     */
    public void execute(@NonNull final VideoUploadJobListener<CelebVodStatus> listener) {
        disposable = ApiManager.from(VApplication.getContext()).getContentService()
                .celebVodStatus(logoResponse.videoInfo.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (result -> {
                    if (cancelled) {
                        return;
                    }

                    if (result == null) {
                        scheduleRetry(listener);
                        return;
                    }

                    // Uses the status with the highest percent; if several tie, the first one
                    // decides completeness. An empty list counts as 0 percent.
                    float percent = 0;
                    boolean complete = true;

                    for (CelebVodStatus.VideoStatus status : result.videoStatuses) {
                        if (status.percent > percent) {
                            complete = status.isComplated;
                            percent = status.percent;
                        }
                    }

                    // Done only at 100 percent and marked complete; otherwise the retry count goes
                    // back to 0 because a good answer came, and polling goes on with no upper
                    // limit.
                    if (percent >= 100 && complete) {
                        listener.onPercent((int)percent);
                        listener.onSuccess(result);
                    } else {
                        retryCount = 0;
                        listener.onPercent((int)percent);
                        handler.sendMessageDelayed(handler.obtainMessage(1000, listener), 3000);
                    }
                }, error ->{
                    scheduleRetry(listener);
                });
    }
}
