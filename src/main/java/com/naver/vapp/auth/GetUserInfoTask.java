package com.naver.vapp.auth;

import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.functions.BiConsumer;

import org.json.JSONObject;

import java.util.Collections;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.push.PushHelperLeftover;

/**
 * Loads user info for a token once and reports the outcome through the listener, along with the
 * result code, VCode and message.
 */
public class GetUserInfoTask {

    public interface UserInfoListener {
        void onUserInfoLoaded(GetUserInfoTask task, UserInfoModel userInfo);
    }

    private UserInfoModel userInfo;
    private UserInfoListener listener;
    private Object request;
    private String token;
    private String message;
    private VResponseModel.VCode vCode;
    private int resultCode;

    public GetUserInfoTask(String token, UserInfoListener listener) {
        this.listener = listener;
        this.token = token;
    }

    public void load() {
        // Without a listener there is nobody to notify, so no request is sent.
        if (listener == null) {
            return;
        }

        BiConsumer<ModelResult, VApi.Response<UserInfoModel>> onLoadModel = new BiConsumer<ModelResult, VApi.Response<UserInfoModel>>() {
            @Override
            public void accept(ModelResult result, VApi.Response<UserInfoModel> resultData) {
                // The request reference is cleared because the call has completed.
                request = null;

                if (result.isSuccess() && VResponseModel.VCode.fromNumber(resultData.code) == VResponseModel.VCode.SUCCESS) {
                    userInfo = resultData.result;
                } else if (!TextUtils.isEmpty(token) &&
                        !TextUtils.isEmpty(result.getMessage())) {
                    // Failures are only inspected when a token was given, to spot code 3001 in the
                    // server's error body; this only logs and never changes the result.
                    try {
                        String body = result.getMessage();

                        // the JSON error body follows the "response:" marker
                        body = body.substring(body.indexOf("response:") + 9, body.length()).trim();

                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.getInt("code") == 3001) {
                            LogManager.error("LOGIN_ERROR", "3001 required login");
                        }
                    } catch (Exception e) {
                        LogManager.error("LOGIN_ERROR", "exception occurred:", e);
                    }
                }

                resultCode = result.getResultCode();
                // resultData may be null on failure, so the VCode is null and the message is the
                // literal text "null".
                vCode = resultData != null ? VResponseModel.VCode.fromNumber(resultData.code) : null;
                message = resultData != null ? resultData.message : "null";

                // userInfo stays null unless the load succeeded; the getters are filled in before
                // this callback runs.
                listener.onUserInfoLoaded(GetUserInfoTask.this, userInfo);
            }
        };
        // The token goes in the session cookie, as LoginManager sends it when signing in.
        request = ApiManager.from(VApplication.getInstance()).getUserService()
                .getUserWithCookie(Collections.singletonMap("Cookie", LoginManager.formatSessionCookie(token)),
                        PushHelperLeftover.getDeviceId(), false)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .subscribe(response -> onLoadModel.accept(ModelResult.S_OK, response), e -> {
                    ModelResult failure = ModelResult.E_FAIL;
                    failure.setErrorResponse(e.getMessage());
                    onLoadModel.accept(failure, null);
                });
    }

    public String getMessage() {
        return message;
    }

    public VResponseModel.VCode getVCode() {
        return vCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
