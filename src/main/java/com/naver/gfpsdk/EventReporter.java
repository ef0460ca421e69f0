package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.EventTrackingType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.LogApiService;
import com.naver.gfpsdk.service.QueryMap;
import com.naver.gfpsdk.service.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sends ad event tracking calls for one ad. Each call is enqueued through GfpApiHelper with retry
 * and its outcome is reported to the LogApiListener.
 */
public final class EventReporter {
    private static final String LOG_TAG = "EventReporter";

    @VisibleForTesting
    public static final String KEY_CREATIVE_TYPE = "ct";
    @VisibleForTesting
    public static final String KEY_SIZE = "sz";
    @VisibleForTesting
    public static final String KEY_RESPONSE_TIME = "rt";
    @VisibleForTesting
    public static final String KEY_STAT = "st";
    @VisibleForTesting
    public static final String KEY_ERROR_CODE = "erc";
    @VisibleForTesting
    public static final String KEY_ERROR_SUB_CODE = "ersc";
    @VisibleForTesting
    public static final String KEY_ERROR_MESSAGE = "erm";
    @VisibleForTesting
    public static final String KEY_ERROR_OBJECT = "ero";

    private final EventTrackingContainerModel gfpEventTrackingContainer;
    private final EventTrackingContainerModel providerEventTrackingContainer;
    private final String encrypted;
    private final LogApiListener logApiListener;

    @VisibleForTesting
    public LogApiService logApiService;
    @VisibleForTesting
    public GfpApiHelper gfpApiHelper;

    public EventReporter(@NonNull EventTrackingContainerModel gfpEventTrackingContainer,
                  @NonNull EventTrackingContainerModel providerEventTrackingContainer,
                  @NonNull String encrypted,
                  @NonNull LogApiListener logApiListener
    ) {
        logApiService = ServiceGenerator.getInstance().getLogApiService();
        gfpApiHelper = new GfpApiHelper();
        this.gfpEventTrackingContainer = gfpEventTrackingContainer;
        this.providerEventTrackingContainer = providerEventTrackingContainer;
        this.encrypted = encrypted;
        this.logApiListener = logApiListener;
    }

