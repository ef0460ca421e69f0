package com.naver.vapp.shared.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.vapp.shared.database.model.PushLog;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for PushLog rows; writes are deferred Completables and run only when subscribed.
 */
public final class PushLogDao_Impl implements PushLogDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PushLog> __insertionAdapterOfPushLog;

    private final EntityDeletionOrUpdateAdapter<PushLog> __deletionAdapterOfPushLog;

    public PushLogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPushLog = new EntityInsertionAdapter<PushLog>(__db) {
            @Override
            public String createQuery() {
                // Rows are keyed by issueId, so inserting a log with an existing issueId replaces
                // it.
                return "INSERT OR REPLACE INTO `PushLog` (`issueId`,`deviceId`,`deviceToken`,`type`,`receiveAt`,`openAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushLog value) {
                if (value.getIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIssueId());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceId());
                }
                if (value.getDeviceToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceToken());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                // receiveAt and openAt are stored as text, not numbers, so any ordering on them is
                // by string.
                if (value.getReceiveAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getReceiveAt());
                }
                if (value.getOpenAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOpenAt());
                }
            }
        };
        this.__deletionAdapterOfPushLog = new EntityDeletionOrUpdateAdapter<PushLog>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on issueId alone; other fields of the passed log are ignored.
                return "DELETE FROM `PushLog` WHERE `issueId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushLog value) {
                if (value.getIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIssueId());
                }
            }
        };
    }

    @Override
    public Completable insert(final PushLog log) {
        // Nothing touches the database until the Completable is subscribed, and each subscription
        // repeats the insert.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPushLog.insert(log);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final PushLog... logs) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All given logs are deleted in one transaction, so either every delete
                    // applies or none does; an empty array changes nothing.
                    __deletionAdapterOfPushLog.handleMultiple(logs);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<PushLog>> getAll() {
        final String _sql = "SELECT * FROM PushLog";
        // The query is acquired once, outside the callable, and reused by each subscription until
        // finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<PushLog>>() {
            @Override
            public List<PushLog> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfReceiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveAt");
                    final int _cursorIndexOfOpenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openAt");
                    final List<PushLog> _result = new ArrayList<PushLog>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PushLog _item;
                        final String _tmpIssueId;
                        _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
                        final String _tmpDeviceId;
                        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        final String _tmpDeviceToken;
                        _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpReceiveAt;
                        _tmpReceiveAt = _cursor.getString(_cursorIndexOfReceiveAt);
                        final String _tmpOpenAt;
                        _tmpOpenAt = _cursor.getString(_cursorIndexOfOpenAt);
                        _item = new PushLog(_tmpIssueId,_tmpDeviceId,_tmpDeviceToken,_tmpType,_tmpReceiveAt,_tmpOpenAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
