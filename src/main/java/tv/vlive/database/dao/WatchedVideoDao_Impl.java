package tv.vlive.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.vlive.database.model.WatchedVideo;

/**
 * Room implementation of WatchedVideoDao.
 */
@SuppressWarnings("unchecked")
public final class WatchedVideoDao_Impl implements WatchedVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WatchedVideo> __insertionAdapterOfWatchedVideo;

  public WatchedVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchedVideo = new EntityInsertionAdapter<WatchedVideo>(__db) {
      @Override
      public String createQuery() {
        // Bind order follows this column list: videoId to videoSeq, watchedAt to position,
        // watchedTime to duration, progress to channelSeq, and finished to ended.
        return "INSERT OR REPLACE INTO `WatchedVideo` (`videoSeq`,`position`,`duration`,`channelSeq`,`ended`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchedVideo value) {
        stmt.bindLong(1, value.videoId);
        stmt.bindLong(2, value.watchedAt);
        stmt.bindLong(3, value.watchedTime);
        stmt.bindLong(4, value.progress);
        final int _tmp;
        // SQLite has no boolean type, so finished is stored as 1 or 0. Reads treat any nonzero
        // value as true.
        _tmp = value.finished ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
  }

  @Override
  public long[] insertAll(List<WatchedVideo> videos) {
    // Blocking call. It throws if made inside a suspending transaction rather than risk
    // deadlocking it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction. If one insert throws, every earlier insert in the
      // batch is rolled back. An empty list returns an empty array.
      long[] _result = __insertionAdapterOfWatchedVideo.insertAndReturnIdsArray(videos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(WatchedVideo video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWatchedVideo.insertAndReturnId(video);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WatchedVideo> getAll() {
    // Reads columns by alias, so each cursor index must pair with the constructor argument of the
    // same position.
    final String _sql = "Select `WatchedVideo`.`videoSeq` AS `videoSeq`, `WatchedVideo`.`position` AS `position`, `WatchedVideo`.`duration` AS `duration`, `WatchedVideo`.`channelSeq` AS `channelSeq`, `WatchedVideo`.`ended` AS `ended` from WatchedVideo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSeq");
      final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWatchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
      final List<WatchedVideo> _result = new ArrayList<WatchedVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchedVideo _item;
        final int _tmpVideoId;
        // videoSeq and channelSeq are read as int. Stored values beyond the int range would be
        // truncated.
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final long _tmpWatchedAt;
        _tmpWatchedAt = _cursor.getLong(_cursorIndexOfWatchedAt);
        final long _tmpWatchedTime;
        _tmpWatchedTime = _cursor.getLong(_cursorIndexOfWatchedTime);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        // Constructor arguments follow the positional mapping used by the insert binder, so data
        // written by insert reads back into the same fields.
        _item = new WatchedVideo(_tmpVideoId,_tmpWatchedAt,_tmpWatchedTime,_tmpProgress,_tmpFinished);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WatchedVideo getByVideoSeq(int videoSeq) {
    final String _sql = "Select `WatchedVideo`.`videoSeq` AS `videoSeq`, `WatchedVideo`.`position` AS `position`, `WatchedVideo`.`duration` AS `duration`, `WatchedVideo`.`channelSeq` AS `channelSeq`, `WatchedVideo`.`ended` AS `ended` from WatchedVideo where videoSeq = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoSeq);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSeq");
      final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWatchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
      final WatchedVideo _result;
      // Only the first matching row is used.
      if(_cursor.moveToFirst()) {
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final long _tmpWatchedAt;
        _tmpWatchedAt = _cursor.getLong(_cursorIndexOfWatchedAt);
        final long _tmpWatchedTime;
        _tmpWatchedTime = _cursor.getLong(_cursorIndexOfWatchedTime);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        _result = new WatchedVideo(_tmpVideoId,_tmpWatchedAt,_tmpWatchedTime,_tmpProgress,_tmpFinished);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The bound query is captured by the flowable and reused on every re-query the table triggers.
   */
  @Override
  public Flowable<WatchedVideo> observeByVideoSeq(int videoSeq) {
    final String _sql = "Select `WatchedVideo`.`videoSeq` AS `videoSeq`, `WatchedVideo`.`position` AS `position`, `WatchedVideo`.`duration` AS `duration`, `WatchedVideo`.`channelSeq` AS `channelSeq`, `WatchedVideo`.`ended` AS `ended` from WatchedVideo where videoSeq = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoSeq);
    final String[] _tableNames = new String[] {"WatchedVideo"};
    // The false argument means the query runs outside a transaction. Room is observed only for the
    // WatchedVideo table.
    return RxRoom.createFlowable(__db, false, _tableNames, new Callable<WatchedVideo>() {
      @Override
      public WatchedVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSeq");
          final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWatchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSeq");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
          final WatchedVideo _result;
          if(_cursor.moveToFirst()) {
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            final long _tmpWatchedAt;
            _tmpWatchedAt = _cursor.getLong(_cursorIndexOfWatchedAt);
            final long _tmpWatchedTime;
            _tmpWatchedTime = _cursor.getLong(_cursorIndexOfWatchedTime);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final boolean _tmpFinished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFinished);
            _tmpFinished = _tmp != 0;
            _result = new WatchedVideo(_tmpVideoId,_tmpWatchedAt,_tmpWatchedTime,_tmpProgress,_tmpFinished);
          } else {
            // On the Room versions that reject null emissions, a missing row produces no item
            // instead of null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is garbage collected, because the Flowable
      // re-runs it for as long as it is observed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getPositionByVideoSeq(int videoSeq) {
    final String _sql = "Select position from WatchedVideo where videoSeq = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoSeq);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is position, the only selected column.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
