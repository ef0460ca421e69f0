package tv.vlive.feature.store;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 스토어 방문 홈 확인용
 */

public class StoreVisitor extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "store_visit_history.db";

    final static private String TABLE_NAME = "StoreVisitor";


    private final static String COLUMN_VSTORE_SEQ = "vstoreSeq";
    private final static String COLUMN_LATEST_RELEASE_TIME = "latestReleaseTime";


    public StoreVisitor(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    private boolean insertLatestRelease(int vstoreSeq, @NonNull Date latestRelease) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_VSTORE_SEQ, vstoreSeq);
        values.put(COLUMN_LATEST_RELEASE_TIME, latestRelease.getTime());
        long result = db.insert(TABLE_NAME, null, values);

        // insert returns the new row id, or -1 on failure.
        return result > 0;
    }

    private boolean updateLatestRelease(int vstoreSeq, @NonNull Date lastestRelease) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_LATEST_RELEASE_TIME, lastestRelease.getTime());
        String[] whereArgs = new String[] { String.valueOf(vstoreSeq) };
        int rowsAffected = db.update(TABLE_NAME, values, COLUMN_VSTORE_SEQ + "=?", whereArgs);

        // Zero rows means no row had this vstoreSeq; putLatestRelease only calls this after
        // finding one.
        return rowsAffected > 0;
    }

    @CheckResult
    public boolean putLatestRelease(int vstoreSeq, @NonNull Date latestRelease) {
        // A negative vstoreSeq or a null date is refused with false before any database access,
        // despite the NonNull annotation.
        if (vstoreSeq < 0 || latestRelease == null) {
            return false;
        }
        // There is no unique constraint on vstoreSeq, so upsert is done by reading first; this
        // keeps one row per store only while all writes go through here.
        if (getLatestRelease(vstoreSeq) != null) {
            return updateLatestRelease(vstoreSeq, latestRelease);
        } else {
            return insertLatestRelease(vstoreSeq, latestRelease);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The time column holds Date.getTime(), which is milliseconds since the epoch, not
        // seconds.
        String sql = "CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_VSTORE_SEQ + " INTEGER, "
                + COLUMN_LATEST_RELEASE_TIME + " LONG NOT NULL);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all stored visit history and starts an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    @Nullable
    public Date getLatestRelease(int vstoreSeq) {
        if (vstoreSeq < 0) {
            return null;
        }
        Date retDate = null;
        // Formatting with Locale.US keeps the %d digits ASCII, so the query stays valid under any
        // default locale.
        String sql = String.format(Locale.US, "SELECT " + COLUMN_LATEST_RELEASE_TIME +
                " FROM " + TABLE_NAME +
                " WHERE " + COLUMN_VSTORE_SEQ + "=%d", vstoreSeq);
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the check below
        // yields null.
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            // Despite the name this value is milliseconds, as written by putLatestRelease.
            long secondsTime = cursor.getLong(0);
            retDate = new Date(secondsTime);
        }
        cursor.close();
        return retDate;
    }

    @NonNull
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, Date> getAllLatestReleases() {
        HashMap<Integer, Date> retValue = new HashMap<>();
        SQLiteDatabase db = getReadableDatabase();
        String sql = "SELECT " + COLUMN_VSTORE_SEQ
                + ", " + COLUMN_LATEST_RELEASE_TIME
                + " FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int vstoreSeq = cursor.getInt(0);
            long secondsTime = cursor.getLong(1);
            retValue.put(vstoreSeq, new Date(secondsTime));
            cursor.moveToNext();
        }
        cursor.close();
        return retValue;
    }
}
