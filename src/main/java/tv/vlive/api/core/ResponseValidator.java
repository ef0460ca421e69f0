package tv.vlive.api.core;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.utils.ApiResponseLogger;
import com.naver.vapp.utils.NetworkUtil;

import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Response;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.api.exception.ApiGatewayException;
import tv.vlive.api.exception.InvalidResponseException;
import tv.vlive.api.exception.ServiceException;
import tv.vlive.api.exception.TransportException;
import tv.vlive.api.exception.VApiException;
import tv.vlive.api.exception.VStoreApiException;

/**
 * Turns HTTP and API-level failures into exceptions; on success it returns the body and hands any
 * Set-Cookie headers to LoginManager.
 */
public class ResponseValidator {
    public static <T> T validate(Call call, Response<T> response) throws ServiceException {
        HttpUrl url = call.request().url();
        if (!response.isSuccessful()) {
            // Only non-2xx HTTP replies trigger a captive-network check.
            NetworkUtil.checkCaptiveNetwork();

            ApiResponseLogger.sendResponseAlert(url.toString(), response.code(), response.message());
            throw new TransportException(response.code(), response.message());
        }
        T body = response.body();
        if (body == null) {
            ApiResponseLogger.sendResponseAlert(url.toString(), response.code(), response.message());
            throw new InvalidResponseException(response.code(), response.message());
        }
        // Body types other than these three are returned without any code check.
        if (body instanceof VApi.Response) {
            validateResponse(url, (VApi.Response) body);
        } else if (body instanceof VResponseModel) {
            validateResponse(url, (VResponseModel) body);
        } else if (body instanceof VApi.StoreResponse) {
            validateStoreResponse(url, (VApi.StoreResponse) body);
        }

        // hand the Set-Cookie headers to the login manager
        if (response.headers() != null) {
            List<String> cookieList = response.headers().values("Set-Cookie");

            if (cookieList.size() > 0) {
                for(String cookieString : cookieList) {
                    LoginManager.parseNeoCheckCookie(cookieString);
                }
            }
        }

        return body;
    }

    private static void validateResponse(HttpUrl url, VApi.Response response) throws ServiceException {
        if (response.apiGatewayCode != null) {
            ApiResponseLogger.sendAlert(url.toString(), response.apiGatewayCode, response.message);
            // Gateway code "025" sets the time-limit flag and then still throws
            // ApiGatewayException.
            if (response.apiGatewayCode.equals("025")) {
                V.Preference.API_TIME_LIMIT_EXCEEDED.set(V.getContext(), true);

            } else if (response.apiGatewayCode.equals("051") && V.Config.isDebug()) {
                // Only in debug builds, gateway "051" throws a RuntimeException instead of the
                // service exception.
                throw new RuntimeException("Not exist api - " + url);
            }

            throw new ApiGatewayException(response.apiGatewayCode, response.message);
        } else if (response.code != ResponseCode.SUCCESS) {
            // An API-level error means the network did reach the server, so availability is
            // reported before the exception is thrown.
            NetworkUtil.notifyAvailable();
            ApiResponseLogger.sendResponseAlert(url.toString(), response.code, response.message);
            throw new VApiException(response.code, response.message);
        }
    }

    private static void validateStoreResponse(HttpUrl url, VApi.StoreResponse response) throws ServiceException {
        if (response.apiGatewayCode != null) {
            ApiResponseLogger.sendAlert(url.toString(), response.apiGatewayCode, response.message);
            throw new ApiGatewayException(response.apiGatewayCode, response.message);
        } else if (response.status.code != 2000) {
            NetworkUtil.notifyAvailable();
            ApiResponseLogger.sendResponseAlert(url.toString(), response.status.code, response.message);
            throw new VStoreApiException(response);
        }
    }

    private static void validateResponse(HttpUrl url, VResponseModel response) throws ServiceException {
        if (response.isApiGatewayError()) {
            ApiResponseLogger.sendAlert(url.toString(), response.getApiGatewayError().value, response.message);

            if (response.getApiGatewayError().equals(ApiResponseModel.ApiGatewayErrorCode.APIGW_EXCEED_TIME_LIMIT)) {
                V.Preference.API_TIME_LIMIT_EXCEEDED.set(V.getContext(), true);

            } else if (response.getApiGatewayError().equals(ApiResponseModel.ApiGatewayErrorCode.APIGW_API_NOT_EXISTS)
                    && V.Config.isDebug()) {
                throw new RuntimeException("Not exist api - " + url);
            }

            throw new ApiGatewayException(response.getApiGatewayError().value, response.message);

        } else if (response.isError()) {
            NetworkUtil.notifyAvailable();
            ApiResponseLogger.sendResponseAlert(url.toString(), response.code.value, response.message);
            throw new VApiException(response.code.value, response.getMessage());

        }
    }
}
