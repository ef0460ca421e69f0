package com.peldatia.vfan.api.caller;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.NetworkUtility;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit Call 을 감싸서 ApiCallback 으로 결과를 전달하는 ApiCall 구현.
 * 외부에서 직접 생성할 수 없고 ApiCallAdapter 를 통해 만들어진다.
 * @param <T>
 */
public class ApiCallImpl<T> implements ApiCall<T> {


    private static final Logger logger = Logger.forTag("ApiCallImpl");

    private final Call<T> call;
    private final Executor callbackExecutor;
    private ApiOptions options;
    private Type responseType;
    private String preloadKey;

    ApiCallImpl(Call<T> call, Type responseType, Executor callbackExecutor, ApiOptions options) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
        this.options = options;
        this.responseType = responseType;
    }

    /**
     * @return 요청으로부터 만든 프리로드 캐시 키
     */
    @Nullable
    private String getPreloadKey() {
        // Built at most once; if building fails, the result stays null and it is retried on the
        // next use.
        if (preloadKey == null) {
            try {
                preloadKey = ApiPreloadHelper.getPreloadCacheKey(call.request());
            } catch (Exception e) {
                logger.logThrowable(e);
            }
        }
        return preloadKey;
    }

    private T getPreloaded() {
        return ApiPreloadHelper.loadPreload(getPreloadKey());
    }

    @Override
    public Call<T> getCall() {
        return call;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public void execute(ApiCallback<T> callback) {
        executeWrapped(new ApiCallback.Wrapper<>(callback));
    }

    @Override
    public ApiCall<T> clone() {
        // Retrofit calls run once, so retrying needs a fresh clone of the underlying call.
        return new ApiCallImpl<>(call.clone(), responseType, callbackExecutor, options);
    }

    // 동기 호출
    private void executeWrapped(ApiCallback.Wrapper<T> wrapper) {

        // notifyPreExecute always runs first, and notifyPostExecute closes every path.
        wrapper.notifyPreExecute();

        if (!NetworkUtility.isNetworkConnected()) {
            wrapper.notifyNetworkDisconnected();
            wrapper.notifyPostExecute(false);
            return;
        }

        try {
            // Blocks the calling thread; do not call on the main thread.
            Response<T> response = this.call.execute();
            handleResponse(response, wrapper);
        } catch (Exception e) {
            handleFailure(e, wrapper);
        }
    }

    @Override
    public Type getResponseType() {
        return responseType;
    }

    @Override
    public void enqueue(ApiCallback<T> callback) {
        enqueueWrapped(new ApiCallback.Wrapper<T>(callback));
    }

    // 비동기 호출. 옵션에 따라 프리로드된 결과를 먼저 전달한다.
    private void enqueueWrapped(ApiCallback.Wrapper<T> wrapper) {
        wrapper.notifyPreExecute();

        // A cached result is delivered first; with skipAfterPreload no network request is made.
        if (options.isLoadForPreload()) {
            T itemPreloaded = getPreloaded();
            if (itemPreloaded != null) {
                wrapper.notifyPreLoad(itemPreloaded);
                if (options.isSkipAfterPreload()) {
                    wrapper.notifyPostExecute(true);
                    return;
                }
            }
        }

        // The offline check comes after the preload so cached data still shows without a network.
        if (!NetworkUtility.isNetworkConnected()) {
            wrapper.notifyNetworkDisconnected();
            wrapper.notifyPostExecute(false);
            return;
        }

        this.call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                handleFailure(t, wrapper);
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                ApiCallImpl.this.handleResponse(response, wrapper);
            }
        });
    }

    // 응답 코드에 맞는 후처리를 담당
    private void handleResponse(Response<T> response, ApiCallback.Wrapper<T> wrapper) {

        logger.logInfo("onResponse :: request (%s)", call.request().url());
        logger.logInfo("onResponse :: code (%s)", response.code());
        logger.logInfo("onResponse :: body (%s)", response.body());

        int code = response.code();
        // Only 2xx counts as success; other codes go down the error path, and success is then
        // false.
        boolean success = code >= 200 && code < 300;
        if (success) {
            T body = response.body();
            wrapper.notifySuccess(body);

            // Saved after notifySuccess, so the cache never delays the callback.
            if (options.isSaveForPreload()) {
                savePreload(body);
            }
        } else {
            // Stays "{}" if the error body is absent or unreadable.
            String errorJsonText = "{}";
            try {
                errorJsonText = response.errorBody().string();
            } catch (Exception ignored) {
            }

            logger.logVerbose("onError::request (%s), code (%d), response(%s)", call.request().url(), code, errorJsonText);
            ApiError error = ApiError.create(code, errorJsonText);
            // 403 중 에러 코드 2002 가 아닌 경우는 권한 없음으로 처리
            if (code == 403 && !"2002".equalsIgnoreCase(error.getErrorCode())) {
                wrapper.notifyPermissionDenied();
            } else {
                wrapper.notifyError(error);
            }
        }

        wrapper.notifyPostExecute(success);
    }

    // 호출 자체가 실패한 경우를 담당
    private void handleFailure(Throwable t, ApiCallback.Wrapper<T> wrapper) {
        logger.logVerbose("onFail::request (%s)", call.request().url(), t);
        // An ApiCallException's ApiError is kept as-is; any other throwable becomes code
        // "EXCEPTION".
        wrapper.notifyError(hasApiError(t) ? ((ApiCallException) t).getError() : new ApiError("EXCEPTION", t.toString()));
        wrapper.notifyPostExecute(false);
    }

    private boolean hasApiError(Throwable t) {
        return t instanceof ApiCallException && ((ApiCallException) t).getError() != null;
    }

    // Parcelable 응답만 프리로드 캐시에 저장
    private void savePreload(T body) {
        // Other body types are never cached.
        if (body instanceof Parcelable) {
            ApiPreloadHelper.savePreload(getPreloadKey(), (Parcelable) body);
        }
    }
}
