package com.naver.vapp.ui.home.search.history

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.naver.vapp.shared.manager.LoginManager
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Stores search keywords per login id, URL-encoded, with the time they were last searched.
 */
class SearchHistoryDB(
    context: Context?,
    dbName: String?
) : SQLiteOpenHelper(context, dbName, null, DB_VERSION) {

    companion object {
        private const val DB_VERSION = 1
        private const val TABLE_NAME = "keyword_history"
        private const val COLUMN_ID = "_id"
        private const val COLUMN_KEYWORD = "keyword"
        private const val COLUMN_LOGIN_ID = "login_id"
        private const val COLUMN_QUERY_TIME = "query_time"
        private const val CREATE_TABLE_SQL =
            "CREATE TABLE $TABLE_NAME ($COLUMN_ID INTEGER PRIMARY KEY,$COLUMN_LOGIN_ID TEXT, $COLUMN_KEYWORD TEXT, $COLUMN_QUERY_TIME LONG)"
        /**
         * Stands in for the login id when no user code is available, so guest history is kept
         * apart.
         */
        private const val GUEST_ID = "GUEST"
        private const val DROP_TABLE_SQL = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_SQL)
    }

    /**
     * Any version change discards all stored history rather than migrating it.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        sqLiteDatabase.execSQL(DROP_TABLE_SQL)
        onCreate(sqLiteDatabase)
    }

    fun clearHistory() {
        val userId: String = LoginManager.getUserCode() ?: GUEST_ID
        val db: SQLiteDatabase = writableDatabase
        // LIKE with no wildcards in the argument matches the id as given, so only this user's rows
        // are removed.
        db.delete(TABLE_NAME, "$COLUMN_LOGIN_ID LIKE ? ", arrayOf(userId))
    }

    /**
     * Returns the new row id, or -1 when encoding fails or the insert does not happen.
     */
    fun saveKeyword(keyword: SearchKeyword): Long {
        val userId: String = LoginManager.getUserCode() ?: GUEST_ID
        val encodeKeyword = try {
            URLEncoder.encode(keyword.keyword, "UTF-8")
        } catch (e: Exception) {
            return -1
        }

        val db: SQLiteDatabase = writableDatabase
        val cv = ContentValues()
        cv.put(COLUMN_LOGIN_ID, userId)
        cv.put(COLUMN_KEYWORD, encodeKeyword)
        cv.put(COLUMN_QUERY_TIME, keyword.queryTime)

        val rowItem = db.insert(TABLE_NAME, null, cv)
        // Closes the shared handle; later calls reopen it through writableDatabase.
        db.close()
        return rowItem
    }

    /**
     * Returns null for a stored value that no longer URL-decodes, so one bad row is skipped rather
     * than failing the load.
     */
    fun toKeyword(cursor: Cursor): SearchKeyword? {
        val rowKeyword = cursor.getString(cursor.getColumnIndex(COLUMN_KEYWORD))
        val queryTime = cursor.getLong(cursor.getColumnIndex(COLUMN_QUERY_TIME))

        val decodeKeyword = try {
            URLDecoder.decode(rowKeyword, "UTF-8")
        } catch (e: Exception) {
            return null
        }
        return SearchKeyword(
            keyword = decodeKeyword,
            queryTime = queryTime
        )
    }

    /**
     * Newest first; on an empty result the list is empty, not null.
     */
    fun loadHistory(): MutableList<SearchKeyword> {
        val userId: String = LoginManager.getUserCode() ?: GUEST_ID
        val db: SQLiteDatabase = readableDatabase
        val cursor = db.query(
            TABLE_NAME,
            arrayOf(COLUMN_KEYWORD, COLUMN_QUERY_TIME),
            "$COLUMN_LOGIN_ID=? ",
            arrayOf(userId),
            null,
            null,
            "$COLUMN_QUERY_TIME DESC"
        )

        val result = mutableListOf<SearchKeyword>()
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val item = toKeyword(cursor)
                if (item != null) {
                    result.add(item)
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        return result
    }

    /**
     * Returns the number of rows updated, or the new row id when nothing matched, or -1 on
     * encoding failure.
     */
    fun upsertKeyword(keyword: SearchKeyword): Long {
        val db: SQLiteDatabase = readableDatabase
        val cv = ContentValues()
        cv.put(COLUMN_QUERY_TIME, keyword.queryTime)
        val updatedId = try {
            URLEncoder.encode(keyword.keyword, "UTF-8")
        } catch (e: Exception) {
            return -1
        }

        // Matches on the keyword's own userId, while saveKeyword stores the current user code or
        // GUEST, so these must agree for an update to hit.
        var result = db.update(
            TABLE_NAME,
            cv,
            "$COLUMN_LOGIN_ID = ? AND $COLUMN_KEYWORD = ?",
            arrayOf(keyword.userId, updatedId)
        )

        // No existing row for this user and keyword: insert a new one instead
        if (result == 0) {
            // Closed before saveKeyword opens its own handle; the isOpen check below then avoids a
            // second close.
            db.close()
            result = saveKeyword(keyword).toInt()
        }

        if (db.isOpen) {
            db.close()
        }
        return result.toLong()
    }
}
