package com.naver.gfpsdk;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.provider.ProviderConfiguration;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.InitialApiService;
import com.naver.gfpsdk.service.ServiceGenerator;
import com.naver.gfpsdk.util.DimensionUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * This class processes the initialApi request.
 */
public class InitialApiOperation implements Operation<InitialApiResponse> {

    private static final String LOG_TAG = InitialApiOperation.class.getSimpleName();

    @VisibleForTesting
    public OperationListener<InitialApiResponse> operationListener;
    @VisibleForTesting
    public InitialApiService initialApiService;
    @VisibleForTesting
    public GfpApiHelper gfpApiHelper;
    @VisibleForTesting
    public Call<InitialApiResponse> initialApiResponseCall;

    private InitialApiRequest initialApiRequest;

    public InitialApiOperation(@NonNull Application application) {
        this.initialApiService = ServiceGenerator.getInstance().getInitialApiService();
        this.gfpApiHelper = new GfpApiHelper();
        // The request body is built once here, so configuration changes made after construction
        // are not sent by execute().
        this.initialApiRequest = getInitialApiRequestParam(application);
    }

    @Override
    public void cancel() {
        if (initialApiResponseCall != null) {
            initialApiResponseCall.cancel();
        }
    }

    @Override
    public void execute(@NonNull final OperationListener<InitialApiResponse> listener) {
        this.operationListener = listener;
        // The call is kept so cancel() can stop it and the callbacks can check whether it was
        // cancelled.
        initialApiResponseCall = initialApiService.postInitialApiResponse(initialApiRequest);
        // The callback reads initialApiResponseCall, not the call it is given, so a later
        // execute() on the same instance changes which call these checks look at.
        gfpApiHelper.enqueueWithRetry(initialApiResponseCall, 1, new Callback<InitialApiResponse>() {
            @Override
            public void onFailure(@NonNull Call<InitialApiResponse> call, @NonNull Throwable t) {
                // A cancelled call reports nothing to the listener, on failure or on response.
                if (initialApiResponseCall.isCanceled()) {
                    return;
                }

                // IOException is treated as a network error. Any other throwable, such as a body
                // conversion failure, is reported as a parse error.
                if (t instanceof IOException) {
                    String errorMessage = String.format(Locale.US, "Network failure. %s", t.getMessage());
                    listener.failed(new GfpError(GfpErrorType.INIT_API_REQUEST_ERROR, "GFP_NETWORK_ERROR", errorMessage));
                } else {
                    String errorMessage = String.format(Locale.US, "Conversion error. %s", t.getMessage());
                    listener.failed(new GfpError(GfpErrorType.INIT_API_PARSE_ERROR, "GFP_INTERNAL_ERROR", errorMessage));
                }
            }

            @Override
            public void onResponse(Call<InitialApiResponse> call, Response<InitialApiResponse> response) {
                if (initialApiResponseCall.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    InitialApiResponse body = response.body();
                    if (body == null) {
                        listener.failed(new GfpError(GfpErrorType.INIT_API_REQUEST_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", "InitialApiResponse is null."));
                    } else {
                        // A successful HTTP response can still carry an error object in its body.
                        // It is reported with the error's code, or "" when the code is null.
                        if (body.getError() != null) {
                            listener.failed(new GfpError(GfpErrorType.INIT_API_REQUEST_ERROR, body.getError().getCode() != null ? body.getError().getCode().toString() : "", body.getError().getMessage()));
                        } else {
                            listener.completed(body);
                        }
                    }
                } else {
                    // Non-2xx codes are reported as server errors with the HTTP status in the
                    // message, for example "responseCode(503)".
                    String errorMessage = String.format(Locale.US, "Server returned an error. responseCode(%d)", response.code());
                    listener.failed(new GfpError(GfpErrorType.INIT_API_REQUEST_ERROR, "GFP_SERVER_ERROR", errorMessage));
                }
            }
        });
    }

    /**
     * This method creates {@link InitialApiRequest}.
     * @param application the application used to read device and app metadata
     * @return {@link InitialApiRequest}
     */
    @SuppressWarnings("TryCatchWithoutCatchBlock")
    @VisibleForTesting
    public InitialApiRequest getInitialApiRequestParam(@NonNull Application application) {
        InitialApiRequest initialApiRequest = new InitialApiRequest();

        // Each configured provider is sent by its enum name only.
        for (ProviderConfiguration providerConfiguration : AdProviderManager.getInstance().providerConfigurations) {
            InitialApiRequest.Provider provider = new InitialApiRequest.Provider();
            provider.setType(providerConfiguration.getProviderType().name());
            initialApiRequest.addProvider(provider);
        }

        AdManager adManager = AdManager.getInstance();
        // If any config getter throws, the whole config is skipped and the request keeps its empty
        // default Config, but the context values are still added.
        try {
            InitialApiRequest.Config config = new InitialApiRequest.Config();
            config.setLogLevel(GfpLogger.logLevel.name());
            config.setBannerAdRequestTimeout(String.valueOf(adManager.getBannerAdRequestTimeout()));
            config.setNativeAdRequestTimeout(String.valueOf(adManager.getNativeAdRequestTimeout()));
            config.setVideoAdRequestTimeout(String.valueOf(adManager.getVideoAdRequestTimeout()));
            config.setUnifiedAdRequestTimeout(String.valueOf(adManager.getUnifiedAdRequestTimeout()));
            config.setBrowserAgent(adManager.getBrowserAgent().name());
            config.setBrowserAgentScheme(adManager.getBrowserAgentScheme());
            config.setOverrideClickHandling(String.valueOf(adManager.overrideClickHandling));
            initialApiRequest.setConfig(config);
        } catch (Exception e) {
            GfpLogger.w(LOG_TAG, e.getMessage());
        }

        initialApiRequest.addContext("publisherCd", adManager.getPublisherCd());
        initialApiRequest.addContext("os", SdkMetadata.getOsName());
        initialApiRequest.addContext("osVersion", SdkMetadata.getOsVersion());
        initialApiRequest.addContext("appName", SdkMetadata.getAppName(application));
        initialApiRequest.addContext("appVersion", SdkMetadata.getAppVersion(application));
        initialApiRequest.addContext("sdkVersion", SdkMetadata.getSdkVersion());
        initialApiRequest.addContext("bundle", SdkMetadata.getBundleId(application));
        initialApiRequest.addContext("manufacturer", SdkMetadata.getDeviceManufacturer());
        initialApiRequest.addContext("deviceModel", SdkMetadata.getDeviceModel());
        initialApiRequest.addContext("networkType", SdkMetadata.getNetworkType(application));
        initialApiRequest.addContext("carrier", SdkMetadata.getCarrier(application));
        initialApiRequest.addContext("locale", SdkMetadata.getLocaleString(application));
        initialApiRequest.addContext("country", SdkMetadata.getCountry(application));
        initialApiRequest.addContext("adId", adManager.getAdId());
        initialApiRequest.addContext("isLimitAdTrackingEnabled", String.valueOf(adManager.isLimitAdTrackingEnabled()));
        // Screen metrics are wrapped in their own try, so a failure drops only the remaining
        // metric entries and not the rest of the request.
        try {
            initialApiRequest.addContext("screenWidth", String.valueOf(DimensionUtils.screenWidthAsIntDips(application)));
            initialApiRequest.addContext("screenHeight", String.valueOf(DimensionUtils.screenHeightAsIntDips(application)));
            initialApiRequest.addContext("density", String.valueOf(DimensionUtils.density(application)));
        } catch (Exception e) {
            GfpLogger.w(LOG_TAG, e.getMessage());
        }

        return initialApiRequest;
    }

}
