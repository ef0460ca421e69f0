package com.naver.vapp.shared.auth.neoid;

import android.content.Context;

import com.naver.api.security.client.MACManager;
import com.naver.vapp.shared.log.LogManager;
import com.nhn.android.neoid.connection.generator.NeoIdApiQueryGenerator;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdHttpMethod;

import java.util.List;

/**
 * Wraps every NeoId API URL built by the base generator in MACManager.getEncryptUrl, so each
 * request carries the signed form.
 */
public class VNeoIdQueryGenerator extends NeoIdApiQueryGenerator {

    /**
     * Falls back to the unsigned URL when signing throws, so a login or token call is still
     * attempted rather than failing here; the error is only logged.
     */
    private String encryptUrl(String url) {
        try {
            return MACManager.getEncryptUrl(url);
        } catch (Exception e) {
            LogManager.error("NeoId", "queryGenerator hmac error", e);
        }

        return url;
    }

    /**
     * Every override follows one pattern: build with super, then sign; a new endpoint override
     * must also route through encryptUrl.
     */
    @Override
    public String generateCheckTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateCheckTokenUrl(context, clientId, requestDataList, httpMethod));
    }

    @Override
    public String generateGetProfileUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateGetProfileUrl(context, clientId, requestDataList, httpMethod));
    }

    @Override
    public String generateGuestLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateGuestLoginUrl(context, clientId, requestDataList, httpMethod));
    }

    @Override
    public String generateJoinUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateJoinUrl(context, clientId, requestDataList, httpMethod));
    }

    @Override
    public String generateMapTokenToGuestUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateMapTokenToGuestUrl(context, clientId, requestDataList, httpMethod));
    }

    @Override
    public String generateNativeUIIdPasswdLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateNativeUIIdPasswdLoginUrl(context, clientId, requestDataList, httpMethod));
    }

    @Override
    public String generateRevokeTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateRevokeTokenUrl(context, clientId, requestDataList, httpMethod));
    }

    @Override
    public String generateTokenLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> requestDataList, NeoIdHttpMethod httpMethod) {
        return encryptUrl(super.generateTokenLoginUrl(context, clientId, requestDataList, httpMethod));
    }

}
