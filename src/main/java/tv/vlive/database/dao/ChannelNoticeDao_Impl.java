package tv.vlive.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.database.model.ChannelNotice;

/**
 * Room implementation of ChannelNoticeDao; every call runs synchronously on the calling thread.
 */
public final class ChannelNoticeDao_Impl implements ChannelNoticeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelNotice> __insertionAdapterOfChannelNotice;

  public ChannelNoticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room prepares the insert SQL once, so the column order must match the indexes bound below.
    this.__insertionAdapterOfChannelNotice = new EntityInsertionAdapter<ChannelNotice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert for the same noticeUrl overwrite the stored confirm
        // date.
        return "INSERT OR REPLACE INTO `ChannelNotice` (`noticeUrl`,`userConfirmDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelNotice value) {
        // The model's channelId field fills the noticeUrl column and timestamp fills
        // userConfirmDate, so a field rename must keep this mapping.
        if (value.channelId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.channelId);
        }
        stmt.bindLong(2, value.timestamp);
      }
    };
  }

  @Override
  public long insertNotice(final ChannelNotice channelNotice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row.
      long _result = __insertionAdapterOfChannelNotice.insertAndReturnId(channelNotice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChannelNotice> getAllNotices() {
    final String _sql = "Select `ChannelNotice`.`noticeUrl` AS `noticeUrl`, `ChannelNotice`.`userConfirmDate` AS `userConfirmDate` from ChannelNotice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The last argument passes no cancellation signal, so the query can't be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeUrl");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmDate");
      // Sized from the cursor count; an empty table yields an empty list, never null.
      final List<ChannelNotice> _result = new ArrayList<ChannelNotice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelNotice _item;
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new ChannelNotice(_tmpChannelId,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool; both run even
      // if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findUserConfirmDate(String noticeUrl) {
    final String _sql = "Select userConfirmDate from ChannelNotice where noticeUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noticeUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noticeUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // With no matching row the method yields 0 rather than throwing.
      if(_cursor.moveToFirst()) {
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
