package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.EventTrackingParamModel;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.EventTrackingType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.AdService;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Util class for send EventTracking request
 */
class EventTrackingInvoker {

    private static final String LOG_TAG = "EventTrackingInvoker";

    @VisibleForTesting
    AdService adService = ServiceGenerator.getInstance().getAdService();

    @VisibleForTesting
    GfpApiHelper gfpApiHelper = new GfpApiHelper();

    @VisibleForTesting
    EventTrackingContainerModel rootEventContainer;

    @VisibleForTesting
    EventTrackingContainerModel adEventContainer;

    @VisibleForTesting
    String encrypted;

    interface LogEventListener {
        void onSuccess(String logUrl);

        void onFailed(String logUrl, String message);
    }

    @VisibleForTesting
    @NonNull
    List<String> getEventUrlList(@NonNull final EventTrackingType eventType) {
        final List<String> eventUrlList = new ArrayList<>();

        // Root-container URLs get the encrypted suffix appended and are listed first; ad-container
        // URLs are added as-is after them. Both containers must be set before any invoke call, or
        // this throws a NullPointerException.
        for (String eventUrl : rootEventContainer.getRequestUrlList(eventType)) {
            // If encrypted was never set, string concatenation appends the literal text "null" to
            // every root URL.
            eventUrlList.add(eventUrl + encrypted);
        }
        eventUrlList.addAll(adEventContainer.getRequestUrlList(eventType));
        return eventUrlList;
    }

    void invokeAckImpTrackingRequest(@NonNull final EventTrackingParamModel eventTrackingParamModel,
                                     @NonNull final LogEventListener logEventListener) {
        // Each URL becomes its own call, so the listener can hear back once per URL, in whatever
        // order the responses arrive.
        final List<String> urlList = getEventUrlList(EventTrackingType.ACK_IMPRESSION);
        for (String url : urlList) {
            Call<ResponseBody> call = adService.trackAckImpressionEvent(
                    url,
                    eventTrackingParamModel.getResponseTime(),
                    EventTrackingStatType.NORMAL.getCode()
            );
            gfpApiHelper.enqueueWithRetry(call, new InnerLogEventCallback(logEventListener));
        }
    }

    void invokeErrorTrackingRequest(@NonNull final EventTrackingType eventType,
                                    @NonNull final EventTrackingParamModel eventTrackingParamModel,
                                    @NonNull final LogEventListener logEventListener) {
        final List<String> urlList = getEventUrlList(eventType);
        for (String url : urlList) {
            final Call<ResponseBody> call = adService.trackErrorEvent(
                    url,
                    eventTrackingParamModel.getResponseTime(),
                    eventTrackingParamModel.getStat().getCode(),
                    eventTrackingParamModel.getErrorCode(),
                    eventTrackingParamModel.getErrorSubCode(),
                    eventTrackingParamModel.getErrorMessage(),
                    eventTrackingParamModel.getErrorObject());
            gfpApiHelper.enqueueWithRetry(call, new InnerLogEventCallback(logEventListener));
        }
    }

    void invokeTrackingRequest(@NonNull final EventTrackingType eventType,
                               @NonNull final LogEventListener logEventListener) {
        final List<String> urlList = getEventUrlList(eventType);
        for (String url : urlList) {
            Call<ResponseBody> call = adService.trackEvent(url);
            gfpApiHelper.enqueueWithRetry(call, new InnerLogEventCallback(logEventListener));
        }
    }

    void invokeAppEventTrackingRequest(@NonNull final String eventUrl,
                                              @NonNull final LogEventListener logEventListener) {
        // Only the caller's URL gets the encrypted suffix here; no container lookup takes place,
        // so this works without either container being set.
        Call<ResponseBody> call = adService.trackEvent(eventUrl + encrypted);
        gfpApiHelper.enqueueWithRetry(call, new InnerLogEventCallback(logEventListener));
    }

    @VisibleForTesting
    static class InnerLogEventCallback implements Callback<ResponseBody> {

        private final LogEventListener logEventListener;

        InnerLogEventCallback(final LogEventListener logSystemCallback) {
            this.logEventListener = logSystemCallback;
        }

        @Override
        public void onResponse(@NonNull Call<ResponseBody> call,
                               @NonNull Response<ResponseBody> response) {
            // The URL is read from the raw request, so the listener gets the URL actually sent,
            // including the appended suffix.
            final String url = response.raw().request().url().toString();
            if (response.isSuccessful()) {
                GfpLogger.v(LOG_TAG, String.format("Event Call: Status(%s) Url(%s)", "Success", response.raw().request().url()));
                if (logEventListener != null) {
                    logEventListener.onSuccess(url);
                }
            } else {
                GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s), ErrorCode(%s)", "Failure",
                        response.raw().request().url(), response.code()));
                if (logEventListener != null) {
                    // A non-2xx response counts as a failure; the message carries only the HTTP
                    // code, e.g. "responseCode (404)".
                    logEventListener.onFailed(url, String.format(Locale.US, "responseCode (%d)", response.code()));
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull final Throwable t) {
            GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s) ThrowableMessage(%s)", "Failure", call.request().url(), t.getMessage()));
            if (logEventListener != null) {
                // The throwable message may be null, and it is passed on unchanged.
                logEventListener.onFailed(call.request().url().toString(), t.getMessage());
            }
        }
    }

    /**
     * The suffix is stored together with the ad container, and it also applies to root URLs and
     * app event URLs.
     */
    void setAdEventContainer(@NonNull final EventTrackingContainerModel eventContainer, @NonNull final String encrypted) {
        this.adEventContainer = eventContainer;
        this.encrypted = encrypted;
    }

    void setRootEventContainer(@NonNull final EventTrackingContainerModel eventContainer) {
        this.rootEventContainer = eventContainer;
    }

}
