package com.naver.vapp.downloader;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.util.Pair;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.LogManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One paid-content log entry. It is built either live from a logging call or back from a stored
 * row, and it serializes to both ContentValues for the database and JSON for upload.
 */
public class PaidLog {
    private static final String TAG = "PaidLog";

    public PaidLogManager.PaidLogType type;

    public String time;
    public String videoSeq;
    public ArrayList<Pair<String, String>> extras;
    public long id;
    public String productId;
    public String user;

    private static SimpleDateFormat DATE_FORMAT;
    public static String DEVICE_NAME;

    static {
        // Timestamps are fixed to GMT+9 no matter what the device time zone is, e.g.
        // 2020-01-01T09:00:00.000 for midnight UTC.
        DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+9"));
        try {
            // The device name is URL-encoded, so spaces in the model name become '+'. If UTF-8 is
            // unavailable, the raw unencoded string is used instead.
            DEVICE_NAME = URLEncoder.encode(Build.MODEL + "_" + Build.VERSION.RELEASE, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            DEVICE_NAME = Build.MODEL + "_" + Build.VERSION.RELEASE;
        }
    }

    /**
     * The time and the user sequence are captured when the object is built, not when the log is
     * sent.
     */
    public PaidLog(PaidLogManager.PaidLogType type, String productId, int videoSeq) {
        this.type = type;
        this.time = DATE_FORMAT.format(new Date());
        this.productId = productId;
        this.videoSeq = String.valueOf(videoSeq);
        extras = new ArrayList<>();
        user = String.valueOf(LoginManager.getUserSeq());
    }

    /**
     * Extras keep insertion order and allow duplicate keys. In toJson and toContentValues a later
     * pair with the same key overwrites an earlier one.
     */
    public void addExtra(String key, String value) {
        extras.add(new Pair<>(key, value));
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The enum is passed straight in, so its serialized form depends on JSONObject's
            // handling of non-JSON values.
            jsonObject.put("type", type);
            jsonObject.put("time", time);
            jsonObject.put("productId", productId);
            jsonObject.put("videoSeq", videoSeq);
            // Whichever constructor did not set productId or channelSeq leaves that field null;
            // JSONObject.put with null removes the key, so it is left out of the payload.
            jsonObject.put("channelSeq", channelSeq);
            jsonObject.put("user", user);
            jsonObject.put("device", DEVICE_NAME);
            for (int i = 0; i < extras.size(); i++) {
                Pair<String, String> extra = extras.get(i);
                jsonObject.put(extra.first, extra.second);
            }
        } catch (JSONException e) {
            LogManager.error(TAG, "createLogString ", e);
        }

        return jsonObject;
    }

    public String toJsonString() {
        return toJson().toString();
    }

    /**
     * Throws NullPointerException when the stored type string is not a known PaidLogType, so
     * callers can skip rows they cannot parse.
     */
    private void loadFromCursor(Cursor cursor) throws NullPointerException {
        this.id = cursor.getInt(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_ID));

        PaidLogManager.PaidLogType logType = PaidLogManager.PaidLogType.fromString(cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_TYPE)));
        if (logType == null) {
            throw new NullPointerException("LogType is null");
        }
        this.type = logType;
        this.videoSeq = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_VIDEO_SEQ));
        this.productId = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_PRODUCT_ID));
        this.channelSeq = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_CHANNEL_SEQ));
        this.time = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_LOG_TIME));
        this.user = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_USER));

        // The extras rebuilt here must match the keys each PaidLogManager method adds. A key not
        // listed for a type is lost once the log is saved and read back.
        switch (logType) {
            case DOWNLOAD:
                addExtra("quality", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra("url", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra("startPos", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_START_POS)));
                addExtra("network", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                break;
            case CANCEL_DOWNLOAD:
                addExtra("progress", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_PROGRESS)));
                addExtra("speed", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_SPEED)));
                break;
            // FAILED_DOWNLOAD reads speed, but logFailedDownload never stores it, so after
            // reloading it comes back null.
            case FAILED_DOWNLOAD:
                addExtra("progress", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_PROGRESS)));
                addExtra("speed", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_SPEED)));
                addExtra("reason", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                break;
            case COMPLETE_DOWNLOAD:
                addExtra("speed", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_SPEED)));
                break;
            case PLAY_STREAMING:
                addExtra("url", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra("network", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                addExtra("result", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_RESULT)));
                break;
            case PLAY_FILE:
                addExtra("quality", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra("url", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                break;
            case FINISH_PLAY:
                addExtra("quality", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra("url", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra("network", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                addExtra("lastPos", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_LAST_POS)));
                addExtra("reason", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                break;
            case PLAY_ERROR:
                addExtra("quality", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra("url", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra("reason", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                addExtra("network", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                break;
            case REMOVE_FILE:
                addExtra("quality", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra("url", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra("reason", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                break;
            case CHP_HOME:
                addExtra("result", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_RESULT)));
                addExtra("network", cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                break;
            default:
                break;
        }
    }

    public String channelSeq;

    public PaidLog(PaidLogManager.PaidLogType type, int channelSeq, int videoSeq) {
        this.type = type;
        this.time = DATE_FORMAT.format(new Date());
        this.channelSeq = String.valueOf(channelSeq);
        this.videoSeq = String.valueOf(videoSeq);
        extras = new ArrayList<>();
        user = String.valueOf(LoginManager.getUserSeq());
    }

    public PaidLog(PaidLogManager.PaidLogType type, int channelSeq) {
        this.type = type;
        this.time = DATE_FORMAT.format(new Date());
        this.channelSeq = String.valueOf(channelSeq);
        extras = new ArrayList<>();
        user = String.valueOf(LoginManager.getUserSeq());
    }

    /**
     * The extras list must exist before loadFromCursor runs, because loadFromCursor calls
     * addExtra.
     */
    public PaidLog(Cursor cursor) throws NullPointerException {
        extras = new ArrayList<>();
        loadFromCursor(cursor);
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(PaidDBOpenHelper.COLUMN_TYPE, type.name());
        contentValues.put(PaidDBOpenHelper.COLUMN_VIDEO_SEQ, videoSeq);
        contentValues.put(PaidDBOpenHelper.COLUMN_PRODUCT_ID, productId);
        contentValues.put(PaidDBOpenHelper.COLUMN_CHANNEL_SEQ, channelSeq);
        contentValues.put(PaidDBOpenHelper.COLUMN_LOG_TIME, time);
        contentValues.put(PaidDBOpenHelper.COLUMN_USER, user);
        for (int i = 0; i < extras.size(); i++) {
            Pair<String, String> extra = extras.get(i);
            // Extra keys are used directly as column names, so every extra key must equal a
            // PaidDBOpenHelper column, or the insert fails for an unknown column.
            contentValues.put(extra.first, extra.second);
        }
        return contentValues;
    }
}
