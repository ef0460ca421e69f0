package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.AdApiService;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.QueryMap;
import com.naver.gfpsdk.service.ServiceGenerator;
import com.naver.gfpsdk.util.StringUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * Fetches a waterfall response for one AdParam and reports exactly one outcome to the listener,
 * unless cancelled first.
 */
public class WaterfallOperation implements Operation<WaterfallResponse> {

    private static final String LOG_TAG = "WaterfallOperation";

    /**
     * Short query-parameter keys sent with the waterfall request; the server reads these exact
     * names, so renaming one changes the request.
     */
    private static final String AD_UNIT_ID = "u";
    private static final String SDK_NAME = "sn";
    private static final String SDK_VERSION = "sv";
    private static final String APP_NAME = "an";
    private static final String APP_VERSION = "av";
    private static final String YEAR_OF_BIRTH = "yob";
    private static final String GENDER = "g";
    private static final String USER_COUNTRY = "uct";
    private static final String DEVICE_LANGUAGE = "dl";
    private static final String USER_LATITUDE = "ult";
    private static final String USER_LONGITUDE = "uln";
    private static final String DEVICE_LATITUDE = "dlt";
    private static final String DEVICE_LONGITUDE = "dln";
    private static final String DEVICE_COUNTRY = "dct";
    private static final String DEVICE_IP = "dip";
    private static final String USER_ID = "uid";
    private static final String AD_ID = "ai";
    private static final String OPT_OUT = "oo";
    private static final String CURRENT_URL = "c";
    private static final String REFERRER_URL = "r";
    private static final String USER_PARAM = "p";
    private static final String HEADER_BIDDING = "hb";
    private static final String FAN_BIDDER_TOKEN = "fb";
    private static final String AMAZON_HEADER_BIDDING = "ha";
    private static final String VIDEO_SCHEDULE_ID = "vsi";
    private static final String VIDEO_REQUEST_ID = "vri";
    private static final String VIDEO_CONTENT_LENGTH = "vcl";
    private static final String VIDEO_START_DELAY = "vsd";
    private static final String VIDEO_REQUEST_REMIND = "vrr";
    private static final String BLOCK_ADVERTISER = "ba";
    private static final String BLOCK_EXTENSION = "bx";

    /**
     * Operation states: starts WAITING, moves to CANCELLED via cancel() or to FINISHED once a
     * callback runs.
     */
    public static final int WAITING = 0;
    public static final int CANCELLED = 1;
    public static final int FINISHED = 2;

    @VisibleForTesting
    public final AdParam adParam;

    @VisibleForTesting
    public AdApiService adApiService;
    @VisibleForTesting
    public Call<WaterfallResponse> waterfallResponseCall;
    @VisibleForTesting
    public GfpApiHelper gfpApiHelper;
    @VisibleForTesting
    public AdManager adManager;

    private int currState;
    @VisibleForTesting
    public OperationListener<WaterfallResponse> operationListener;

    public WaterfallOperation(@NonNull AdParam adParam) {
        this.adParam = adParam;
        this.adApiService = ServiceGenerator.getInstance().getAdApiService();
        this.gfpApiHelper = new GfpApiHelper();
        this.adManager = AdManager.getInstance();
        this.currState = WAITING;
    }

    /**
     * A FINISHED operation stays FINISHED; cancelling it only cancels the call, so getState still
     * reports the completed result.
     */
    @Override
    public void cancel() {
        if (currState != FINISHED)
            currState = CANCELLED;
        // Null until execute builds the call, so cancelling before execute only changes the state.
        if (waterfallResponseCall != null) {
            waterfallResponseCall.cancel();
        }
    }

