package com.naver.vapp.shared.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.vapp.shared.database.model.ChannelNotice;

import java.util.ArrayList;
import java.util.List;

public final class ChannelNoticeDao_Impl implements ChannelNoticeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ChannelNotice> insertionAdapter;

    public ChannelNoticeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChannelNotice>(database) {
            @Override
            public String createQuery() {
                // REPLACE means inserting an existing notice URL overwrites its confirm date
                // rather than failing.
                return "INSERT OR REPLACE INTO `ChannelNotice` (`noticeUrl`,`userConfirmDate`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChannelNotice value) {
                // Room binds are 1-based and a null URL must be bound explicitly as SQL NULL.
                if (value.noticeUrl == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.noticeUrl);
                }
                stmt.bindLong(2, value.userConfirmDate);
            }
        };
    }

    @Override
    public long insertNotice(final ChannelNotice notice) {
        // Blocking call; asserts it is not run inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned value is the SQLite row id of the inserted or replacing row, not the
            // confirm date.
            long _result = insertionAdapter.insertAndReturnId(notice);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long getUserConfirmDateByNoticeUrl(final String noticeUrl) {
        final String _sql = "Select userConfirmDate from ChannelNotice where noticeUrl = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A NULL bound here never matches, because "noticeUrl = NULL" is never true in SQL.
        if (noticeUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, noticeUrl);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // Only the first matching row is read; an absent row yields 0L.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }else {
                _result = 0L;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChannelNotice> getAllNotices() {
        final String _sql = "Select * from ChannelNotice";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfNoticeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeUrl");
            final int _cursorIndexOfUserConfirmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmDate");
            // Presizing with the cursor count avoids regrowth; an empty table gives an empty list,
            // not null.
            final List<ChannelNotice> _result = new ArrayList<ChannelNotice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChannelNotice _item;
                final String _tmpNoticeUrl;
                _tmpNoticeUrl = _cursor.getString(_cursorIndexOfNoticeUrl);
                final long _tmpUserConfirmDate;
                _tmpUserConfirmDate = _cursor.getLong(_cursorIndexOfUserConfirmDate);
                _item = new ChannelNotice(_tmpNoticeUrl,_tmpUserConfirmDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
