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

import com.naver.vapp.shared.database.model.ChatNotice;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class ChatNoticeDao_Impl implements ChatNoticeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ChatNotice> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ChatNoticeDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatNotice>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites any row that collides on a key, including neverShow and commentNo.
        return "INSERT OR REPLACE INTO `ChatNotice` (`objectId`,`profileId`,`commentNo`,`neverShow`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatNotice value) {
        if (value.getObjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        // commentNo is a nullable Long; null is kept as SQL NULL instead of being read back as 0.
        if (value.getCommentNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCommentNo());
        }
        final int _tmp;
        // neverShow is stored as 1 for true and 0 for false.
        _tmp = value.getNeverShow() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatNotice";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ChatNotice chatNotice) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(chatNotice);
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
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<ChatNotice> findByObjectIdAndProfileId(final String objectId,
      final String profileId) {
    // Both values must match; a null argument never matches because "== NULL" is never true.
    final String _sql = "SELECT * FROM ChatNotice WHERE `objectId` == ? AND `profileId` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    // Arguments are bound in placeholder order: 1 is objectId, 2 is profileId.
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    return RxRoom.createSingle(new Callable<ChatNotice>() {
      @Override
      public ChatNotice call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfCommentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNo");
          final int _cursorIndexOfNeverShow = CursorUtil.getColumnIndexOrThrow(_cursor, "neverShow");
          final ChatNotice _result;
          if(_cursor.moveToFirst()) {
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpProfileId;
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            final Long _tmpCommentNo;
            // isNull is checked first because getLong would return 0 for NULL and lose the
            // distinction.
            if (_cursor.isNull(_cursorIndexOfCommentNo)) {
              _tmpCommentNo = null;
            } else {
              _tmpCommentNo = _cursor.getLong(_cursorIndexOfCommentNo);
            }
            final boolean _tmpNeverShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNeverShow);
            _tmpNeverShow = _tmp != 0;
            _result = new ChatNotice(_tmpObjectId,_tmpProfileId,_tmpCommentNo,_tmpNeverShow);
          }else {
            _result = null;
          }
          if (_result!= null) {
            return _result;
          } else {
            // An empty result errors the Single; callers must handle EmptyResultSetException
            // rather than a null value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only on garbage collection, so it stays bound between
      // subscriptions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
