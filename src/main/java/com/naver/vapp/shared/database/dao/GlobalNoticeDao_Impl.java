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

import com.naver.vapp.shared.database.model.GlobalNotice;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class GlobalNoticeDao_Impl implements GlobalNoticeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<GlobalNotice> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public GlobalNoticeDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<GlobalNotice>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; a nonzero id
        // replaces that row.
        return "INSERT OR REPLACE INTO `GlobalNotice` (`id`,`noticeId`,`title`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalNotice value) {
        // An unset id of 0 is bound as is and becomes NULL in the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getNoticeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNoticeId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GlobalNotice";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final GlobalNotice globalNotice) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(globalNotice);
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
  public Single<GlobalNotice> findByNoticeId(final String noticeId) {
    // Only the first matching row is used if several share a noticeId.
    final String _sql = "SELECT * FROM GlobalNotice WHERE `noticeId` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noticeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noticeId);
    }
    return RxRoom.createSingle(new Callable<GlobalNotice>() {
      @Override
      public GlobalNotice call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final GlobalNotice _result;
          if(_cursor.moveToFirst()) {
            final String _tmpNoticeId;
            _tmpNoticeId = _cursor.getString(_cursorIndexOfNoticeId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // The constructor takes no id, so id is set afterwards from the cursor.
            _result = new GlobalNotice(_tmpNoticeId,_tmpTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          }else {
            _result = null;
          }
          if (_result!= null) {
            return _result;
          } else {
            // No matching notice makes the Single fail with EmptyResultSetException.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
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
