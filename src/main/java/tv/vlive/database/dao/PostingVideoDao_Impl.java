package tv.vlive.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.database.model.PostingVideoModel;

/**
 * Room implementation of PostingVideoDao; each write runs in its own transaction and every query
 * blocks the caller.
 */
public final class PostingVideoDao_Impl implements PostingVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostingVideoModel> __insertionAdapterOfPostingVideoModel;

  /**
   * Shared statements are compiled once and reused, so each acquire must be paired with a release
   * in a finally block.
   */
  private final SharedSQLiteStatement __updateProgressStatement;

  private final SharedSQLiteStatement __updateCompleteFilePath1Statement;

  private final SharedSQLiteStatement __updateCompleteFilePath2Statement;

  private final SharedSQLiteStatement __deleteByIdStatement;

  private final SharedSQLiteStatement __deleteAllStatement;

  public PostingVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostingVideoModel = new EntityInsertionAdapter<PostingVideoModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes inserting an existing primary key fail instead of replacing the row.
        return "INSERT OR ABORT INTO `PostingVideo` (`id`,`userId`,`channelSeq`,`token`,`expireTime`,`chunkIndex`,`sessionKey`,`server`,`percent`,`currentFilePath`,`completeFilePath1`,`completeFilePath2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostingVideoModel value) {
        // Bind indexes 1 to 12 follow the column list in the insert SQL; adding a column means
        // shifting every later index.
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
        // Numeric columns are always bound, so a model field that was never set is stored as 0,
        // not NULL.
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
    this.__updateProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves percent, token and the complete paths untouched; only the resume state of an
        // upload changes.
        final String _query = "UPDATE PostingVideo SET currentFilePath = ?, chunkIndex = ?, sessionKey = ?, server= ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateCompleteFilePath1Statement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PostingVideo SET completeFilePath1 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateCompleteFilePath2Statement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PostingVideo SET completeFilePath2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostingVideo WHERE id = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostingVideo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PostingVideoModel videoModel) {
    // Throws if called from inside a suspending transaction, where blocking Room calls are not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostingVideoModel.insert(videoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCompleteFilePath1(int id, String completeFilePath) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins; the statement is held until the finally block
    // releases it.
    final SupportSQLiteStatement _stmt = __updateCompleteFilePath1Statement.acquire();
    int _argIndex = 1;
    if (completeFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, completeFilePath);
    }
    // Argument 2 is the WHERE id; an id with no row updates nothing and raises no error.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCompleteFilePath1Statement.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row for every user, not just the current one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<PostingVideoModel> getAll() {
    final String _sql = "SELECT `PostingVideo`.`id` AS `id`, `PostingVideo`.`userId` AS `userId`, `PostingVideo`.`channelSeq` AS `channelSeq`, `PostingVideo`.`token` AS `token`, `PostingVideo`.`expireTime` AS `expireTime`, `PostingVideo`.`chunkIndex` AS `chunkIndex`, `PostingVideo`.`sessionKey` AS `sessionKey`, `PostingVideo`.`server` AS `server`, `PostingVideo`.`percent` AS `percent`, `PostingVideo`.`currentFilePath` AS `currentFilePath`, `PostingVideo`.`completeFilePath1` AS `completeFilePath1`, `PostingVideo`.`completeFilePath2` AS `completeFilePath2` FROM PostingVideo";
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
      // An empty table yields an empty list, never null.
      final List<PostingVideoModel> _result = new ArrayList<PostingVideoModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostingVideoModel _item;
        final int _tmpId;
        // id, channelSeq, chunkIndex and percent are read as int, so stored values beyond the int
        // range would be truncated.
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

  /**
   * videoId is bound last because it fills the WHERE placeholder that ends the UPDATE.
   */
  @Override
  public void updateSession(int videoId, String currentFilePath, int chunkIndex, String sessionKey,
      String server) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateProgressStatement.acquire();
    // Null arguments are stored as SQL NULL rather than skipped, so passing null clears the
    // column.
    int _argIndex = 1;
    if (currentFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentFilePath);
    }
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
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateProgressStatement.release(_stmt);
    }
  }

  @Override
  public PostingVideoModel findById(int id) {
    // The == is SQLite's equality operator, same as =.
    final String _sql = "SELECT `PostingVideo`.`id` AS `id`, `PostingVideo`.`userId` AS `userId`, `PostingVideo`.`channelSeq` AS `channelSeq`, `PostingVideo`.`token` AS `token`, `PostingVideo`.`expireTime` AS `expireTime`, `PostingVideo`.`chunkIndex` AS `chunkIndex`, `PostingVideo`.`sessionKey` AS `sessionKey`, `PostingVideo`.`server` AS `server`, `PostingVideo`.`percent` AS `percent`, `PostingVideo`.`currentFilePath` AS `currentFilePath`, `PostingVideo`.`completeFilePath1` AS `completeFilePath1`, `PostingVideo`.`completeFilePath2` AS `completeFilePath2` FROM PostingVideo WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      // Only the first row is read; no match returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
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
        _result = new PostingVideoModel(_tmpId,_tmpUserId,_tmpChannelSeq,_tmpToken,_tmpExpireTime,_tmpChunkIndex,_tmpSessionKey,_tmpServer,_tmpPercent,_tmpCurrentFilePath,_tmpCompleteFilePath1,_tmpCompleteFilePath2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCompleteFilePath2(int id, String completeFilePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateCompleteFilePath2Statement.acquire();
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
      __updateCompleteFilePath2Statement.release(_stmt);
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that doesn't exist is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public List<PostingVideoModel> findByUserId(String userId) {
    final String _sql = "SELECT `PostingVideo`.`id` AS `id`, `PostingVideo`.`userId` AS `userId`, `PostingVideo`.`channelSeq` AS `channelSeq`, `PostingVideo`.`token` AS `token`, `PostingVideo`.`expireTime` AS `expireTime`, `PostingVideo`.`chunkIndex` AS `chunkIndex`, `PostingVideo`.`sessionKey` AS `sessionKey`, `PostingVideo`.`server` AS `server`, `PostingVideo`.`percent` AS `percent`, `PostingVideo`.`currentFilePath` AS `currentFilePath`, `PostingVideo`.`completeFilePath1` AS `completeFilePath1`, `PostingVideo`.`completeFilePath2` AS `completeFilePath2` FROM PostingVideo WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here matches no rows, because "userId = NULL" is never true in SQL.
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
      final List<PostingVideoModel> _result = new ArrayList<PostingVideoModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
