package com.peldatia.core.sos.library.model.request.http;

import com.peldatia.core.sos.library.common.HttpContentType;
import com.peldatia.core.sos.library.export.FileUploadListener;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public abstract class HttpData {
    public final static String paramSeparator = "&";

    public final static String nameValueSeparator = "=";

    public final static String headerSeparator = "; ";

    public final static String headerValueSeparator = ": ";

    public final static String queryStart = "?";

    public final static String lineBreak = "\r\n";

    public final static String boundaryPrefix = "--";

    public final static String charsetParam = "charset";

    public final static String latin1Charset = "ISO-8859-1";

    public final static String utf8Charset = "UTF-8";

    public final static String formDataType = "form-data";

    public final static String nameParam = "name";

    public final static String fileNameParam = "filename";

    public final static String binaryEncoding = "binary";

    public final static String boundaryParam = "boundary";

    public final static String boundaryToken = "***SOS-HTTP-REQUEST***";

    /**
     * Closing delimiter: CRLF, "--", the token, "--", CRLF. Part headers start with CRLF, so the
     * final part's content ends just before this CRLF.
     */
    public final static String multipartEndMarker = lineBreak + boundaryPrefix + boundaryToken + boundaryPrefix + lineBreak;

    public HttpContentType contentType;

    public HttpData(HttpContentType contentType) {
        this.contentType = contentType;
    }

    public HttpContentType getContentType() {
        return contentType;
    }

    public abstract FileDataTransferInfo getTransferInfo();

    public abstract void write(HttpURLConnection connection, boolean skipProgress, FileUploadListener listener) throws Exception;

    /**
     * Joins pairs as name=value with '&'; only values are URL-encoded, names go in raw. Null or
     * empty input gives "". Example: a=1, b=x y gives "a=1&b=x+y".
     */
    public static String encodeNameValuePairs(List<NameValuePair> nameValuePairs, String charsetName) throws Exception {
        StringBuffer parameterString = new StringBuffer();
        if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
            String prefix = "";
            for (NameValuePair parameter : nameValuePairs) {
                parameterString.append(prefix);
                parameterString.append(parameter.getName()).append(nameValueSeparator).append(URLEncoder.encode(parameter.getValue(), charsetName));
                prefix = paramSeparator;
            }
        }

        return parameterString.toString();
    }

    /**
     * Only String values are written; entries holding any other type are dropped, and the
     * separator is added only between written entries.
     */
    public static String encodeStringMap(Map<String, Object> stringMap, String charsetName) throws Exception {
        StringBuffer parameterString = new StringBuffer();
        if (stringMap != null && !stringMap.isEmpty()) {
            String prefix = "";
            for (Map.Entry<String, Object> parameter : stringMap.entrySet()) {
                if (parameter.getValue() instanceof String) {
                    parameterString.append(prefix);
                    parameterString.append(parameter.getKey()).append(nameValueSeparator).append(URLEncoder.encode((String) parameter.getValue(), charsetName));
                    prefix = paramSeparator;
                }
            }
        }

        return parameterString.toString();
    }

    /**
     * Wraps in double quotes without escaping any quote inside the value.
     */
    public static String quote(String value) {
        return "\"" + value + "\"";
    }
}
