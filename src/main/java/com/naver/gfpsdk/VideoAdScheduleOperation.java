package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.ServiceGenerator;
import com.naver.gfpsdk.service.VideoAdScheduleApiService;

import java.io.IOException;
import java.util.Locale;

public class VideoAdScheduleOperation implements Operation<VideoAdSchedule> {

    private static final String LOG_TAG = "VideoAdScheduleOperation";
    @VisibleForTesting
    public VideoAdScheduleApiService videoAdScheduleApiService;
    @VisibleForTesting
    public Call<VideoAdSchedule> adScheduleCall;
    private final VideoAdScheduleParam videoAdScheduleParam;
    @VisibleForTesting
    public GfpApiHelper gfpApiHelper;
    @VisibleForTesting
    public OperationListener<VideoAdSchedule> operationListener;

    public VideoAdScheduleOperation(@NonNull VideoAdScheduleParam videoAdScheduleParam) {
        this.videoAdScheduleParam = videoAdScheduleParam;
        this.videoAdScheduleApiService = ServiceGenerator.getInstance().getVideoAdScheduleApiService();
        this.gfpApiHelper = new GfpApiHelper();
    }

    /**
     * Does nothing before execute, since no call exists yet.
     */
    @Override
    public void cancel() {
        if (adScheduleCall != null) {
            adScheduleCall.cancel();
        }
    }

    @Override
    public void execute(@NonNull OperationListener<VideoAdSchedule> operationListener) {
        // Each execute replaces both the listener and the call, so cancel only reaches the most
        // recent request.
        this.operationListener = operationListener;

        adScheduleCall = videoAdScheduleApiService.getAdSchedule(videoAdScheduleParam.getAdScheduleId(),
                videoAdScheduleParam.getAdSchedulePolicy(),
                videoAdScheduleParam.getChannelType(),
                videoAdScheduleParam.getDuration(),
                videoAdScheduleParam.getContentStartOffset());

        gfpApiHelper.enqueueWithRetry(adScheduleCall, new Callback<VideoAdSchedule>() {
            @Override
            public void onResponse(@NonNull Call<VideoAdSchedule> call, @NonNull Response<VideoAdSchedule> response) {
                // Drops the result once cancelled, so the listener hears nothing after cancel.
                // This reads the field, which holds the latest call, not the call parameter.
                if (adScheduleCall.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    VideoAdSchedule videoAdSchedule = response.body();
                    // Order matters here. A missing body and then an embedded error are each
                    // reported as failures before completion can be reached.
                    if (videoAdSchedule == null) {
                        operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR,
                                "GFP_RECEIVED_INVALID_PROPERTY",
                                "VideoAdSchedule response is null"));
                        return;
                    }
                    if (videoAdSchedule.getError() != null) {
                        // A null error code becomes an empty code string.
                        operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR,
                                videoAdSchedule.getError().getCode() != null ? videoAdSchedule.getError().getCode().toString() : "",
                                videoAdSchedule.getError().getMessage()));
                        return;
                    }
                    operationListener.completed(videoAdSchedule);
                    return;
                }

                // A non-2xx status is reported with the HTTP status code in the message.
                String errorText = String.format(Locale.US, "Server returned an error. responseCode(%d)", response.code());
                GfpLogger.e(LOG_TAG, errorText);
                operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR, "GFP_SERVER_ERROR", errorText));
            }

            @Override
            public void onFailure(@NonNull Call<VideoAdSchedule> call, @NonNull Throwable t) {
                if (adScheduleCall.isCanceled()) {
                    return;
                }

                // An IOException means the transport failed. Anything else is treated as a body
                // conversion failure and reported as a parse error.
                if (t instanceof IOException) {
                    String errorText = String.format(Locale.US, "Network failure. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, errorText);
                    operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR, "GFP_NETWORK_ERROR", errorText));
                } else {
                    String errorText = String.format(Locale.US, "Conversion error. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, errorText);
                    operationListener.failed(new GfpError(GfpErrorType.VIDEO_SCHEDULE_PARSE_ERROR, "GFP_INTERNAL_ERROR", errorText));
                }
            }
        });
    }
}
