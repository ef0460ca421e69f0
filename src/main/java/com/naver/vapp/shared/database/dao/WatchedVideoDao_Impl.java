package com.naver.vapp.shared.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.vapp.shared.database.model.WatchedVideo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for WatchedVideo rows; videoSeq identifies a row, and a repeated videoSeq replaces the
 * older row.
 */
public final class WatchedVideoDao_Impl implements WatchedVideoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WatchedVideo> __insertionAdapterOfWatchedVideo;

    public WatchedVideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchedVideo = new EntityInsertionAdapter<WatchedVideo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WatchedVideo` (`videoSeq`,`position`,`duration`,`channelSeq`,`ended`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WatchedVideo value) {
                stmt.bindLong(1, value.videoSeq);
                stmt.bindLong(2, value.position);
                stmt.bindLong(3, value.duration);
                stmt.bindLong(4, value.channelSeq);
                final int _tmp;
                // SQLite has no boolean type, so ended is stored as 1 or 0 and read back as any
                // nonzero value meaning true.
                _tmp = value.ended ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
    }

    @Override
    public long[] insertAll(final List<WatchedVideo> watchHistories) {
        __db.assertNotSuspendingTransaction();
        long[] _result;
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure partway leaves no rows
            // from it; the array holds one rowid per item in list order.
            _result = __insertionAdapterOfWatchedVideo.insertAndReturnIdsArray(watchHistories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public List<WatchedVideo> getAll() {
        final String _sql = "Select * from WatchedVideo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVideoSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSeq");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChannelSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
            final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
            final List<WatchedVideo> _result = new ArrayList<WatchedVideo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WatchedVideo _item;
                final long _tmpVideoSeq;
                _tmpVideoSeq = _cursor.getLong(_cursorIndexOfVideoSeq);
                final long _tmpPosition;
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final long _tmpChannelSeq;
                _tmpChannelSeq = _cursor.getLong(_cursorIndexOfChannelSeq);
                final boolean _tmpEnded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnded);
                _tmpEnded = _tmp != 0;
                _item = new WatchedVideo(_tmpVideoSeq,_tmpPosition,_tmpDuration,_tmpChannelSeq,_tmpEnded);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WatchedVideo getByVideoSeq(final long videoSeq) {
        final String _sql = "Select * from WatchedVideo where videoSeq = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoSeq);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVideoSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSeq");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfChannelSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
            final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
            final WatchedVideo _result;
            if(_cursor.moveToFirst()) {
                final long _tmpVideoSeq;
                _tmpVideoSeq = _cursor.getLong(_cursorIndexOfVideoSeq);
                final long _tmpPosition;
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final long _tmpChannelSeq;
                _tmpChannelSeq = _cursor.getLong(_cursorIndexOfChannelSeq);
                final boolean _tmpEnded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnded);
                _tmpEnded = _tmp != 0;
                _result = new WatchedVideo(_tmpVideoSeq,_tmpPosition,_tmpDuration,_tmpChannelSeq,_tmpEnded);
            } else {
                // Null signals that no progress is stored for this videoSeq.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final WatchedVideo watchedVideo) {
        __db.assertNotSuspendingTransaction();
        long _result;
        __db.beginTransaction();
        try {
            // An existing row with the same videoSeq is overwritten, so saving progress twice
            // keeps only the latest position.
            _result = __insertionAdapterOfWatchedVideo.insertAndReturnId(watchedVideo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public Flowable<WatchedVideo> observeByVideoSeq(final long videoSeq) {
        final String _sql = "Select * from WatchedVideo where videoSeq = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoSeq);
        // Re-runs the query whenever WatchedVideo is written; RxJava forbids null items, so a
        // missing row gives no emission rather than a null one.
        return RxRoom.createFlowable(__db, false, new String[]{"WatchedVideo"}, new Callable<WatchedVideo>() {
            @Override
            public WatchedVideo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfVideoSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSeq");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfChannelSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
                    final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
                    final WatchedVideo _result;
                    if(_cursor.moveToFirst()) {
                        final long _tmpVideoSeq;
                        _tmpVideoSeq = _cursor.getLong(_cursorIndexOfVideoSeq);
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpChannelSeq;
                        _tmpChannelSeq = _cursor.getLong(_cursorIndexOfChannelSeq);
                        final boolean _tmpEnded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnded);
                        _tmpEnded = _tmp != 0;
                        _result = new WatchedVideo(_tmpVideoSeq,_tmpPosition,_tmpDuration,_tmpChannelSeq,_tmpEnded);
                    } else {
                        _result = null;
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

    @Override
    public long getPosition(final long videoSeq) {
        final String _sql = "Select position from WatchedVideo where videoSeq = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoSeq);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                // Missing videoSeq gives position 0, so playback from the start is
                // indistinguishable from no record.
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
