package com.nhn.android.neoid.connection.generator;

import com.nhn.android.neoid.data.NeoIdDefine;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Query string building shared by the api query generators. */
public class CommonLoginQuery {

    /** "k1=v1&k2=v2" with keys and values url-encoded; a null value is sent as an empty one. */
    protected String getQueryParameter(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return query.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, NeoIdDefine.URL_ENCODING_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
