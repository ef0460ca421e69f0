package com.naver.vapp.vstore.common.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.naver.vapp.AppConfig;
import com.naver.vapp.VApplication;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.ProgressHelper;
import com.naver.vapp.model.ApiLog;
import com.naver.vapp.model.ApiResult;
import com.naver.vapp.network.NetworkCallbacks;

import java.util.HashMap;

/**
 * Turns raw network callbacks into an ApiResult and the parsed response for one request.
 */
public class VStoreResponseHandler<Result> implements NetworkCallbacks.ResponseListener {

    private HashMap<Object, ApiLog.LogInfo> logMap;
    private ApiLog.LogInfo logInfo;
    private VStoreResponseListener<Result> listener;
    private Class<Result> resultClass;

    public VStoreResponseHandler(HashMap<Object, ApiLog.LogInfo> logMap, ApiLog.LogInfo logInfo, VStoreResponseListener<Result> listener, Class<Result> resultClass) {
        this.logMap = logMap;
        this.logInfo = logInfo;
        this.listener = listener;
        this.resultClass = resultClass;
    }

    @Override
    public void onResponse(Object tag, int httpStatus, String response) {
        Logger.info(logInfo.name,(logInfo.description + "[S][" + String.valueOf(httpStatus) + "]"));
        Logger.debug(logInfo.name, response);
        // Removes the request's log entry as soon as any answer arrives, success or not.
        logMap.remove(logInfo);

        // An empty body skips parsing and hands the listener a null model.
        if (TextUtils.isEmpty(response)) {
            ProgressHelper.hideProgress();
            listener.onLoadModel(ApiResult.E_API_EMPTY_RESPONSE, null);
            return;
        }

        VStoreResponse<Result> parsedResponseModel = new VStoreResponseParser<Result>().parse(response, resultClass);
        ApiResult result = checkApiResponseModelResult(httpStatus, response, parsedResponseModel, logInfo.name);
        listener.onLoadModel(result, parsedResponseModel);
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        Logger.info(logInfo.name,(logInfo.description + "[F][" + error.getMessage() + "]"));
        logMap.remove(logInfo);
        ProgressHelper.dismissProgress();
        showToast(logInfo.name + ": " + ApiResult.E_API_VOLLEY_ERROR.name());
        // ApiResult values are shared, so setDetail overwrites detail left by earlier calls.
        ApiResult result = ApiResult.E_API_VOLLEY_ERROR;
        result.setDetail("VolleyError:" + error.getMessage() + "\nstacktrack:" + error.toString());
        listener.onLoadModel(result, null);
    }

    /**
     * response 결과 검사 후 ApiResult로 변환(에러, 성공 등등 .. )
     * @param httpStatus http status code
     * @param response 전문
     * @param responseModel 파싱된 json model 객체
     * @param apiName api 명
     * @return 응답 결과
     */
    @SuppressWarnings("rawtypes")
    private ApiResult checkApiResponseModelResult(int httpStatus, String response, VStoreResponse responseModel, String apiName) {
        ApiResult result;
        if (responseModel == null) {
            // Parse failures use dismissProgress while the other branches use hideProgress.
            ProgressHelper.dismissProgress();
            showToast(apiName + ": " + ApiResult.E_JSON_PARSE_EXCEPTION.name());
            result = ApiResult.E_JSON_PARSE_EXCEPTION;
            result.setDetail("httpstatus:" + httpStatus + "\nresponse:" + response);
        } else {
            // Built once so every toast shows the same code, such as "(1000)" or "(null)".
            String suffixCodeMsg = "(" + responseModel.getCode() + ")";
            if (!responseModel.isValidFormat()) {
                ProgressHelper.hideProgress();
                showToast(apiName + ": " + ApiResult.E_API_INVALID_RESPONSE.name() + suffixCodeMsg);
                result = ApiResult.E_API_INVALID_RESPONSE;
                result.setDetail("httpstatus:" + httpStatus + "\nresponse:" + response);
            } else if (responseModel.isApiGatewayError()) {
                ProgressHelper.hideProgress();
                showToast(apiName + ": " + ApiResult.E_API_GATEWAY_ERROR.name() + suffixCodeMsg);
                result = ApiResult.E_API_GATEWAY_ERROR;
                result.setDetail("httpstatus:" + httpStatus + "\nresponse:" + response);
            } else if (responseModel.isError()) {
                ProgressHelper.hideProgress();
                // Service errors are toasted only in debug builds, matching showToast's own check.
                if (AppConfig.debug) {
                    showToast(apiName + ": " + ApiResult.E_API_RETURN_ERROR.name() + suffixCodeMsg);
                }
                result = ApiResult.E_API_RETURN_ERROR;
                result.setDetail("httpstatus:" + httpStatus + "\nresponse:" + response);
            } else if (!responseModel.isValidContent()) {
                ProgressHelper.hideProgress();
                showToast(apiName + ": " + ApiResult.E_API_INVALID_RESPONSE.name() + suffixCodeMsg);
                result = ApiResult.E_API_INVALID_RESPONSE;
                result.setDetail("httpstatus:" + httpStatus + "\nresponse:" + response);
            } else {
                ProgressHelper.hideProgress();
                result = ApiResult.S_OK;
            }
        }
        return result;
    }

    private void showToast(String msg) {
        // Toasts are for debug builds only; release users see nothing.
        if (AppConfig.debug) {
            Toast.makeText(VApplication.getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
