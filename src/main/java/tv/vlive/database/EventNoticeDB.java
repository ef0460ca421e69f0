package tv.vlive.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.naver.vapp.auth.LoginManager;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.vlive.database.model.EventNotice;

public class EventNoticeDB extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "keyword_history";
    private static final String COLUMN_SCHEME = "scheme";
    private static final String COLUMN_TIMESTAMP = "timestamp";

    /**
     * Schemes are stored URL-encoded in the TEXT primary key, so there is exactly one row per
     * scheme.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + " (" + COLUMN_SCHEME + " TEXT PRIMARY KEY, " + COLUMN_TIMESTAMP + " LONG)";
    private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public EventNoticeDB(Context context) {
        super(context, "event_notice.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * Any version change drops the table and loses every stored notice.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_TABLE_SQL);
        onCreate(db);
    }

    public EventNotice find(String scheme) {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = {COLUMN_SCHEME, COLUMN_TIMESTAMP};
        // Encoding here must match insert(), or a lookup will never find the stored row.
        scheme = encodeScheme(scheme);
        if (scheme == null) return null;
        String selection = COLUMN_SCHEME + "=? ";
        String[] selectionArgs = {scheme};
        Cursor cursor = db.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);
        EventNotice event = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            event = fromCursor(cursor);
        }
        cursor.close();
        return event;
    }

    public List<EventNotice> getAll() {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = {COLUMN_SCHEME, COLUMN_TIMESTAMP};
        Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null, null);
        List<EventNotice> eventHistory = new ArrayList<EventNotice>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                EventNotice event = fromCursor(cursor);
                if (event != null) eventHistory.add(event);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return eventHistory;
    }

    /**
     * A scheme that fails to encode gives -1 and nothing is written. A duplicate key makes
     * db.insert return -1.
     */
    public long insert(EventNotice event) {
        String scheme = event.noticeKey;
        try {
            scheme = URLEncoder.encode(scheme, "UTF-8");
        } catch (Exception e) {
            return -1;
        }
        long ret;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_SCHEME, scheme);
        values.put(COLUMN_TIMESTAMP, event.noticeTime);
        ret = db.insert(TABLE_NAME, null, values);
        db.close();
        return ret;
    }

    public void clearAll() {
        // The table is cleared only while a user is logged in. Otherwise the call does nothing.
        if (TextUtils.isEmpty(LoginManager.getDisplayId())) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Returns the number of rows updated, or the insert's row id when no row existed. So the
     * return value is not a count in every case.
     */
    public long upsert(EventNotice event) {
        String scheme = event.noticeKey;
        scheme = encodeScheme(scheme);
        if (scheme == null) return -1;
        SQLiteDatabase db = getReadableDatabase();
        int updateCount;
        ContentValues values = new ContentValues();
        // The update rewrites the scheme, with the same value, and the timestamp of an existing row.
        values.put(COLUMN_SCHEME, scheme);
        values.put(COLUMN_TIMESTAMP, event.noticeTime);
        String selection = COLUMN_SCHEME + " = ?";
        String selectionArgs[] = {scheme};
        updateCount = db.update(TABLE_NAME, values, selection, selectionArgs);
        if (updateCount == 0) {
            // The database is closed before insert() reopens it for writing.
            db.close();
            updateCount = (int) insert(event);
        }
        if (db.isOpen()) {
            db.close();
        }
        return updateCount;
    }

    private EventNotice fromCursor(Cursor cursor) {
        String scheme = cursor.getString(cursor.getColumnIndex(COLUMN_SCHEME));
        long timestamp = cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP));
        // Rows whose scheme cannot be decoded come back as null and are skipped by getAll().
        scheme = decodeScheme(scheme);
        if (scheme == null) return null;
        return new EventNotice(scheme, timestamp);
    }

    public String encodeScheme(String scheme) {
        try {
            scheme = URLEncoder.encode(scheme, "UTF-8");
            return scheme;
        } catch (Exception e) {
            //ignore exception;
        }
        return null;
    }

    public String decodeScheme(String encodedScheme) {
        try {
            encodedScheme = URLDecoder.decode(encodedScheme, "UTF-8");
            return encodedScheme;
        } catch (Exception e) {
            //ignore exception;
        }
        return null;
    }
}
