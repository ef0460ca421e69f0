package com.naver.vapp.shared.api.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.ApiGatewayException;
import com.naver.vapp.shared.api.exception.FanshipApiException;
import com.naver.vapp.shared.api.exception.InvalidResponseException;
import com.naver.vapp.shared.api.exception.ServiceException;
import com.naver.vapp.shared.api.exception.TransportException;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.exception.VStoreApiException;
import com.naver.vapp.shared.api.log.ApiResponseLogger;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.RxBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class ResponseValidator {
    private static String TAG = "ResponseValidator";

    /**
     * Turns a non-2xx Retrofit response into an exception and always throws. The parsed error is
     * posted on the bus before the throw, so listeners see it even if the caller swallows the
     * exception.
     */
    public static <T> void checkErrorAndThrowException(@NonNull Context context, @NonNull Response<T> r) throws ServiceException {
        if (r.errorBody() == null) {
            throw new ServiceException(6, "Error without response body", null);
        }

        // Error bodies over 4096 bytes are not parsed and are reported as a plain transport
        // failure with the HTTP code and message.
        if (r.errorBody().contentLength() > 1024 * 4) {
            throw new TransportException(r.code(), r.message());
        }

        ApiError error = ApiError.parseError(r, VApi.getRetrofit().responseBodyConverter(ApiError.class, ApiError.class.getAnnotations()));
        if (error == null) {
            throw new TransportException(r.code(), r.message());
        }

        // Only COMMON errors with codes 1000 to 1099 inclusive are broadcast; all other error
        // types are only thrown.
        if (error.getApiErrorType().equals(FanshipErrorType.COMMON) &&
                error.getApiErrorCode() >= 1000 &&
                error.getApiErrorCode() <= 1099) {
            RxBus.forLifecycle(context.getApplicationContext()).post(error);
        }

        throw new FanshipApiException(error, r.raw());
    }

    @Nullable
    private static Object getDefaultResponseResult(final ParameterizedType responseType) throws Exception {
        Type type = Util.getParameterUpperBound(0, responseType);
        Class<?> rawType = Util.getRawType(type);

        if (type == Void.class || type == Unit.class) {
            return null;
        } else {
            Constructor<?> defaultConstructor = rawType.getConstructor();
            return defaultConstructor.newInstance();
        }
    }

    private static boolean skipBodyCheck(@Nullable Type responseType) {
        return responseType == Void.class || responseType == Unit.class;
    }

    /**
     * Returns the body after checking envelope codes. A null body is allowed only when the
     * declared type is Void or Unit; otherwise it is logged and thrown as invalid.
     */
    public static <T> T validate(Call call, Response<T> r, @Nullable Type responseType) throws ServiceException {
        HttpUrl url = call.request().url();
        T response = r.body();
        if (response == null && !skipBodyCheck(responseType)) {
            ApiResponseLogger.send(url.toString(), r.code(), r.message());
            throw new InvalidResponseException(r.code(), r.message());
        }

        if (response instanceof VApi.Response) {
            validateResponse(url, (VApi.Response<?>) response, responseType);
        } else if (response instanceof VApi.StoreResponse) {
            validateStoreResponse(url, (VApi.StoreResponse<?>) response);
        } else if (response instanceof VApi.CommentResponse) {
            validateResponse(url, (VApi.CommentResponse) response);
        }

        // Cookies are parsed only after every envelope check has passed, so a rejected response
        // never reaches the login cookie parser.
        if (r.headers() != null) {
            List<String> cookies = r.headers().values("Set-Cookie");
            if (cookies.size() > 0) {
                for (String cookie : cookies) {
                    LoginManager.parseNeoChkCookie(cookie);
                }
            }
        }

        return response;
    }

    private static void validateResponse(HttpUrl url, VApi.Response<?> response, @Nullable Type responseType) throws ServiceException {
        if (response.apiGatewayCode != null) {
            ApiResponseLogger.send(url.toString(), response.apiGatewayCode, response.message);
        }

        // Any gateway code throws. Code 025 first sets the flag for an HMAC time sync, and 051 on
        // dev builds throws a RuntimeException instead of ApiGatewayException.
        if (response.apiGatewayCode != null) {
            if (response.apiGatewayCode.equals("025")) {
                // Hmac error 는 특수 케이스 처리
                V.Preference.needHmacTimeSync.set(V.getContext(), true);
            } else if (response.apiGatewayCode.equals("051") && V.Config.isDev()) {
                throw new RuntimeException("Not exist api - " + url);
            }

            throw new ApiGatewayException(response.apiGatewayCode, response.message);
        }

        // A reply carrying a non-1000 code still counts as a heartbeat success before it is thrown
        // as a VApiException.
        if (response.code != 1000) {
            NetworkUtil.getInstance().onHeartbeatSuccess();
            ApiResponseLogger.send(url.toString(), response.code, response.message);
            throw new VApiException(response.code, response.message);
        } else if (response.result == null && responseType instanceof ParameterizedType) {
            try {
                Object result = getDefaultResponseResult((ParameterizedType) responseType);
                if (result != null) {
                    ((VApi.Response<Object>) response).result = result;
                }
                LogManager.error(TAG, "response result is null!, url: " + url.toString());
            } catch (Exception e) {
                LogManager.e(TAG, "response result is null! failed to invoke default constructor, url: " + url.toString(), e);
            }
        }
    }

    private static void validateStoreResponse(HttpUrl url, VApi.StoreResponse<?> response) throws ServiceException {
        // 마찬가지로 StoreApi 에서는 APIGatewayCode field 가 내려올 수 있음.
        if (response.apiGatewayCode != null) {
            ApiResponseLogger.send(url.toString(), response.apiGatewayCode, response.message);
            throw new ApiGatewayException(response.apiGatewayCode, response.message);
        }

        if (response.status.code != StoreCode.SUCCESS) {
            NetworkUtil.getInstance().onHeartbeatSuccess();
            ApiResponseLogger.send(url.toString(), response.status.code, response.message);
            throw new VStoreApiException(response);
        }
    }

    public static <T> T validate(Call call, Response<T> r) throws ServiceException {
        return validate(call, r, null);
    }

    /**
     * Comment responses fail only on a gateway code; a null result is logged but still returned.
     */
    private static void validateResponse(HttpUrl url, VApi.CommentResponse response) throws ServiceException {
        if (response.apiGatewayCode != null) {
            ApiResponseLogger.send(url.toString(), response.apiGatewayCode, response.message);
            throw new ApiGatewayException(response.apiGatewayCode, response.message);
        }

        if (response.result == null) {
            LogManager.error(TAG, "comment response result is null!, url: " + url.toString());
        }
    }
}
