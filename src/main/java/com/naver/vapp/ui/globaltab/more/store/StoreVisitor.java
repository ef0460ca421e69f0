package com.naver.vapp.ui.globaltab.more.store;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Local SQLite store holding, for each vstore sequence, the last release time the user saw, kept
 * as epoch milliseconds.
 */
public class StoreVisitor extends SQLiteOpenHelper
{
    private static final String logTag = "StoreVisitor";
    private static final String databaseName = "store_visit_history.db";
    private static final int databaseVersion = 1;

    private static final String vstoreSeqColumn = "vstoreSeq";
    private static final String releaseTimeColumn = "latestReleaseTime";

    public StoreVisitor(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    private boolean insertRelease(int vstoreSeq, Date latestReleaseTime) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues args = new ContentValues();
        args.put(vstoreSeqColumn, vstoreSeq);
        args.put(releaseTimeColumn, latestReleaseTime.getTime());

        // insert returns the row id, or -1 on failure, so the check reads false for failure.
        return database.insert("StoreVisitor", null, args) > 0;
    }

    private boolean updateRelease(int vstoreSeq, Date latestReleaseTime) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues args = new ContentValues();
        args.put(releaseTimeColumn, latestReleaseTime.getTime());

        // Updates every row with this sequence; saveReleaseTime inserts only when none exists, so
        // normally at most one row.
        String where = vstoreSeqColumn + "=?";
        String[] params = {String.valueOf(vstoreSeq)};

        return database.update("StoreVisitor", args, where,params) > 0;
    }

    public Date getLatestReleaseTime(int vstoreSeq) {
        // Negative sequences are never stored, so lookups for them return null without touching
        // the database.
        if (vstoreSeq < 0) {
            return null;
        }

        Date date = null;
        String databasequery = String.format(Locale.US,
                "SELECT %s FROM StoreVisitor WHERE %s=%d",
                releaseTimeColumn,
                vstoreSeqColumn,
                vstoreSeq);

        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(databasequery, null);

        // select only one
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            long time = cursor.getLong(0);
            date = new Date(time);
        }

        cursor.close();

        return date;
    }

    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, Date> getLatestReleaseTimes()
    {
        HashMap<Integer, Date> seqDatePair = new HashMap<>();

        String databasequery = String.format("SELECT %s, %s FROM StoreVisitor", vstoreSeqColumn,
                releaseTimeColumn);
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(databasequery, null);

        // A duplicated sequence keeps the last row read, since put overwrites.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int vstoreSeq = cursor.getInt(0);
            long time = cursor.getLong(1);
            seqDatePair.put(vstoreSeq, new Date(time));
        }

        cursor.close();

        return seqDatePair;
    }

    /**
     * Upsert: returns false for a negative sequence or a null time, otherwise reports whether the
     * update or insert changed a row.
     */
    public boolean saveReleaseTime(int vstoreSeq, Date latestReleaseTime)
    {
        if (vstoreSeq < 0 || latestReleaseTime == null) {
            return false;
        } else {
            Date date = getLatestReleaseTime(vstoreSeq);
            if (date != null) {
                return updateRelease(vstoreSeq, latestReleaseTime);
            } else {
                return insertRelease(vstoreSeq, latestReleaseTime);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String databasequery = "CREATE TABLE StoreVisitor (" +
                vstoreSeqColumn + " INTEGER, " +
                releaseTimeColumn + " LONG NOT NULL);";

        db.execSQL(databasequery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all stored history rather than migrating it.
        String database = "DROP TABLE IF EXISTS StoreVisitor";
        db.execSQL(database);
        onCreate(db);
    }
}
