package com.peldatia.core.sos.library.model.request.http;

import com.peldatia.core.sos.library.common.HttpContentType;
import com.peldatia.core.sos.library.common.HttpField;
import com.peldatia.core.sos.library.export.FileUploadListener;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;

import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON request body built from a flat parameter map; nested maps, collections and arrays become
 * JSON objects and arrays.
 */
public class HttpJsonData extends HttpData {
    private boolean nullAsJsonNull = true;

    private Map<String, Object> params = new HashMap<String, Object>();

    public HttpJsonData(HttpContentType contentType) {
        super(contentType);
    }

    private static JSONArray collectionToJsonArray(Collection c, boolean nullAsJsonNull) {
        JSONArray array = new JSONArray();
        if (c != null) {
            for (Object element : c) {
                array.put(toJsonValue(element, nullAsJsonNull));
            }
        }

        return array;
    }

    public static String quoteJsonString(String s) {
        if (s == null || s.length() == 0) {
            return "\"\"";
        }

        int length = s.length();
        StringBuilder sb = new StringBuilder(length + 4);
        sb.append('"');

        for (int i = 0; i < length; ++i) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                case '/':
                    sb.append('\\').append(c);
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < ' ') {
                        String t = "000" + Integer.toHexString(c);
                        sb.append("\\u" + t.substring(t.length() - 4));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }

        return sb.append('"').toString();
    }

    /**
     * Map keys must be Strings: a null key throws NullPointerException and another key type throws
     * ClassCastException.
     */
    private static JSONObject mapToJsonObject(Map<?, ?> map, boolean nullAsJsonNull) throws Exception {
        JSONObject object = new JSONObject();

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String nonNullKey = Objects.requireNonNull((String) entry.getKey(), "Key is null.");
            object.put(nonNullKey, toJsonValue(entry.getValue(), nullAsJsonNull));
        }

        return object;
    }

    /**
     * Reflection reads primitive and object arrays alike, each element converted recursively.
     */
    private static JSONArray toJsonArray(Object array, boolean nullAsJsonNull) throws Exception {
        if (!array.getClass().isArray()) {
            throw new JSONException("Not a primitive value : " + array.getClass());
        }

        int length = Array.getLength(array);
        JSONArray object = new JSONArray();

        for (int i = 0; i < length; ++i) {
            object.put(toJsonValue(Array.get(array, i), nullAsJsonNull));
        }

        return object;
    }

    /**
     * Any conversion failure is swallowed and yields null, as does a value of an unhandled type
     * outside java.* packages. Null maps to JSONObject.NULL unless nullAsJsonNull is false.
     */
    private static Object toJsonValue(Object value, boolean nullAsJsonNull) {
        try {
            if (value == null) {
                return nullAsJsonNull ? JSONObject.NULL : null;
            }

            if (value instanceof JSONArray || value instanceof JSONObject) {
                return value;
            }

            if (value instanceof Collection) {
                return collectionToJsonArray((Collection) value, nullAsJsonNull);
            }

            if (value.getClass().isArray()) {
                return toJsonArray(value, nullAsJsonNull);
            }

            if (value instanceof Map) {
                return mapToJsonObject((Map) value, nullAsJsonNull);
            }

            if (value instanceof Enum) {
                return value;
            }

            if (value instanceof Boolean || value instanceof Byte || value instanceof Character ||
                    value instanceof Double || value instanceof Float || value instanceof Integer ||
                    value instanceof Long || value instanceof Short || value instanceof String) {
                return value;
            }

            // Other java.* types, such as BigDecimal or Date, are sent as their toString text.
            if (value.getClass().getPackage().getName().startsWith("java.")) {
                return value.toString();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    private static String escapeNonAscii(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c > 0x7e) {
                String t = "000" + Integer.toHexString(c);
                sb.append("\\u").append(t.substring(t.length() - 4));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void write(HttpURLConnection connection, boolean skipProgress, final FileUploadListener listener) throws Exception {
        JSONObject json = mapToJsonObject(params, nullAsJsonNull);
        // Non-ASCII chars are sent as \\u escapes, so the text is pure ASCII, one byte per char;
        // length() equals the byte count and writeBytes sends the bytes unchanged.
        String jsonString = escapeNonAscii(json.toString());
        long json_byte_length = jsonString.length();

        connection.setDoOutput(true);
        connection.setRequestProperty(HttpField.CONTENT_TYPE.getValue(),
                contentType.getValue() + headerSeparator + charsetParam + "=" + latin1Charset);
        connection.setRequestProperty(HttpField.CONTENT_LENGTH.getValue(), String.valueOf(json_byte_length));
        // The fixed length must match what is written exactly, or the connection fails; the int
        // cast limits the body to 2 GB.
        connection.setFixedLengthStreamingMode((int) json_byte_length);

        DataOutputStream writer = new DataOutputStream(connection.getOutputStream());
        writer.writeBytes(jsonString);
        writer.flush();

        try {
            writer.close();
        } catch (IOException e) {
            ;
        }
    }

    public HttpJsonData putParams(Map<String, Object> map) {
        params.putAll(map);
        return this;
    }

    public void setNullAsJsonNull(boolean nullAsJsonNull) {
        this.nullAsJsonNull = nullAsJsonNull;
    }

    @Override
    public FileDataTransferInfo getTransferInfo() {
        return null;
    }
}
