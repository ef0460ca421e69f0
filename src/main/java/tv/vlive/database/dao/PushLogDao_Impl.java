package tv.vlive.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.vlive.database.model.PushLog;

/**
 * Room DAO for PushLog. Reads return Single and writes return Completable. Nothing runs until a
 * subscriber subscribes.
 */
@SuppressWarnings("unchecked")
public final class PushLogDao_Impl implements PushLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushLog> __insertionAdapterOfPushLog;

  private final EntityDeletionOrUpdateAdapter<PushLog> __deletionAdapterOfPushLog;

  public PushLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushLog = new EntityInsertionAdapter<PushLog>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a log whose key collides with an existing row replaces it instead of
        // failing.
        return "INSERT OR REPLACE INTO `PushLog` (`issueId`,`deviceId`,`deviceToken`,`type`,`receiveAt`,`openAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushLog value) {
        // Every column is a nullable string, including both timestamps, so nulls are bound
        // explicitly rather than passed to bindString.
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
        // Delete matches on issueId only. A log with a null issueId binds NULL, and "= NULL"
        // matches no row.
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

  /**
   * The query object is acquired once and shared by every subscription to the returned Single.
   */
  @Override
  public Single<List<PushLog>> getAll() {
    final String _sql = "SELECT `PushLog`.`issueId` AS `issueId`, `PushLog`.`deviceId` AS `deviceId`, `PushLog`.`deviceToken` AS `deviceToken`, `PushLog`.`type` AS `type`, `PushLog`.`receiveAt` AS `receiveAt`, `PushLog`.`openAt` AS `openAt` FROM PushLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription, on the scheduler the caller subscribes on. An empty
    // table yields an empty list, not an error.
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
          // Only the cursor is closed here. The statement must outlive the callable because the
          // Single can be subscribed again.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, since the
      // Single may be re-subscribed at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The insert happens on subscription, not on call. Dropping the Completable without subscribing
   * writes nothing.
   */
  @Override
  public Completable insert(final PushLog log) {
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

  /**
   * All logs are deleted in one transaction. If any row fails, none are removed. An empty array
   * commits an empty transaction.
   */
  @Override
  public Completable delete(final PushLog... logs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each log's issueId is bound in turn to the same delete statement.
          __deletionAdapterOfPushLog.handleMultiple(logs);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
