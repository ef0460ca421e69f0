package com.navercorp.nelo2.android;

import android.text.TextUtils;
import android.util.Log;

import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * One log event. Getters for body, host, log type and log source return a default while the value
 * is unset; projectName and projectVersion have no default and can return null.
 */
public class NeloEvent implements Serializable {
    private static final String TAG = "NeloEvent";

    private String host = null;
    private String projectName = null;
    private String projectVersion = null;

    private String logType = null;
    private String logSource = null;
    private String body = null;
    private long sendTime = -1;

    /**
     * setFields can replace this map, even with null. getFields and both put methods recreate it
     * when it is null.
     */
    private HashMap<String, String> fields = null;
    private byte[] ndkDump = null;
    private String instanceName = Nelo2Constants.NELO_DEFAULT_INSTANCE_NAME;

    public NeloEvent() {
        fields = new HashMap<>();
    }

    private String printFields() {
        StringBuffer ret = new StringBuffer();
        ret.append("\n");
        Set<String> map = fields.keySet();
        Iterator<String> iterator = map.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ret.append("\t");
            ret.append("[ Key : " + key + " / Value : " + fields.get(key));
            ret.append(" ]\n");
        }

        ret.append("\n");
        return ret.toString();
    }

    public void clearCustomMessage() {
        if (fields != null) {
            fields.clear();
        }
    }

    public String getBody() {
        return StringUtils.defaultIsNull(body, Nelo2Constants.NELO_DEFAULT_LOG);
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public String getCustomMessage(String key) {
        return fields == null ? "" : StringUtils.defaultIsNull(fields.get(key), "");
    }

    public HashMap<String, String> getFields() {
        if (fields == null) {
            fields = new HashMap<>();
        }

        return fields;
    }

    public String getHost() {
        return StringUtils.defaultIsNull(host, "localhost");
    }

    /**
     * Starts as NELO_DEFAULT_INSTANCE_NAME rather than null.
     */
    public String getInstanceName() {
        return instanceName;
    }

    public String getLogSource() {
        return StringUtils.defaultIsNull(logSource, Nelo2Constants.DEFAULT_LOGSOURCE);
    }

    public String getLogType() {
        return StringUtils.defaultIsNull(logType, Nelo2Constants.DEFAULT_LOGSOURCE);
    }

    public byte[] getNdkDump() {
        return ndkDump;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectVersion() {
        return projectVersion;
    }

    /**
     * A negative value means unset. The first read stamps the current time and stores it, so later
     * reads return the same value, and a negative value set later is replaced again on the next
     * read.
     */
    public long getSendTime() {
        if (sendTime < 0) {
            sendTime = System.currentTimeMillis();
        }
        return sendTime;
    }

    /**
     * An empty or null key is dropped with a log line. An empty or null value is stored as
     * Nelo2Constants.NULL ("-"), so the key is still sent.
     */
    public void putCustomMessage(String key, String value) {

        if (fields == null) {
            fields = new HashMap<>();
        }

        if (TextUtils.isEmpty(key)) {
            Log.d(TAG, "[putCustomMessage] key or value have no vale : key > " + key + " / value : " + value);
            return;
        } else if (TextUtils.isEmpty(value)) {
            fields.put(key, Nelo2Constants.NULL);
        } else {

            fields.put(key, value);
        }

    }

    /**
     * Unlike putCustomMessage, this drops the pair when either the key or the value is empty. It
     * only logs when NeloLog debug is on.
     */
    public void putSystemMessage(String key, String value) {

        if (fields == null) {
            fields = new HashMap<>();
        }

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            if (NeloLog.getDebug()) {
                LogUtil.printDebugLog(true, TAG, "[putSystemMessage] key or value have no vale : key > " + key + " / value : " + value);
            }
            return;
        }

        fields.put(key, value);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFields(HashMap<String, String> fields) {
        this.fields = fields;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setLogSource(String logSource) {
        this.logSource = logSource;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setNdkDump(byte[] ndkDump) {
        this.ndkDump = ndkDump;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "NeloEvent{" + "\n\thost='" + host + "',\n\tprojectName='" + projectName + "',\n\tprojectVersion='" + projectVersion + "'," + "\n\tlogType='" + logType + "',\n\tlogSource='" + logSource + "',\n\tbody='" + body + "',\n\tsendTime=" + sendTime + "," + "\n\tfields=" + printFields() + '}';
    }
}
