package com.naver.vapp.base.downloader;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.util.Pair;

import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log record. Common fields are fixed members. Type-specific values go into extras, keyed by
 * the PaidDBOpenHelper column names, so the same pairs fill both the DB row and the JSON keys.
 */
public class PaidLog {

    private static final String TAG = "PaidLog";

    /**
     * Shared by all instances. A fixed GMT+9 offset is used whatever the device zone, and the text
     * carries no zone suffix, so readers must assume that offset. Example: 00:00 UTC is written as
     * 09:00:00.000.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
    }

    /**
     * Model and OS release joined with "_" and URL-encoded, so spaces in a model name become "+".
     * If UTF-8 encoding throws, the raw unencoded string is used instead.
     */
    public static String DEVICE = ""; //디바이스모델명_OS버전

    static {
        try {
            DEVICE = URLEncoder.encode(Build.MODEL + "_" + Build.VERSION.RELEASE, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            DEVICE = Build.MODEL + "_" + Build.VERSION.RELEASE;
        }
    }

    public long id;
    public PaidLogManager.PaidLogType logType;
    public String videoSeq;
    public String productId;
    public String channelSeq;
    public String logTime;
    public String user;
    public ArrayList<Pair<String, String>> extras;


    /**
     * Sets the time and the user when the object is built, not when it is sent. A log queued
     * offline keeps its creation time.
     */
    public PaidLog(PaidLogManager.PaidLogType logType, String productId, long videoSeq) {
        this.logType = logType;
        this.logTime = dateFormat.format(new Date());
        this.productId = productId;
        this.videoSeq = String.valueOf(videoSeq);

        extras = new ArrayList<>();
        // The user field holds whatever getUserSeq returns at construction, turned into a string.
        this.user = String.valueOf(LoginManager.getUserSeq());
    }

    /**
     * Throws NullPointerException when the stored type text is not a PaidLogType name, because
     * safeParsing returns null. Callers must catch it to skip that row.
     */
    private void loadFromCursor(Cursor cursor) throws NullPointerException {
        this.id = cursor.getInt(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_ID));
        this.logType = Objects.requireNonNull(PaidLogManager.PaidLogType.safeParsing(cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_TYPE))), "LogType is null");
        this.videoSeq = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_VIDEO_SEQ));
        this.productId = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_PRODUCT_ID));
        this.channelSeq = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_CHANNEL_SEQ));
        this.logTime = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_LOG_TIME));
        this.user = cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_USER));

        // Each case reloads the extras that the matching PaidLogManager sender adds, so the JSON
        // matches what was first queued. Types that reach default come back
        // with no extras.
        switch (logType) {
            case DOWNLOAD:
                addExtra(PaidDBOpenHelper.COLUMN_QUALITY, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra(PaidDBOpenHelper.COLUMN_URL, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra(PaidDBOpenHelper.COLUMN_START_POS, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_START_POS)));
                addExtra(PaidDBOpenHelper.COLUMN_NETWORK, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                break;
            case CANCEL_DOWNLOAD:
                addExtra(PaidDBOpenHelper.COLUMN_PROGRESS, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_PROGRESS)));
                addExtra(PaidDBOpenHelper.COLUMN_SPEED, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_SPEED)));
                break;
            // Reason is read back here although sendFailedDownload adds progress and reason only.
            // Speed is read too and may be null.
            case FAILED_DOWNLOAD:
                addExtra(PaidDBOpenHelper.COLUMN_PROGRESS, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_PROGRESS)));
                addExtra(PaidDBOpenHelper.COLUMN_SPEED, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_SPEED)));
                addExtra(PaidDBOpenHelper.COLUMN_REASON, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                break;
            case COMPLETE_DOWNLOAD:
                addExtra(PaidDBOpenHelper.COLUMN_SPEED, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_SPEED)));
                break;
            case PLAY_STREAMING:
                addExtra(PaidDBOpenHelper.COLUMN_URL, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra(PaidDBOpenHelper.COLUMN_NETWORK, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                addExtra(PaidDBOpenHelper.COLUMN_RESULT, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_RESULT)));
                break;
            case PLAY_FILE:
                addExtra(PaidDBOpenHelper.COLUMN_QUALITY, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra(PaidDBOpenHelper.COLUMN_URL, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                break;
            case FINISH_PLAY:
                addExtra(PaidDBOpenHelper.COLUMN_QUALITY, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra(PaidDBOpenHelper.COLUMN_URL, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra(PaidDBOpenHelper.COLUMN_NETWORK, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                addExtra(PaidDBOpenHelper.COLUMN_LAST_POS, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_LAST_POS)));
                addExtra(PaidDBOpenHelper.COLUMN_REASON, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                break;
            case PLAY_ERROR:
                addExtra(PaidDBOpenHelper.COLUMN_QUALITY, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra(PaidDBOpenHelper.COLUMN_URL, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra(PaidDBOpenHelper.COLUMN_REASON, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                addExtra(PaidDBOpenHelper.COLUMN_NETWORK, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                break;
            case REMOVE_FILE:
                addExtra(PaidDBOpenHelper.COLUMN_QUALITY, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_QUALITY)));
                addExtra(PaidDBOpenHelper.COLUMN_URL, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_URL)));
                addExtra(PaidDBOpenHelper.COLUMN_REASON, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_REASON)));
                break;
            case CHP_HOME:
                addExtra(PaidDBOpenHelper.COLUMN_RESULT, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_RESULT)));
                addExtra(PaidDBOpenHelper.COLUMN_NETWORK, cursor.getString(cursor.getColumnIndex(PaidDBOpenHelper.COLUMN_NETWORK)));
                break;
            default:
                break;
        }
    }

    /**
     * Does not check for repeats. If a key is added twice, the later value wins in both
     * ContentValues and JSON.
     */
    public void addExtra(String key, String value) {
        extras.add(new Pair<>(key, value));
    }

    /**
     * Extras are put after the fixed fields, so an extra whose key is a fixed column overrides it.
     * Every extra key must be a real column name, or the insert fails.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(PaidDBOpenHelper.COLUMN_TYPE, logType.name());
        values.put(PaidDBOpenHelper.COLUMN_VIDEO_SEQ, videoSeq);
        values.put(PaidDBOpenHelper.COLUMN_PRODUCT_ID, productId);
        values.put(PaidDBOpenHelper.COLUMN_CHANNEL_SEQ, channelSeq);
        values.put(PaidDBOpenHelper.COLUMN_LOG_TIME, logTime);
        values.put(PaidDBOpenHelper.COLUMN_USER, user);

        for (int i = 0; i < extras.size(); i++) {
            Pair<String, String> item = extras.get(i);
            values.put(item.first, item.second);
        }
        return values;
    }

    /**
     * The type is put as an enum object. JSONObject writes it out through toString, which gives
     * the constant name. Extras with the same key as a base field replace it.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", logType);
            jo.put("time", logTime);
            jo.put("productId", productId);
            jo.put("videoSeq", videoSeq);
            jo.put("channelSeq", channelSeq);
            jo.put("user", user);
            jo.put("device", DEVICE);

            for (int i = 0; i < extras.size(); i++) {
                Pair<String, String> pair = extras.get(i);
                jo.put(pair.first, pair.second);
            }
        } catch (JSONException e) {
            LogManager.e(TAG, "createLogString ", e);
        }

        return jo;
    }

    public String toJsonString() {
        return toJson().toString();
    }

    public PaidLog(PaidLogManager.PaidLogType logType, long channelSeq, long videoSeq) {
        this.logType = logType;
        this.logTime = dateFormat.format(new Date());
        this.channelSeq = String.valueOf(channelSeq);
        this.videoSeq = String.valueOf(videoSeq);

        extras = new ArrayList<>();
        this.user = String.valueOf(LoginManager.getUserSeq());
    }

    public PaidLog(PaidLogManager.PaidLogType logType, long channelSeq) {
        this.logType = logType;
        this.logTime = dateFormat.format(new Date());
        this.channelSeq = String.valueOf(channelSeq);

        extras = new ArrayList<>();
        this.user = String.valueOf(LoginManager.getUserSeq());
    }

    /**
     * Only the cursor's current row is read, so the caller must position it first. id is set only
     * on this path, and it is what deleteLogs can match on.
     */
    public PaidLog(Cursor cursor) throws NullPointerException {
        //create from database table
        extras = new ArrayList<>();
        loadFromCursor(cursor);
    }
}
