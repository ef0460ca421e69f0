/*
 * Turns a list of request items and a client id into the parts of an HTTP request for each login
 * API: a URL, a header map and a body map. Items flagged for the header go through
 * extractHeaderMap. The others go through extractParameterMap into getCommonParameter, which adds
 * the client id and device fields; the inherited getQueryParameter then turns that map into the
 * URL query. The URL builders that take a method route through generateUrl, which returns the bare
 * URL for POST, so the parameters must come from the matching RequestBody method. Apart from the
 * constant TAG no state is kept, and each call builds new maps.
 */
package com.nhn.android.neoid.connection.generator;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiType;
import com.nhn.android.neoid.data.NeoIdHttpMethod;
import com.nhn.android.neoid.util.DeviceAppInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds request URLs and header maps for the login API calls. Each request item goes to either
 * the query or the headers, never both.
 */
public class NeoIdApiQueryGenerator extends CommonLoginQuery {
    private static final String TAG = "NeoIdSDK|NeoIdApiQueryGenerator";

    /**
     * A null list gives null rather than an empty map. With duplicate keys the last value wins.
     */
    private Map<String, String> extractParameterMap(List<NeoIdApiRequestData> dataList) {
        Map<String, String> result = null;
        if (dataList == null) {
            result = null;
        } else {
            result = new HashMap<String, String>();
            // Items are split on isPlacedInHeader. For the list a="1" (query), b="2" (header),
            // a="3" (query), the result is {a=3}, and b appears only in the header map.
            for (NeoIdApiRequestData data : dataList) {
                if (data.isPlacedInHeader()) {
                    continue;
                }
                // Key and value are stored as given, with no check for null or empty strings.
                result.put(data.getKey(), data.getValue());
            }
        }
        return result;
    }


    /**
     * Mirrors extractParameterMap for the items flagged as headers; a null list also returns null
     * here.
     */
    private Map<String, String> extractHeaderMap(List<NeoIdApiRequestData> dataList) {
        Map<String, String> result = null;
        if (dataList == null) {
            result = null;
        } else {
            result = new HashMap<String, String>();
            // For the same list a="1" (query), b="2" (header), a="3" (query), this loop returns
            // {b=2}.
            for (NeoIdApiRequestData data : dataList) {
                if (!data.isPlacedInHeader()) {
                    continue;
                }
                result.put(data.getKey(), data.getValue());
            }
        }
        return result;
    }

    /**
     * Order matters: caller parameters can replace clientId, while os, lang and mcc are put last,
     * so they always override same-named caller entries.
     */
    private Map<String, String> getCommonParameter(Context context, String clientId,
                                                   List<NeoIdApiRequestData> dataList) {
        // A new HashMap is built on every call, so a caller can change the returned map without
        // affecting later calls. HashMap keeps no insertion order, so the order of the entries
        // handed to getQueryParameter is not fixed.
        Map<String, String> requestParam = new HashMap<String, String>();
        // An empty or null clientId leaves the key out of the query.
        if (!TextUtils.isEmpty(clientId)) {
            requestParam.put("clientId", clientId);
        }

        // extractParameterMap returns null only for a null list, which is why the null check
        // follows. With an empty list the loop simply adds nothing.
        Map<String, String> optionalParam = extractParameterMap(dataList);
        if (optionalParam != null) {
            for (Map.Entry<String, String> entry : optionalParam.entrySet()) {
                // Example: clientId "abc" and a query item clientId="xyz" give clientId=xyz. A
                // query item os="x" is stored here but then replaced by the device value a few
                // lines below.
                requestParam.put(entry.getKey(), entry.getValue());
            }
        }

        // Each device field is read through DeviceAppInfo.getBaseInstance() with the given
        // context, so a null context is passed straight through to those calls.
        requestParam.put("os", DeviceAppInfo.getBaseInstance().getOSString(context));
        requestParam.put("lang", DeviceAppInfo.getBaseInstance().getLocaleString(context));
        requestParam.put("mcc", DeviceAppInfo.getBaseInstance().getMccString(context));
        return requestParam;
    }



