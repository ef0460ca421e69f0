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

import com.naver.vapp.shared.database.model.ChatCelebFilter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Room DAO whose Rx methods do no work until subscribed.
 */
public final class ChatCelebFilterDao_Impl implements ChatCelebFilterDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ChatCelebFilter> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ChatCelebFilterDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatCelebFilter>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatCelebFilter` (`objectId`,`enabled`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatCelebFilter value) {
        if (value.getObjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectId());
        }
        final int _tmp;
        // SQLite has no boolean type, so enabled is stored as 1 or 0 and read back with "!= 0".
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatCelebFilter";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ChatCelebFilter chatCelebFilter) {
    // The write runs on whichever scheduler subscribes; the transaction makes it all-or-nothing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(chatCelebFilter);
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
        // The shared DELETE statement is acquired before the transaction and always released
        // afterwards so it can be reused.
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
  public Single<ChatCelebFilter> findByObjectId(final String objectId) {
    final String _sql = "SELECT * FROM ChatCelebFilter WHERE `objectId` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    // Binding happens once at call time; each subscription reruns the same bound statement.
    return RxRoom.createSingle(new Callable<ChatCelebFilter>() {
      @Override
      public ChatCelebFilter call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final ChatCelebFilter _result;
          if(_cursor.moveToFirst()) {
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            _result = new ChatCelebFilter(_tmpObjectId,_tmpEnabled);
          }else {
            // A missing row is turned into an EmptyResultSetException, so the Single errors
            // instead of emitting null.
            _result = null;
          }
          if (_result!= null) {
            return _result;
          } else {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when this callable is garbage collected, so it
      // is held for the Single's whole lifetime.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
