package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Upload token response; only the token string is sent on into SessionBody.
 */
@Keep
public class Token {

    /**
     * Create and expire times are boxed and are null if absent; any comparison should check for
     * null before unboxing.
     */
    private Long createTime;
    private TokenData data;
    private Long expireTime;
    private String token;
    private String type;
    private String version;

    public Long getCreateTime() {
        return createTime;
    }

    public TokenData getData() {
        return data;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setData(TokenData data) {
        this.data = data;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
