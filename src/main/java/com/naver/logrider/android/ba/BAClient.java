/*
 * Keeps the sender fields set through the setters and builds one JSON object from them on each
 * toJson call. BALogRiderAgent stores that object in LogFormatProperty.formatJson before every
 * send, so a setter call shows up in the next log sent.
 */
package com.naver.logrider.android.ba;

import com.naver.logrider.android.core.LibraryExceptionManager;

import org.json.JSONObject;

/**
 * Who sends the BA logs: service, user and device fields, written as the common part of every
 * payload. Setters return the client so they can be chained.
 */
public class BAClient {

    /**
     * Sent as the lower-cased constant name, e.g. APP becomes "app"; Locale.US keeps the lowering
     * the same whatever the device locale is.
     */
    public enum Product {
        APP, WEB;

        String getValue() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    /**
     * Lowered the same way as Product: ANDROID becomes "android" and IOS becomes "ios".
     */
    public enum OsName {
        ANDROID, IOS;

        String getValue() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    private String serviceName;
    private String userId;
    private Product product;
    private OsName osName;
    private String osVersion;
    private String appVersion;
    private String deviceId;
    private String deviceModel;
    private String language;
    private String country;

    public BAClient setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public BAClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public BAClient setProduct(Product product) {
        this.product = product;
        return this;
    }

    public BAClient setOsName(OsName osName) {
        this.osName = osName;
        return this;
    }

    public BAClient setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public BAClient setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public BAClient setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public BAClient setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public BAClient setLanguage(String language) {
        this.language = language;
        return this;
    }

    public BAClient setCountry(String country) {
        this.country = country;
        return this;
    }

    /**
     * Unset fields are left out.
     */
    public synchronized JSONObject toJson() {
        // A new object is built on each call, so a payload built earlier is not changed by later
        // setter calls.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("service_name", serviceName);
            json.putOpt("user_id", userId);
            // An unset enum maps to null, so putOpt skips it just as it skips a null string field.
            json.putOpt("product", product == null ? null : product.getValue());
            json.putOpt("os_name", osName == null ? null : osName.getValue());
            json.putOpt("os_version", osVersion);
            json.putOpt("app_version", appVersion);
            json.putOpt("device_id", deviceId);
            json.putOpt("device_model", deviceModel);
            json.putOpt("language", language);
            json.putOpt("country", country);
        } catch (Throwable t) {
            // The error is reported and the object is still returned with whatever fields were
            // written before the failure.
            LibraryExceptionManager.report(t);
        }
        return json;
    }
}
