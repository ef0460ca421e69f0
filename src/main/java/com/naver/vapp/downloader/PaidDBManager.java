package com.naver.vapp.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;

import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;

public class PaidDBManager {

    private static final String TAG = "PaidDBManager";
    private PaidDBOpenHelper dbHelper = null;

    public PaidDBManager(Context context) {
        dbHelper = new PaidDBOpenHelper(context);
        // Creates the table only when it is missing. Any existing rows are kept.
        if (!dbHelper.isTableExists())
            dbHelper.recreateTable();
    }

    public long insertLog(PaidLog paidLog) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = db.insert("PAID_LOG", null, paidLog.toContentValues());
        paidLog.id = rowId;
        return rowId;
    }

    public boolean hasLogs() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Limit 1: only whether a row exists matters, not how many.
        Cursor cursor = db.query("PAID_LOG", null, null, null, null, null, null, "1"); // only'1'
        if (cursor == null) {
            return false;
        }

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    public boolean isOldSchema() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("PAID_LOG", null, null, null, null, null, null, "1"); // only'1'
        if (cursor == null) {
            return false;
        }

        try {
            // An old schema is one with no "user" column. With no rows at all, the column check
            // still runs on the result columns.
            cursor.getColumnIndexOrThrow("user");
        } catch (IllegalArgumentException e) {
            return true;
        } finally {
            cursor.close();
        }

        return false;
    }

    public void upgradeDatabase() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return;
        }
        // Version numbers 0 and 2 are passed, so the helper's onUpgrade rebuilds the table.
        dbHelper.onUpgrade(db, 0, 2);
    }

    public ArrayList<PaidLog> getAllLogs() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("PAID_LOG", null, null, null, null, null, null);
        if (cursor == null) {
            return null;
        }

        if (cursor.getCount() == 0) {
            cursor.close();
            // Returns null, not an empty list, when there are no rows, so callers must check for
            // null.
            return null;
        }

        ArrayList<PaidLog> list = new ArrayList<>(cursor.getCount());
        cursor.moveToFirst();

        do {
            try {
                // Rows that throw a NullPointerException while being read are dropped, and the
                // loop goes on.
                PaidLog model = new PaidLog(cursor);
                list.add(model);
            } catch (NullPointerException e) {
                // 읽을 수 없는 행은 건너뜀
            }

        } while (cursor.moveToNext());

        cursor.close();
        return list;
    }

    public void deleteLogs(ArrayList<PaidLog> deleteList) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            return;
        }

        String[] whereArgs = new String[1];
        for (int i = 0; i < deleteList.size(); i++) {
            // Deletes each row by the row id that insertLog stored on it. Logs that were never
            // inserted have no real row to delete.
            whereArgs[0] = String.valueOf(deleteList.get(i).id);

            boolean result = db.delete("PAID_LOG", "id=?", whereArgs) > 0;
            LogManager.debug(TAG, "deleteLogList videoSeq:" + deleteList.get(i).videoSeq + " result:" + result);
        }
    }
}
