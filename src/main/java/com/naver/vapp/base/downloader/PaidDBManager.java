package com.naver.vapp.base.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;

import com.naver.vapp.shared.log.LogManager;

import java.util.ArrayList;

public class PaidDBManager
{
	private static final String TAG = "PaidDBManager";
	private PaidDBOpenHelper dbHelper = null;

	/**
	 * The table is created on first use if it does not exist yet.
	 */
	public PaidDBManager(Context context)
	{
		dbHelper = new PaidDBOpenHelper(context);
		if (!dbHelper.isTableExists()) {
			dbHelper.recreateTable();
		}
	}

	public long insertLog(PaidLog paidLog)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long id = db.insert("PAID_LOG", null, paidLog.toContentValues());
		// The generated row id is written back into the log, and deleteLogs later matches on it. A
		// failed insert stores -1.
		paidLog.id = id;
		return id;
	}

	public void deleteLogs(ArrayList<PaidLog> logList)
	{
		SQLiteDatabase db;
		try {
			db = dbHelper.getWritableDatabase();
		} catch (SQLiteCantOpenDatabaseException e) {
			// 데이터베이스를 열지 못한 경우 아무 것도 하지 않는다.
			return;
		}

		String[] logIdString = new String[1];
		// Deletes one row per statement with no transaction. An id that is already gone just logs
		// false.
		for (int i = 0; i < logList.size(); i++) {
			logIdString[0] = String.valueOf(logList.get(i).id);
			int deleted = db.delete("PAID_LOG", "id=?", logIdString);
			LogManager.log(TAG, "deleteLogList videoSeq:" + logList.get(i).videoSeq + " result:" + (deleted > 0));
		}
	}

	public boolean hasLogs()
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// A limit of "1" is enough to test whether the table is empty.
		Cursor cursor = db.query("PAID_LOG", null, null, null, null, null, null, "1");
		if (cursor == null) {
			return false;
		} else {
			if (cursor.getCount() > 0) {
				cursor.close();
				return true;
			} else {
				cursor.close();
				return false;
			}
		}
	}

	public ArrayList<PaidLog> getAllLogs()
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("PAID_LOG", null, null, null, null, null, null);

		// An empty table returns null rather than an empty list, so callers must check for null.
		if (cursor == null) {
			return null;
		} else {
			if (cursor.getCount() == 0) {
				cursor.close();
				return null;
			}

			ArrayList<PaidLog> logList = new ArrayList<PaidLog>(cursor.getCount());
			cursor.moveToFirst();
			do {
				try {
					// Rows whose parsing throws NullPointerException are skipped, so the list can
					// be shorter than the row count.
					logList.add(new PaidLog(cursor));
				} catch (NullPointerException e) {
				}
			} while (cursor.moveToNext());
			cursor.close();
			return logList;
		}
	}

	/**
	 * 테이블에 user 컬럼이 없는 이전 스키마인지 확인한다.
	 */
	public boolean isLegacySchema()
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("PAID_LOG", null, null, null, null, null, null, "1");
		if (cursor == null) {
			return false;
		}

		// A missing "user" column throws IllegalArgumentException, and that is what marks the
		// schema as legacy. The finally block has already closed the cursor on every path.
		try {
			cursor.getColumnIndexOrThrow("user");
		} catch (IllegalArgumentException e) {
			return true;
		} finally {
			cursor.close();
		}

		cursor.close();
		return false;
	}

	public void upgradeDatabase()
	{
		SQLiteDatabase db;
		try {
			db = dbHelper.getWritableDatabase();
		} catch (SQLiteCantOpenDatabaseException e) {
			// 데이터베이스를 열지 못한 경우 아무 것도 하지 않는다.
			return;
		}

		// Versions 0 and 2 are passed to onUpgrade directly.
		dbHelper.onUpgrade(db, 0, 2);
	}
}
