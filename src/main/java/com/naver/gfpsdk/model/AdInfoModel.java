package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Jackson-mapped ad info; ignoreUnknown lets new server fields arrive without failing
 * deserialization. The JSON key "exp" maps to expireTime, while every other field uses its own
 * name as the key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdInfoModel implements Serializable {

    private String adm;
    /**
     * Holds the "exp" value in seconds. getExpireTimeMillis scales it; for example 300 becomes
     * 300000.
     */
    @JsonProperty("exp")
    private long expireTime;
    private SizeModel responseSize;
    private List<SizeModel> requestSizes;
    private String template;
    /**
     * Declared as HashMap rather than Map, so setters and Jackson work with that concrete type and
     * it stays Serializable.
     */
    private HashMap<String, String> sdkRequestInfo;
    private NativeData nativeData;
    private AdStyle adStyle;
    private String bidPrice;
    private String privacy;
    /**
     * The unit is not fixed by this class; it is stored exactly as received.
     */
    private long timeout;

    public String getAdm() {
        return adm;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    /**
     * @return ttl value in seconds
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * @return ttl value in milliseconds
     */
    public long getExpireTimeMillis() {
        // The multiplication is done in long, so ordinary second counts do not overflow. A missing
        // "exp" stays 0 and yields 0 ms.
        return expireTime * 1000;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public SizeModel getResponseSize() {
        return responseSize;
    }

    public void setResponseSize(SizeModel responseSize) {
        this.responseSize = responseSize;
    }

    public List<SizeModel> getRequestSizes() {
        return requestSizes;
    }

    public void setRequestSizes(List<SizeModel> requestSizes) {
        this.requestSizes = requestSizes;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Returns the stored map itself, so callers that mutate it change this model.
     */
    public HashMap<String, String> getSdkRequestInfo() {
        return sdkRequestInfo;
    }

    public void setSdkRequestInfo(HashMap<String, String> sdkRequestInfo) {
        this.sdkRequestInfo = sdkRequestInfo;
    }

    public NativeData getNativeData() {
        return nativeData;
    }

    public void setNativeData(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    public AdStyle getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(AdStyle adStyle) {
        this.adStyle = adStyle;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
