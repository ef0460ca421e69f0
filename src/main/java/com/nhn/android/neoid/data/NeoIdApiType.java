package com.nhn.android.neoid.data;

/** The NeoId api calls; each one's url is the one set in NeoIdDefine (read from the manifest by init). */
public enum NeoIdApiType {
    TOKEN_LOGIN,
    CHECK_TOKEN,
    GET_PROFILE,
    REVOKE_TOKEN,
    GUEST_LOGIN,
    MAP_TOKEN_TO_GUEST,
    IDPW_LOGIN,
    JOIN,
    CALL_FINISH_URL;

    public String getUrl() {
        switch (this) {
            case TOKEN_LOGIN: return NeoIdDefine.URL_TOKEN_LOGIN;
            case CHECK_TOKEN: return NeoIdDefine.URL_CHECK_TOKEN;
            case GET_PROFILE: return NeoIdDefine.URL_GET_PROFILE;
            case REVOKE_TOKEN: return NeoIdDefine.URL_REVOKE_TOKEN;
            case GUEST_LOGIN: return NeoIdDefine.URL_GUEST_LOGIN;
            case MAP_TOKEN_TO_GUEST: return NeoIdDefine.URL_MAP_TOKEN_TO_GUEST;
            case IDPW_LOGIN: return NeoIdDefine.URL_IDPW_LOGIN_API;
            case JOIN: return NeoIdDefine.URL_JOIN_API;
            default: return NeoIdDefine.URLCOND_FINISH;
        }
    }
}
