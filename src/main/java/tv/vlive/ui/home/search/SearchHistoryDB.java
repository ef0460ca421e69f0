package tv.vlive.ui.home.search;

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

import tv.vlive.ui.model.SearchKeyword;

/**
 * Stores each search keyword per login id, URL-encoded as UTF-8, with the time of its last query.
 */
public class SearchHistoryDB extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;

    private static final String TABLE_NAME = "keyword_history";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_LOGIN_ID = "login_id";
    private static final String COLUMN_KEYWORD = "keyword";
    private static final String COLUMN_QUERY_TIME = "query_time";

    private static final String CREATE_TABLE_SQL =
            "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY," +
                    COLUMN_LOGIN_ID + " TEXT, " +
                    COLUMN_KEYWORD + " TEXT, " +
                    COLUMN_QUERY_TIME + " LONG)";

    private static final String DROP_TABLE_SQL =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public SearchHistoryDB(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    /**
     * Does nothing when no user is logged in. LIKE with the raw id as the pattern means '%' or '_'
     * in an id would act as wildcards.
     */
    public void deleteHistory() {
        String displayId = LoginManager.getDisplayId();
        if (TextUtils.isEmpty(displayId)) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME,
                COLUMN_LOGIN_ID + " LIKE ? ",
                new String[]{displayId});
    }

    /**
     * Returns the newest entries first; with no login id it returns an empty list without opening
     * the database.
     */
    public List<SearchKeyword> getHistory() {
        String displayId = LoginManager.getDisplayId();
        if (TextUtils.isEmpty(displayId)) {
            return new ArrayList<>();
        }
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME,
                new String[]{COLUMN_KEYWORD, COLUMN_QUERY_TIME},
                COLUMN_LOGIN_ID + "=? ",
                new String[]{displayId},
                null,
                null,
                COLUMN_QUERY_TIME + " DESC");

        List<SearchKeyword> history = new ArrayList<>();
        // Rows whose keyword fails to decode are skipped instead of failing the whole list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                SearchKeyword keyword = readKeyword(cursor);
                if (keyword != null) {
                    history.add(keyword);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return history;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * An upgrade drops the table and recreates it, so all stored history is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_TABLE_SQL);
        onCreate(db);
    }

    /**
     * Returns 0 when no one is logged in, -1 when encoding fails, and otherwise the new row id
     * from insert (-1 if the insert fails).
     */
    public long insertKeyword(SearchKeyword keyword) {
        String displayId = LoginManager.getDisplayId();
        if (TextUtils.isEmpty(displayId)) {
            return 0;
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(keyword.getKeyword(), "UTF-8");
        } catch (Exception e) {
            return -1;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_LOGIN_ID, displayId);
        values.put(COLUMN_KEYWORD, encoded);
        values.put(COLUMN_QUERY_TIME, keyword.getTimestamp());
        long inserted = db.insert(TABLE_NAME, null, values);
        db.close();
        return inserted;
    }

    /**
     * Updates the timestamp of an existing keyword row, or inserts one when nothing matched.
     * getText() carries the login id, as set in SearchHistoryFragment.saveKeyword.
     */
    public long updateKeyword(SearchKeyword keyword) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUERY_TIME, keyword.getTimestamp());
        String encoded;
        try {
            encoded = URLEncoder.encode(keyword.getKeyword(), "UTF-8");
        } catch (Exception e) {
            return -1;
        }
        int updated = db.update(TABLE_NAME,
                values,
                COLUMN_LOGIN_ID + " = ? AND " + COLUMN_KEYWORD + " = ?",
                new String[] {keyword.getText(), encoded});
        if(updated == 0){
            // Closes this handle before insertKeyword opens its own; when a row is inserted, the
            // return value is the row id cast to int, not an update count.
            db.close();
            updated = (int) insertKeyword(keyword);
        }

        if (db.isOpen()) {
            db.close();
        }
        return updated;
    }

    /**
     * Returns null when the stored keyword cannot be URL-decoded.
     */
    SearchKeyword readKeyword(Cursor cursor) {
        String encoded = cursor.getString(cursor.getColumnIndex(COLUMN_KEYWORD));
        long time = cursor.getLong(cursor.getColumnIndex(COLUMN_QUERY_TIME));
        String decoded;
        try {
            decoded = URLDecoder.decode(encoded, "UTF-8");
        } catch (Exception e) {
            return null;
        }
        SearchKeyword keyword = new SearchKeyword();
        keyword.setKeyword(decoded);
        keyword.setTimestamp(time);
        return keyword;
    }
}
