package com.naver.vapp.shared.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.vapp.shared.database.model.PushEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for PushEntity rows; every read returns 0 or null when no row matches rather than
 * throwing, so callers cannot tell "absent" from a stored zero.
 */
public final class PushDao_Impl implements PushDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PushEntity> __insertionAdapterOfPushEntity;

    private final SharedSQLiteStatement __preparedStmtOfUpdateConfirmTime;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public PushDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPushEntity = new EntityInsertionAdapter<PushEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; any
                // nonzero id replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `PushEntity` (`id`,`serviceType`,`networkType`,`receiveTime`,`message`,`confirmTime`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushEntity value) {
                // Bound as a plain long, so an entity whose id was never set (0) always inserts a
                // new row instead of replacing.
                stmt.bindLong(1, value.id);
                if (value.serviceType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.serviceType);
                }
                if (value.networkType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.networkType);
                }
                stmt.bindLong(4, value.receiveTime);
                if (value.message == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.message);
                }
                // A confirmTime of 0 is what findUnconfirmed treats as "not yet confirmed", so new
                // entities should keep it at 0 until confirmed.
                stmt.bindLong(6, value.confirmTime);
                if (value.token == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.token);
                }
            }
        };
        this.__preparedStmtOfUpdateConfirmTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE PushEntity SET confirmTime = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PushEntity WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public int findUnconfirmed() {
        // Returns the first column of SELECT *, read as an int, which is the row id only while id
        // stays the first column; 0 means no unconfirmed row.
        final String _sql = "SELECT * FROM PushEntity WHERE confirmTime = 0 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking queries must not run inside a suspending transaction; Room asserts this before
        // touching the cursor.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long count() {
        final String _sql = "SELECT COUNT(*) FROM PushEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                // COUNT(*) always yields one row, so the 0 fallback is only reached if the cursor
                // is unexpectedly empty.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final PushEntity message) {
        // Returns the rowid written by the insert; for an id of 0 this is the newly assigned id.
        __db.assertNotSuspendingTransaction();
        long _result;
        __db.beginTransaction();
        try {
            _result = __insertionAdapterOfPushEntity.insertAndReturnId(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public List<PushEntity> getPage(final int offset, final int limit) {
        // SQLite reads LIMIT a, b as offset a then count b, so offset binds first; newest ids come
        // first, e.g. offset 20, limit 10 gives the 21st to 30th newest rows.
        final String _sql = "SELECT * FROM PushEntity ORDER BY id DESC LIMIT ?, ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
            final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfConfirmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmTime");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            // Sizing the list from getCount makes the cursor count all rows up front; the list is
            // empty, never null, when nothing matches.
            final List<PushEntity> _result = new ArrayList<PushEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PushEntity _item;
                _item = new PushEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.serviceType = _cursor.getString(_cursorIndexOfServiceType);
                _item.networkType = _cursor.getString(_cursorIndexOfNetworkType);
                _item.receiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
                _item.message = _cursor.getString(_cursorIndexOfMessage);
                _item.confirmTime = _cursor.getLong(_cursorIndexOfConfirmTime);
                _item.token = _cursor.getString(_cursorIndexOfToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getOldestId() {
        // Smallest id is taken as the oldest row because ids only grow when assigned by SQLite; 0
        // means the table is empty.
        final String _sql = "SELECT id FROM PushEntity ORDER BY id ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateConfirmTime(final long id, final long confirmTime) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so it must be released in finally or later
        // callers block or get a stale binding.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConfirmTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, confirmTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Returns the number of rows changed, 0 when no row has that id.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateConfirmTime.release(_stmt);
        }
    }

    @Override
    public int deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Returns how many rows were removed, 0 if the id did not exist.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public long getIdByReceiveTime(final long receiveTime) {
        // If several rows share a receiveTime only the first returned is used, in no guaranteed
        // order; 0 means none.
        final String _sql = "SELECT id FROM PushEntity WHERE receiveTime = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, receiveTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
