package com.naver.vapp.shared.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.vapp.shared.database.model.PlaybackNotice;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PlaybackNoticeDao_Impl implements PlaybackNoticeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PlaybackNotice> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public PlaybackNoticeDao_Impl(RoomDatabase database) {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<PlaybackNotice>(database) {
            @Override
            public String createQuery() {
                // The id is sent through nullif(?, 0), so an id of 0 is stored as NULL and SQLite
                // assigns a new rowid; any other id replaces the row that already has it.
                return "INSERT OR REPLACE INTO `PlaybackNotice` (`id`,`seq`,`label`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaybackNotice value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSeq());
                if (value.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabel());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM PlaybackNotice";
                return query;
            }
        };
    }

    @Override
    public Completable insert(final PlaybackNotice value) {
        // Nothing is written until the Completable is subscribed, and each subscription inserts
        // again. A failure rolls back the transaction and reaches the subscriber as onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(value);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired before the transaction begins. It is released
                // in the finally block after endTransaction, so it goes back to the pool even if
                // the delete throws.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public Single<PlaybackNotice> findBySeq(final int seq) {
        final String _sql = "SELECT * FROM PlaybackNotice WHERE `seq` == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, seq);
        return RxRoom.createSingle(new Callable<PlaybackNotice>() {
            @Override
            public PlaybackNotice call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final PlaybackNotice _result;
                    // Only the first matching row is read. If several notices share a seq, the
                    // others are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpSeq;
                        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
                        final String _tmpLabel;
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        _result = new PlaybackNotice(_tmpSeq,_tmpLabel);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // An empty result is an error, not a null value. The Single fails with
                        // EmptyResultSetException, so callers must handle onError to treat "no
                        // notice for this seq" as a normal outcome.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the callable is finalized, not after each
                // run. This is because RxRoom may run the callable again on each subscription, and
                // every run needs the bound statement.
                _statement.release();
            }
        });
    }
}
