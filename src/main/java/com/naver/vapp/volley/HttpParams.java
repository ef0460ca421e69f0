package com.naver.vapp.volley;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each key maps to a list, so one key can carry several values that are written as repeated
 * key=value pairs.
 */
public class HttpParams extends HashMap<String, List<String>> {

    public void add2(String key, String value) {
        // A key put with a null list makes this call throw.
        if (containsKey(key)) {
            get(key).add(value);
        } else {
            List<String> list = new ArrayList<>();
            list.add(value);
            this.put(key, list);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, List<String>>> entrySet = entrySet();
        for (Map.Entry<String, List<String>> entry : entrySet) {
            String parameter = entry.getKey();
            List<String> valueList = entry.getValue();
            for (String value : valueList) {
                sb.append(parameter);
                sb.append('=');
                sb.append(value);
                sb.append('&');
            }
        }
        String param = sb.toString();
        if (!TextUtils.isEmpty(param)) {
            // Removes the separator after the last pair, e.g. "a=1&b=2&" becomes "a=1&b=2".
            if (param.endsWith("&")) {
                param = param.substring(0, param.length() - 1);
            }
        }
        return param;
    }

    public byte[] toEncodedBytes(String charset) {
        StringBuilder sb = new StringBuilder();
        try {
            Set<Map.Entry<String, List<String>>> entrySet = entrySet();
            for (Map.Entry<String, List<String>> entry : entrySet) {
                // The key is encoded once and reused for every value under it.
                String parameter = URLEncoder.encode(entry.getKey(), charset);
                List<String> valueList = entry.getValue();
                for (String value : valueList) {
                    sb.append(parameter);
                    sb.append('=');
                    sb.append(URLEncoder.encode(value, charset));
                    sb.append('&');
                }
            }
            String param = sb.toString();
            if (!TextUtils.isEmpty(param)) {
                if (param.endsWith("&")) {
                    param = param.substring(0, param.length() - 1);
                }
            }
            return param.getBytes(charset);
        } catch (UnsupportedEncodingException uee) {
            // Turns an unknown charset name into an unchecked exception.
            throw new RuntimeException("Encoding not supported: " + charset, uee);
        }
    }
}