    /**
     * The stat is always NORMAL on this path. Error events take their stat from the GfpError
     * instead.
     */
    public final void fireAckImpEvent(@Nullable CreativeType creativeType, @Nullable GfpBannerAdSize bannerAdSize, @NonNull Long responseTime) {
        QueryMap queryParams = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, bannerAdSize)
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, EventTrackingStatType.NORMAL)
                .build();
        reportEvent(EventTrackingType.ACK_IMPRESSION, queryParams);
    }

    public final void fireAttachedEvent(@Nullable CreativeType creativeType, @Nullable GfpBannerAdSize bannerAdSize) {
        QueryMap queryParams = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, bannerAdSize)
                .build();
        reportEvent(EventTrackingType.ATTACHED, queryParams);
    }

    public final void fireClickEvent(@Nullable CreativeType creativeType, @Nullable GfpBannerAdSize bannerAdSize) {
        QueryMap queryParams = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, bannerAdSize)
                .build();
        reportEvent(EventTrackingType.CLICKED, queryParams);
    }

    /**
     * All error fields are read from gfpError, so it must be non-null. Each field is passed as
     * returned, including any null values.
     */
    public final void fireLoadErrorEvent(@NonNull Long responseTime,
                                  @NonNull GfpError gfpError) {
        QueryMap queryParams = QueryMap.builder()
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, gfpError.getStat())
                .put(KEY_ERROR_CODE, gfpError.getErrorCode())
                .put(KEY_ERROR_SUB_CODE, gfpError.getErrorSubCode())
                .put(KEY_ERROR_MESSAGE, gfpError.getErrorMessage())
                .put(KEY_ERROR_OBJECT, gfpError.getErrorObject())
                .build();
        reportEvent(EventTrackingType.LOAD_ERROR, queryParams);
    }

    public final void fireRenderedImpressionEvent(@Nullable CreativeType creativeType, @Nullable GfpBannerAdSize bannerAdSize) {
        QueryMap queryParams = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, bannerAdSize)
                .build();
        reportEvent(EventTrackingType.RENDERED_IMPRESSION, queryParams);
    }

    public final void fireStartErrorEvent(@NonNull Long responseTime, @NonNull GfpError gfpError) {
        QueryMap queryParams = QueryMap.builder()
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, gfpError.getStat())
                .put(KEY_ERROR_CODE, gfpError.getErrorCode())
                .put(KEY_ERROR_SUB_CODE, gfpError.getErrorSubCode())
                .put(KEY_ERROR_MESSAGE, gfpError.getErrorMessage())
                .put(KEY_ERROR_OBJECT, gfpError.getErrorObject())
                .build();
        reportEvent(EventTrackingType.START_ERROR, queryParams);
    }

    public final void fireViewableImpressionEvent(@Nullable CreativeType creativeType, @Nullable GfpBannerAdSize bannerAdSize) {
        QueryMap queryParams = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, bannerAdSize)
                .build();
        reportEvent(EventTrackingType.VIEWABLE_IMPRESSION, queryParams);
    }

    /**
     * The URL is requested as given, without query parameters or the encrypted suffix, through the
     * same retry path as provider URLs.
     */
    public final void reportUrlEvent(@NonNull String url) {
        gfpApiHelper.enqueueWithRetry(logApiService.trackEventWithoutQueryParam(url), new InnerLogApiCallback(logApiListener));
    }

    @VisibleForTesting
    public void reportEvent(@NonNull EventTrackingType eventType, @NonNull Map<String, String> queryParams) {
        // Both lists are built before anything is enqueued. An event type with no URLs in either
        // container sends nothing and never calls the listener.
        List<String> gfpEventUrlList = getGfpEventUrlList(eventType);
        List<String> providerEventUrlList = getProviderEventUrlList(eventType);

        // GFP URLs carry the shared query map. Provider URLs below are requested exactly as given,
        // without these parameters.
        for (String url : gfpEventUrlList) {
            Call<ResponseBody> call = logApiService.trackEvent(url, queryParams);
            gfpApiHelper.enqueueWithRetry(call, new InnerLogApiCallback(logApiListener));
        }

        for (String url : providerEventUrlList) {
            Call<ResponseBody> call = logApiService.trackEventWithoutQueryParam(url);
            gfpApiHelper.enqueueWithRetry(call, new InnerLogApiCallback(logApiListener));
        }
    }

    @VisibleForTesting
    public List<String> getGfpEventUrlList(@NonNull EventTrackingType eventType) {
        List<String> resultUrlList = new ArrayList<>();
        List<String> originalUrlList = gfpEventTrackingContainer.getEventUrlList(eventType);
        for (String url : originalUrlList) {
            // The encrypted string is appended as raw text to every GFP URL, so each URL must
            // already end where that suffix belongs, for example after a trailing "=" or "&".
            resultUrlList.add(url + encrypted);
        }
        return resultUrlList;
    }

    @VisibleForTesting
    public List<String> getProviderEventUrlList(@NonNull EventTrackingType eventType) {
        // A copy is returned, so callers may change the list without touching the container.
        return new ArrayList<>(providerEventTrackingContainer.getEventUrlList(eventType));
    }

    @VisibleForTesting
    public static class InnerLogApiCallback implements Callback<ResponseBody> {
        private final LogApiListener logApiListener;

        public InnerLogApiCallback(LogApiListener logApiListener) {
            this.logApiListener = logApiListener;
        }

        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            // A non-2xx status still arrives here rather than in onFailure, so it is reported
            // through onFailed with the response code.
            if (response.isSuccessful()) {
                GfpLogger.v(LOG_TAG, String.format("Event Call: Status(%s) Url(%s)", "Success", response.raw().request().url()));
                if (logApiListener != null)
                    logApiListener.onSuccess(response.raw().request().url().toString());
            } else {
                GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s), ErrorCode(%s)", "Failure", response.raw().request().url(), response.code()));
                if (logApiListener != null)
                    logApiListener.onFailed(response.raw().request().url().toString(), String.format(Locale.US, "responseCode (%d)", response.code()));
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            // This covers transport failures where no response exists, so the URL is taken from
            // the request. The message may be null.
            GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s) ThrowableMessage(%s)", "Failure", call.request().url(), t.getMessage()));
            if (logApiListener != null) {
                logApiListener.onFailed(call.request().url().toString(), t.getMessage());
            }
        }
    }

    public interface LogApiListener {
        void onFailed(String url, String e);

        void onSuccess(String url);
    }
}