    /**
     * Validates the param, builds the call, then waits for the ad id before sending; invalid input
     * fails synchronously and no call is created.
     */
    @Override
    public void execute(@NonNull OperationListener<WaterfallResponse> listener) {
        this.operationListener = listener;
        if (currState == CANCELLED)
            return;

        // Guards the constructor's @NonNull contract at runtime, since the annotation is not
        // enforced.
        if (adParam == null) {
            String msg = "Ad param is null.";
            operationListener.failed(new GfpError(GfpErrorType.LOAD_INVALID_AD_PARAM_ERROR, "GFP_MISSING_PARAM", msg));
            return;
        }
        // A blank ad unit id fails before any request is built.
        if (StringUtils.isBlank(adParam.getAdUnitId())) {
            String msg = "Ad unit id is blank.";
            operationListener.failed(new GfpError(GfpErrorType.LOAD_MISSING_AD_UNIT_ID_ERROR, "GFP_MISSING_PARAM", msg));
            return;
        }

        // build query map
        QueryMap queryMap = QueryMap.builder()
                .put(AD_UNIT_ID, adParam.getAdUnitId())
                .put(SDK_VERSION, adParam.getSdkVersion())
                .put(SDK_NAME, adParam.getSdkName())
                .put(APP_VERSION, adParam.getAppVersion())
                .put(APP_NAME, adParam.getAppName())
                .put(YEAR_OF_BIRTH, adParam.getYob())
                .put(GENDER, adParam.getGender())
                .put(USER_COUNTRY, adParam.getCountry())
                .put(DEVICE_LANGUAGE, adParam.getDl())
                .put(USER_LATITUDE, adParam.getUlt())
                .put(USER_LONGITUDE, adParam.getUln())
                .put(DEVICE_LATITUDE, adParam.getDlt())
                .put(DEVICE_LONGITUDE, adParam.getDln())
                .put(DEVICE_COUNTRY, adParam.getDct())
                .put(DEVICE_IP, adParam.getDip())
                .put(USER_ID, adParam.getUid())
                .put(AD_ID, adParam.getAdId())
                .put(OPT_OUT, adParam.getOptOut())
                .put(REFERRER_URL, adParam.getRefererPageUrl())
                .put(CURRENT_URL, adParam.getCurrentPageUrl())
                .put(USER_PARAM, adParam.getUserParameter())
                .put(HEADER_BIDDING, adParam.getPrebidParameter())
                .put(AMAZON_HEADER_BIDDING, adParam.getApsParameter())
                .put(FAN_BIDDER_TOKEN, adParam.getFanBidParameter())
                .put(VIDEO_SCHEDULE_ID, adParam.getVsi())
                .put(VIDEO_REQUEST_ID, adParam.getVri())
                .put(VIDEO_CONTENT_LENGTH, adParam.getVcl())
                .put(VIDEO_START_DELAY, adParam.getVsd())
                .put(VIDEO_REQUEST_REMIND, adParam.getVrr())
                .put(BLOCK_ADVERTISER, adParam.getBlockAdvertiser())
                .put(BLOCK_EXTENSION, adParam.getBlockExtension())
                .build();

        // Create request call
        waterfallResponseCall = adApiService.getWaterfallResponse(queryMap);

        // The request is sent once the AdId is initialized
        adManager.setAdIdInitializedListener(this::requestWaterfallResponse);
    }

    public AdParam getAdParam() {
        return adParam;
    }

    public int getState() {
        return currState;
    }

    /**
     * Sends the prepared call with retry; expects execute to have set waterfallResponseCall and
     * operationListener, otherwise the callbacks would hit null.
     */
    @VisibleForTesting
    public void requestWaterfallResponse() {
        gfpApiHelper.enqueueWithRetry(waterfallResponseCall, new Callback<WaterfallResponse>() {
            @Override
            public void onResponse(@NonNull final Call<WaterfallResponse> call, @NonNull Response<WaterfallResponse> response) {
                // Checks the stored call rather than the callback's argument, so a cancel() after
                // retries began still suppresses every outcome.
                if (waterfallResponseCall.isCanceled())
                    return;
                // Set before notifying the listener, so a listener reading getState sees FINISHED
                // and a later cancel() keeps it there.
                currState = FINISHED;
                if (response.isSuccessful()) {
                    WaterfallResponse waterfallResponse = response.body();
                    // A successful status with an empty body is reported as an invalid-property
                    // failure, not completion.
                    if (waterfallResponse == null) {
                        String msg = "Waterfall response is null";
                        operationListener.failed(new GfpError(GfpErrorType.LOAD_REQUEST_WF_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", msg));
                        return;
                    }
                    operationListener.completed(waterfallResponse);
                } else {
                    // Example: a 503 response yields "Server returned an adError.
                    // responseCode(503)"; Locale.US keeps the digits ASCII.
                    String msg = String.format(Locale.US, "Server returned an adError. responseCode(%d)", response.code());
                    GfpLogger.e(LOG_TAG, msg);
                    operationListener.failed(new GfpError(GfpErrorType.LOAD_REQUEST_WF_ERROR, "GFP_SERVER_ERROR", msg));
                }
            }

            @Override
            public void onFailure(@NonNull final Call<WaterfallResponse> call, @NonNull final Throwable throwable) {
                if (waterfallResponseCall.isCanceled())
                    return;
                currState = FINISHED;
                // IOException means transport failure; any other throwable is treated as a body
                // conversion failure.
                if (throwable instanceof IOException) {
                    String msg = String.format(Locale.US, "Network failure. %s", throwable.getMessage());
                    GfpLogger.e(LOG_TAG, msg);
                    operationListener.failed(new GfpError(GfpErrorType.LOAD_REQUEST_WF_ERROR, "GFP_NETWORK_ERROR", msg));
                } else {
                    String msg = String.format(Locale.US, "Conversion adError. %s", throwable.getMessage());
                    GfpLogger.e(LOG_TAG, msg);
                    operationListener.failed(new GfpError(GfpErrorType.LOAD_PARSE_WF_ERROR, "GFP_INTERNAL_ERROR", msg));
                }
            }
        });
    }
}
