package com.navercorp.nelo2.android.util;

import com.navercorp.nelo2.android.NeloEvent;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts between NeloEvent and its JSON text form, with the same keys used in both directions.
 */
public class JSONUtil {
    /**
     * Returns defaultStr only when the key is absent; a present key whose value is not a string is
     * coerced by getString, and a JSON null is not treated as absent.
     */
    public static String getStringOr(JSONObject jsonObj, String fieldName, String defaultStr) throws JSONException {
        if (jsonObj.has(fieldName)) {
            return jsonObj.getString(fieldName);
        }
        return defaultStr;
    }

    /**
     * Returns null for an empty or null line. Keys missing from the JSON leave the matching event
     * setters uncalled or set to null.
     */
    public static NeloEvent json2NeloEvent(String logLine) throws JSONException {
        if(!StringUtils.isEmpty(logLine)) {
            JSONObject jsonObj = new JSONObject(logLine);
            NeloEvent event = new NeloEvent();
            event.setHost(getStringOr(jsonObj, "host", null));
            event.setBody(getStringOr(jsonObj, "body", null));
            event.setProjectVersion(getStringOr(jsonObj, "projectVersion", null));
            event.setProjectName(getStringOr(jsonObj, "projectName", null));
            event.setInstanceName(getStringOr(jsonObj, "instanceName", null));
            event.setLogSource(getStringOr(jsonObj, "logSource", null));
            event.setLogType(getStringOr(jsonObj, "logType", null));

            if(jsonObj.has("ndkDump")) {
                event.setNdkDump(jsonArrToByteArr(jsonObj.getJSONArray("ndkDump")));
            }

            if (jsonObj.has("sendTime")) {
                event.setSendTime(jsonObj.getLong("sendTime"));
            }

            if(jsonObj.has("fields")) {
                HashMap<String, String> map = new HashMap<String, String>();
                JSONObject fields = jsonObj.getJSONObject("fields");

                Iterator<String> fieldsIt = fields.keys();
                while(fieldsIt.hasNext()) {
                    String key = fieldsIt.next();
                    // Every field value must be convertible by getString; a nested value makes the
                    // whole parse throw.
                    map.put(key, fields.getString(key));
                }
                event.setFields(map);
            }
            return event;
        }
        return null;
    }

    /**
     * Each element may be a Byte object, as when the array was built in memory from a byte[], or
     * an Integer after a round trip through text; both are read as numbers and narrowed to byte.
     */
    public static byte[] jsonArrToByteArr(JSONArray jsonArr) throws JSONException {
        byte[] byteArr = new byte[jsonArr.length()];
        for (int i=0;i<jsonArr.length();i++) {
            byteArr[i] = (byte) jsonArr.getInt(i);
        }
        return byteArr;
    }

    public static String neloEvent2Json(NeloEvent event) throws JSONException {
        if(event != null) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("host", event.getHost())
                    .put("body", event.getBody())
                    .put("projectVersion", event.getProjectVersion())
                    .put("projectName", event.getProjectName())
                    .put("instanceName", event.getInstanceName())
                    .put("logSource", event.getLogSource())
                    .put("logType", event.getLogType())
                    .put("ndkDump", event.getNdkDump() != null ? new JSONArray(event.getNdkDump()) : null)
                    .put("sendTime", event.getSendTime())
                    .put("fields", new JSONObject(event.getFields()));
            return jsonObj.toString();
        } else {
            return null;
        }
    }
}
