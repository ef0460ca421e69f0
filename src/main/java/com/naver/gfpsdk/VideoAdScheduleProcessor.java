package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.util.CollectionUtils;

public final class VideoAdScheduleProcessor {

    private static final String LOG_TAG = "VideoAdScheduleProcessor";

    @VisibleForTesting
    public VideoAdScheduleOperation adScheduleOperation;
    private final GfpVideoAdScheduleManager adScheduleManager;
    private final VideoAdScheduleParam adScheduleParam;

    public VideoAdScheduleProcessor(@NonNull VideoAdScheduleParam param, @NonNull GfpVideoAdScheduleManager manager) {
        this.adScheduleParam = param;
        this.adScheduleManager = manager;
    }

    /**
     * Cancels any request in flight, after which the listener receives nothing. A later load
     * reuses the same operation.
     */
    public final void destroy() {
        if (adScheduleOperation != null) {
            adScheduleOperation.cancel();
        }
    }

    public final void load() {
        // Created once and reused for every load.
        if (adScheduleOperation == null) {
            adScheduleOperation = new VideoAdScheduleOperation(adScheduleParam);
        }

        adScheduleOperation.execute(new OperationListener<VideoAdSchedule>() {
            @Override
            public void completed(VideoAdSchedule result) {
                // A null schedule or one with no ad breaks is reported as an error, never as
                // loaded.
                if (result == null || CollectionUtils.isEmpty(result.getAdBreaks())) {
                    GfpLogger.e(LOG_TAG, "videoAdSchedule is empty.");
                    adScheduleManager.adScheduleError(
                            new GfpError(
                                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR,
                                    "GFP_AD_SCHEDULE_EMPTY",
                                    "videoAdSchedule is empty."
                            )
                    );
                    return;
                }

                adScheduleManager.adScheduleLoaded(result);
            }

            @Override
            public void failed(GfpError result) {
                // Operation failures pass through unchanged.
                adScheduleManager.adScheduleError(result);
            }
        });
    }
}
