package com.naver.vapp.shared.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.vapp.shared.database.model.PostingVideoModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PostingVideoDao_Impl implements PostingVideoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PostingVideoModel> __insertionAdapterOfPostingVideoModel;

    /**
     * Runs the four-column session update from updateSession. The _1 and _2 statements below each
     * set a single completeFilePath column.
     */
    private final SharedSQLiteStatement __updateAdapterOfPostingVideoModel;

    private final SharedSQLiteStatement __updateAdapterOfPostingVideoModel_1;

    private final SharedSQLiteStatement __updateAdapterOfPostingVideoModel_2;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public PostingVideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPostingVideoModel = new EntityInsertionAdapter<PostingVideoModel>(__db) {
            @Override
            public String createQuery() {
                // ABORT means inserting an id that already exists throws a constraint exception
                // and rolls back the transaction. This differs from the REPLACE used for
                // PlaybackNotice, so callers must update existing rows, not insert them again.
                return "INSERT OR ABORT INTO `PostingVideo` (`id`,`userId`,`channelSeq`,`token`,`expireTime`,`chunkIndex`,`sessionKey`,`server`,`percent`,`currentFilePath`,`completeFilePath1`,`completeFilePath2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostingVideoModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                stmt.bindLong(3, value.getChannelSeq());
                if (value.getToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getToken());
                }
                stmt.bindLong(5, value.getExpireTime());
                stmt.bindLong(6, value.getChunkIndex());
                if (value.getSessionKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSessionKey());
                }
                if (value.getServer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getServer());
                }
                stmt.bindLong(9, value.getPercent());
                if (value.getCurrentFilePath() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCurrentFilePath());
                }
                if (value.getCompleteFilePath1() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCompleteFilePath1());
                }
                if (value.getCompleteFilePath2() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCompleteFilePath2());
                }
            }
        };
        this.__updateAdapterOfPostingVideoModel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "UPDATE PostingVideo SET currentFilePath = ?, chunkIndex = ?, sessionKey = ?, server= ? WHERE id = ?";
                return query;
            }
        };
        this.__updateAdapterOfPostingVideoModel_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "UPDATE PostingVideo SET completeFilePath1 = ? WHERE id = ?";
                return query;
            }
        };
        this.__updateAdapterOfPostingVideoModel_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "UPDATE PostingVideo SET completeFilePath2 = ? WHERE id = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM PostingVideo WHERE id = ?";
                return query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM PostingVideo";
                return query;
            }
        };
    }

    @Override
    public void insert(PostingVideoModel postingVideo) {
        // Room throws here if the call comes from inside a coroutine-suspending transaction,
        // because this blocking DAO would otherwise run on the wrong connection.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPostingVideoModel.insert(postingVideo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateCompleteFilePath1(int id, String completeFilePath) {
        __db.assertNotSuspendingTransaction();
        // Shared statements are pooled and reused. Every value must be bound again before each
        // execution, and the statement must be released in the finally block, or later callers
        // reuse or block on it.
        SupportSQLiteStatement _stmt = __updateAdapterOfPostingVideoModel_1.acquire();
        int _argIndex = 1;
        if (completeFilePath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, completeFilePath);
        }
        // Parameter numbers follow the order of the ? marks in the SQL: the path comes first and
        // the id last. Reordering the SQL means renumbering these binds.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // If no row has this id, nothing is updated and no error is raised. The affected-row
            // count is discarded, so the caller cannot tell a match from no match.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAdapterOfPostingVideoModel_1.release(_stmt);
        }
    }

    @Override
    public void updateCompleteFilePath2(int id, String completeFilePath) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __updateAdapterOfPostingVideoModel_2.acquire();
        int _argIndex = 1;
        if (completeFilePath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, completeFilePath);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAdapterOfPostingVideoModel_2.release(_stmt);
        }
    }

    /**
     * Updates currentFilePath, chunkIndex, sessionKey and server together in one statement, so a
     * reader never sees a partly advanced upload session. Null strings clear their columns.
     */
    @Override
    public void updateSession(int id, String currentFilePath, int chunkIndex, String sessionKey,
        String server) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __updateAdapterOfPostingVideoModel.acquire();
        int _argIndex = 1;
        if (currentFilePath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, currentFilePath);
        }
        // The bind numbers 1–5 must match the SET and WHERE order in the SQL: currentFilePath,
        // chunkIndex, sessionKey, server, then id.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chunkIndex);
        _argIndex = 3;
        if (sessionKey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionKey);
        }
        _argIndex = 4;
        if (server == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, server);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAdapterOfPostingVideoModel.release(_stmt);
        }
    }

    @Override
    public void deleteById(int id) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Deleting an id that does not exist removes no rows and is silently accepted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Removes every PostingVideo row in one transaction. Running it on an empty table does
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public PostingVideoModel findById(int imageId) {
        final String _sql = "SELECT * FROM PostingVideo WHERE id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, imageId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfChannelSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfChunkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkIndex");
            final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
            final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
            final int _cursorIndexOfCurrentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFilePath");
            final int _cursorIndexOfCompleteFilePath1 = CursorUtil.getColumnIndexOrThrow(_cursor, "completeFilePath1");
            final int _cursorIndexOfCompleteFilePath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "completeFilePath2");
            final PostingVideoModel _result;
            // Only the first matching row is used. Because id is the key, there is at most one
            // row.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final int _tmpChannelSeq;
                _tmpChannelSeq = _cursor.getInt(_cursorIndexOfChannelSeq);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final long _tmpExpireTime;
                // expireTime is read as a long so values beyond the int range are kept. The other
                // numeric columns are read as int and would be truncated if they held larger
                // values.
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final int _tmpChunkIndex;
                _tmpChunkIndex = _cursor.getInt(_cursorIndexOfChunkIndex);
                final String _tmpSessionKey;
                _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
                final String _tmpServer;
                _tmpServer = _cursor.getString(_cursorIndexOfServer);
                final int _tmpPercent;
                _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                final String _tmpCurrentFilePath;
                _tmpCurrentFilePath = _cursor.getString(_cursorIndexOfCurrentFilePath);
                final String _tmpCompleteFilePath1;
                _tmpCompleteFilePath1 = _cursor.getString(_cursorIndexOfCompleteFilePath1);
                final String _tmpCompleteFilePath2;
                _tmpCompleteFilePath2 = _cursor.getString(_cursorIndexOfCompleteFilePath2);
                _result = new PostingVideoModel(_tmpId,_tmpUserId,_tmpChannelSeq,_tmpToken,_tmpExpireTime,_tmpChunkIndex,_tmpSessionKey,_tmpServer,_tmpPercent,_tmpCurrentFilePath,_tmpCompleteFilePath1,_tmpCompleteFilePath2);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the pooled query is released, and both happen in finally
            // so an exception while mapping rows does not leak them.
            _statement.release();
        }
    }

    @Override
    public List<PostingVideoModel> findByUserId(String userId) {
        final String _sql = "SELECT * FROM PostingVideo WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding null makes the query "userId = NULL", which matches no rows in SQL. A null
        // userId therefore always returns an empty list, not the rows whose userId is null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfChannelSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfChunkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkIndex");
            final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
            final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
            final int _cursorIndexOfCurrentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFilePath");
            final int _cursorIndexOfCompleteFilePath1 = CursorUtil.getColumnIndexOrThrow(_cursor, "completeFilePath1");
            final int _cursorIndexOfCompleteFilePath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "completeFilePath2");
            // The list is sized from the cursor's row count up front. When nothing matches, an
            // empty list is returned and never null.
            final List<PostingVideoModel> _result = new ArrayList<PostingVideoModel>(_cursor.getCount());
            // moveToNext starts before the first row, so this loop visits every row exactly once,
            // in whatever order SQLite returns them; there is no ORDER BY.
            while (_cursor.moveToNext()) {
                final PostingVideoModel _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final int _tmpChannelSeq;
                _tmpChannelSeq = _cursor.getInt(_cursorIndexOfChannelSeq);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final int _tmpChunkIndex;
                _tmpChunkIndex = _cursor.getInt(_cursorIndexOfChunkIndex);
                final String _tmpSessionKey;
                _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
                final String _tmpServer;
                _tmpServer = _cursor.getString(_cursorIndexOfServer);
                final int _tmpPercent;
                _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                final String _tmpCurrentFilePath;
                _tmpCurrentFilePath = _cursor.getString(_cursorIndexOfCurrentFilePath);
                final String _tmpCompleteFilePath1;
                _tmpCompleteFilePath1 = _cursor.getString(_cursorIndexOfCompleteFilePath1);
                final String _tmpCompleteFilePath2;
                _tmpCompleteFilePath2 = _cursor.getString(_cursorIndexOfCompleteFilePath2);
                _item = new PostingVideoModel(_tmpId,_tmpUserId,_tmpChannelSeq,_tmpToken,_tmpExpireTime,_tmpChunkIndex,_tmpSessionKey,_tmpServer,_tmpPercent,_tmpCurrentFilePath,_tmpCompleteFilePath1,_tmpCompleteFilePath2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PostingVideoModel> getAll() {
        // Loads the whole table into memory at once, with no paging or ordering.
        final String _sql = "SELECT * FROM PostingVideo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfChannelSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfChunkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkIndex");
            final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
            final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
            final int _cursorIndexOfCurrentFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFilePath");
            final int _cursorIndexOfCompleteFilePath1 = CursorUtil.getColumnIndexOrThrow(_cursor, "completeFilePath1");
            final int _cursorIndexOfCompleteFilePath2 = CursorUtil.getColumnIndexOrThrow(_cursor, "completeFilePath2");
            final List<PostingVideoModel> _result = new ArrayList<PostingVideoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PostingVideoModel _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final int _tmpChannelSeq;
                _tmpChannelSeq = _cursor.getInt(_cursorIndexOfChannelSeq);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final int _tmpChunkIndex;
                _tmpChunkIndex = _cursor.getInt(_cursorIndexOfChunkIndex);
                final String _tmpSessionKey;
                _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
                final String _tmpServer;
                _tmpServer = _cursor.getString(_cursorIndexOfServer);
                final int _tmpPercent;
                _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                final String _tmpCurrentFilePath;
                _tmpCurrentFilePath = _cursor.getString(_cursorIndexOfCurrentFilePath);
                final String _tmpCompleteFilePath1;
                _tmpCompleteFilePath1 = _cursor.getString(_cursorIndexOfCompleteFilePath1);
                final String _tmpCompleteFilePath2;
                _tmpCompleteFilePath2 = _cursor.getString(_cursorIndexOfCompleteFilePath2);
                _item = new PostingVideoModel(_tmpId,_tmpUserId,_tmpChannelSeq,_tmpToken,_tmpExpireTime,_tmpChunkIndex,_tmpSessionKey,_tmpServer,_tmpPercent,_tmpCurrentFilePath,_tmpCompleteFilePath1,_tmpCompleteFilePath2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