    /**
     * The three-argument URL builders always put every non-header parameter in the query, whatever
     * HTTP method the caller later uses.
     */
    public String generateTokenLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        Map<String, String> requestParam = getCommonParameter(context, clientId, dataList);
        // The URL and query are joined with "?" whether or not the query is empty, so no
        // parameters gives a trailing "?".
        return String.format("%s?%s", NeoIdApiType.TOKEN_LOGIN.getUrl(), getQueryParameter(requestParam));
    }

    /**
     * Same steps as generateTokenLoginUrl; only the base URL taken from NeoIdApiType differs.
     */
    public String generateCheckTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        Map<String, String> requestParam = getCommonParameter(context, clientId, dataList);
        return String.format("%s?%s", NeoIdApiType.CHECK_TOKEN.getUrl(), getQueryParameter(requestParam));
    }

    public String generateGetProfileUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList)  {
        Map<String, String> requestParam =getCommonParameter(context, clientId, dataList);
        return String.format("%s?%s", NeoIdApiType.GET_PROFILE.getUrl(), getQueryParameter(requestParam));
    }

    /**
     * Like the other builders, the token and any other query items end up in the URL text of the
     * revoke call, because nothing here routes them elsewhere.
     */
    public String generateRevokeTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        Map<String, String> requestParam = getCommonParameter(context, clientId, dataList);
        return String.format("%s?%s", NeoIdApiType.REVOKE_TOKEN.getUrl(), getQueryParameter(requestParam));
    }

    public String generateGuestLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        Map<String, String> requestParam = getCommonParameter(context, clientId, dataList);
        return String.format("%s?%s", NeoIdApiType.GUEST_LOGIN.getUrl(), getQueryParameter(requestParam));
    }

    /**
     * Same steps as generateTokenLoginUrl, with the MAP_TOKEN_TO_GUEST base URL.
     */
    public String generateMapTokenToGuestUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        Map<String, String> requestParam = getCommonParameter(context, clientId, dataList);
        return String.format("%s?%s", NeoIdApiType.MAP_TOKEN_TO_GUEST.getUrl(), getQueryParameter(requestParam));
    }

    /**
     * context and clientId are unused here; every header generator returns only the header-flagged
     * items, or null for a null list.
     */
    public Map<String, String> generateTokenLoginRequestHeader(Context context, String clientId,
                                                               List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    /**
     * Same as generateTokenLoginRequestHeader; the header map does not depend on which API is
     * called.
     */
    public Map<String, String> generateCheckTokenRequestHeader(Context context, String clientId,
                                                               List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    public Map<String, String> generateRevokeTokenRequestHeader(Context context, String clientId,
                                                                List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    public Map<String, String> generateGetProfileRequestHeader(Context context, String clientId,
                                                               List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    public Map<String, String> generateGuestLoginRequestHeader(Context context, String clientId,
                                                               List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    public Map<String, String> generateMapTokenToGuestRequestHeader(Context context, String clientId,
                                                               List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    /**
     * With GET the parameters go in the url query; with POST the url is the bare api url and the
     * parameters go in the request body (generate...RequestBody).
     */
    private String generateUrl(NeoIdApiType apiType, Context context, String clientId,
                               List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        // POST.equals(method) is false for a null method, so null falls through to the query form,
        // just as GET does.
        if (NeoIdHttpMethod.POST.equals(method)) {
            return apiType.getUrl();
        }
        // For anything other than POST, this builds the same string the matching three-argument
        // builder returns.
        return String.format("%s?%s", apiType.getUrl(), getQueryParameter(getCommonParameter(context, clientId, dataList)));
    }

    /**
     * With GET this matches the three-argument generateTokenLoginUrl. With POST it returns only
     * the base URL, and the parameters must be sent from generateTokenLoginRequestBody.
     */
    public String generateTokenLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.TOKEN_LOGIN, context, clientId, dataList, method);
    }

    public String generateCheckTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.CHECK_TOKEN, context, clientId, dataList, method);
    }

    public String generateGetProfileUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.GET_PROFILE, context, clientId, dataList, method);
    }

    public String generateRevokeTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.REVOKE_TOKEN, context, clientId, dataList, method);
    }

    public String generateGuestLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.GUEST_LOGIN, context, clientId, dataList, method);
    }

    public String generateMapTokenToGuestUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.MAP_TOKEN_TO_GUEST, context, clientId, dataList, method);
    }

    /**
     * IDPW_LOGIN and JOIN have only this method-taking URL form; there is no three-argument
     * version for them.
     */
    public String generateNativeUIIdPasswdLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.IDPW_LOGIN, context, clientId, dataList, method);
    }

    /**
     * With POST the join URL carries no query, so clientId and the device fields reach the server
     * only through generateJoinRequestBody.
     */
    public String generateJoinUrl(Context context, String clientId, List<NeoIdApiRequestData> dataList, NeoIdHttpMethod method) {
        return generateUrl(NeoIdApiType.JOIN, context, clientId, dataList, method);
    }

    /**
     * As with the other header builders, context and clientId are ignored and only header-flagged
     * items are returned; a null list gives null.
     */
    public Map<String, String> generateNativeUIIdPasswdLoginRequestHeader(Context context, String clientId,
                                                                          List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    /**
     * Same result as generateNativeUIIdPasswdLoginRequestHeader for the same list, since only
     * dataList is used.
     */
    public Map<String, String> generateJoinRequestHeader(Context context, String clientId,
                                                         List<NeoIdApiRequestData> dataList) {
        return extractHeaderMap(dataList);
    }

    /**
     * The body generators take no method: the callers pass the same method to the connection,
     * which sends a body only for POST; so the body holds the common parameters in every case.
     */
    public Map<String, String> generateTokenLoginRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        // Each body is a fresh map with clientId, the query-flagged items and os, lang and mcc. So
        // the body and the GET query built from the same inputs hold the same entries, and
        // header-flagged items are left out of both.
        return getCommonParameter(context, clientId, dataList);
    }

    /**
     * Same map as generateTokenLoginRequestBody for the same inputs; the API type plays no part in
     * the body.
     */
    public Map<String, String> generateCheckTokenRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        return getCommonParameter(context, clientId, dataList);
    }

    public Map<String, String> generateGetProfileRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        return getCommonParameter(context, clientId, dataList);
    }

    /**
     * The body for revoke is built the same way, so os, lang and mcc override any same-named item
     * here as well.
     */
    public Map<String, String> generateRevokeTokenRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        return getCommonParameter(context, clientId, dataList);
    }

    /**
     * Same as the other body builders; the guest login body carries no extra fields of its own.
     */
    public Map<String, String> generateGuestLoginRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        return getCommonParameter(context, clientId, dataList);
    }

    public Map<String, String> generateMapTokenToGuestRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        return getCommonParameter(context, clientId, dataList);
    }

    /**
     * The login body for id and password holds whatever query-flagged items the caller supplies,
     * under the keys given in the list.
     */
    public Map<String, String> generateNativeUIIdPasswdLoginRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        return getCommonParameter(context, clientId, dataList);
    }

    /**
     * Pairs with generateJoinUrl when it is called with POST, which supplies only the base URL.
     */
    public Map<String, String> generateJoinRequestBody(Context context, String clientId, List<NeoIdApiRequestData> dataList) {
        return getCommonParameter(context, clientId, dataList);
    }
}
