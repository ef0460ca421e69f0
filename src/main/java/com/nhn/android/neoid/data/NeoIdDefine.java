package com.nhn.android.neoid.data;

import java.util.ArrayList;
import java.util.List;

/** SDK-wide settings; NeoIdSdkManager.init fills the urls and names from the app's manifest meta-data. */
public class NeoIdDefine {
    public static boolean DEVELOPER_VERSION = false;

    public static String NEOID_CLIENT_ID = null;

    public static String URL_TOKEN_LOGIN = null;
    public static String URL_GET_PROFILE = null;
    public static String URL_CHECK_TOKEN = null;
    public static String URL_REVOKE_TOKEN = null;
    public static String URL_ID_LOGIN = null;
    public static String URL_GUEST_LOGIN = null;
    public static String URL_MAP_TOKEN_TO_GUEST = null;
    public static String URL_JOIN = null;
    public static String URL_IDPW_LOGIN_API = null;
    public static String URL_JOIN_API = null;

    /** a webview page whose url starts with this ends the webview flow. */
    public static String URLCOND_FINISH = null;
    /** url prefixes the in-app webview may open. */
    public static List<String> URLCOND_WEBVIEW_PERMITTED = new ArrayList<String>();

    public static boolean USE_COOKIE_AUTH = false;
    public static String SESSION_COOKIE_NAME = "NEO_SES";
    public static String CHECK_COOKIE_NAME = "NEO_CHK";

    /** connect and read timeout, in milliseconds. */
    public static int TIMEOUT = 10000;

    public static final String URL_ENCODING_CHARSET = "UTF-8";
    public static final String DEFAULT_RESPONSE_CHARSET = "UTF-8";

    /** set by NeoIdSdkManager.setErrorCodeMapper; null uses NeoIdErrorCode.fromCode. */
    public static NeoIdCustomErrorCodeMapper mErrorCodeMapper = null;
}
