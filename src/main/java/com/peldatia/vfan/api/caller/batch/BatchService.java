package com.peldatia.vfan.api.caller.batch;

import android.os.Parcelable;

import com.peldatia.vfan.api.apis.BatchApis;
import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.caller.ApiCallAdapterFactory;
import com.peldatia.vfan.api.caller.ApiCallback;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.Utils;
import com.peldatia.vfan.api.caller.batch.converter.BatchConverterFactory;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.BatchResponse;
import com.peldatia.vfan.api.entity.BatchResponses;
import com.peldatia.vfan.util.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Collects calls and their callbacks in parallel lists; index i of a result maps to calls[i] and
 * callbacks[i], so the two lists must stay aligned.
 */
public class BatchService {
    private static final Logger LOG = Logger.forTag("BatchService");

    private List<ApiCallback> callbacks;
    private List<ApiCall> calls;
    private ApiOptions options;
    private String baseUrl;
    private OkHttpClient client;

    public BatchService() {
        super();

        this.callbacks = new ArrayList<>();
        this.calls = new ArrayList<>();
    }

    public <T> BatchService addCall(ApiCall<T> call, ApiCallback<T> callback) {
        calls.add(call);
        callbacks.add(callback);

        return this;
    }

    void setOptions(ApiOptions options) {
        this.options = options;
    }

    void setClient(OkHttpClient client) {
        this.client = client;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void execute(ApiCallback callback) {
        // The empty argument is a placeholder; BatchConverterFactory builds the real body from
        // calls.
        ApiCall<BatchResponses> call = createRetrofit().create(BatchApis.class).batch("");
        call.enqueue(new ApiCallbackForUiThread<BatchResponses>() {
            @Override
            public void onPreLoad(BatchResponses response) {
                List<BatchResponse> results = response.getResults();

                if (validateResults(results)) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(BatchResponses response) {
                // A null response is reported through onError on the outer callback only; per-call
                // callbacks receive nothing.
                if (response == null) {
                    ApiError error = new ApiError("1", "BatchResponse is null.");
                    onError(error);
                } else {
                    List<BatchResponse> results = response.getResults();
                    boolean hasAnyData = false;

                    // Assumes results and callbacks have equal size; a live response with fewer or
                    // more entries is not checked here.
                    for (int i = 0; i < results.size(); i++) {
                        BatchResponse result = results.get(i);
                        ApiCallback cb = callbacks.get(i);

                        cb.onPreExecute();

                        if (result.isSuccessful()) {
                            cb.onSuccess(result.getBody());
                            hasAnyData = true;
                        } else {
                            int resultCode = result.getCode();

                            // HTTP 403 on a sub-response goes to onPermissionDenied instead of
                            // onError.
                            if (resultCode == 403) {
                                cb.onPermissionDenied();
                            } else {
                                cb.onError(result.getApiError());
                            }
                        }

                        // hasAnyData accumulates, so a later call gets true if any earlier call
                        // succeeded, not only its own.
                        cb.onPostExecute(hasAnyData);
                    }
                }
            }

            // Batch-level events go to the outer callback, not to the per-call callbacks.
            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void onNetworkDisconnected() {
                callback.onNetworkDisconnected();
            }

            @Override
            public void onPermissionDenied() {
                callback.onPermissionDenied();
            }

            @Override
            public void onPostExecute(boolean hasData) {
                callback.onPostExecute(hasData);
            }

            @Override
            public void onPreExecute() {
                callback.onPreExecute();
            }
        });
    }

    /**
     * Fills in default options if none were set, so the converter and adapter always receive
     * non-null options.
     */
    private Retrofit createRetrofit() {
        if (options == null) {
            options = ApiOptions.DEFAULT_API_OPTIONS;
        }

        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(new ApiCallAdapterFactory(options))
                .addConverterFactory(BatchConverterFactory.create(baseUrl, calls, options)).client(client).build();
    }

    /**
     * A cached batch is rejected if its size differs from calls or if any successful body is not
     * of the expected response type; failed entries are not type-checked.
     */
    private boolean validateResults(List<BatchResponse> results) {
        boolean result = true;

        if (calls.size() != results.size()) {
            LOG.logInfo("CacheReponse not valid. calls size=%s, results size=%s", calls.size(), results.size());
            result = false;
        } else {
            for (int i = 0; i < results.size(); i++) {
                BatchResponse batchResponse = results.get(i);

                if (batchResponse.isSuccessful()) {
                    Parcelable body = batchResponse.getBody();
                    ApiCall apiCall = calls.get(i);
                    Class<?> responseType = Utils.getRawType(apiCall.getResponseType());

                    if (!responseType.isInstance(body)) {
                        LOG.logInfo("CacheReponse not valid. required class=%s, cached class=%s", responseType.getSimpleName(), body.getClass().getSimpleName());
                        result = false;
                        break;
                    }
                }
            }
        }

        return result;
    }
}
