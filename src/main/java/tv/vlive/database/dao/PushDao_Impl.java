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

import tv.vlive.database.model.PushEntity;

@SuppressWarnings("unchecked")
public final class PushDao_Impl implements PushDao {
  /**
   * Room database handle shared by every query and statement below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushEntity> __insertionAdapterOfPushEntity;

  /**
   * The shared statement is compiled once and reused. Each acquire must be paired with a release,
   * or later callers get a new statement each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateConfirmTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushEntity = new EntityInsertionAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a pushId of 0 into NULL, so SQLite assigns a new rowid instead of storing
        // id 0. Because of OR REPLACE, a nonzero pushId overwrites the row that already has that
        // id.
        return "INSERT OR REPLACE INTO `PushEntity` (`id`,`serviceType`,`networkType`,`receiveTime`,`message`,`confirmTime`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Bind indexes follow the column list in createQuery by position: title goes to serviceType,
      // body to networkType, sentAt to receiveTime, url to message, createdAt to confirmTime, and
      // category to token. Reordering either side silently swaps data.
      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
        stmt.bindLong(1, value.pushId);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.body == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.body);
        }
        stmt.bindLong(4, value.sentAt);
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        stmt.bindLong(6, value.createdAt);
        if (value.category == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.category);
        }
      }
    };
    this.__preparedStmtOfUpdateConfirmTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PushEntity SET confirmTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertEntity(PushEntity pushEntity) {
    // Throws if called from inside a suspending transaction, so this blocking call cannot deadlock
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite assigned or replaced. When pushId was 0, this is the only
      // way to learn the new id.
      long _result = __insertionAdapterOfPushEntity.insertAndReturnId(pushEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction without setTransactionSuccessful rolls back, so an exception in insert
      // leaves the table unchanged.
      __db.endTransaction();
    }
  }

  /**
   * Returns 0 when no row has this receiveTime, so callers cannot tell "absent" from an id of 0.
   * When several rows match, only the first one the cursor returns is used.
   */
  @Override
  public long findIdByReceiveTime(long receiveTime) {
    final String _sql = "SELECT id FROM PushEntity WHERE receiveTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiveTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The cursor holds at most the rows matching the time. Only column 0, the selected id, is
      // read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both run even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects every column but reads only column 0 of the first row whose confirmTime is 0, as an
   * int. Returns 0 when every row is confirmed or the table is empty.
   */
  @Override
  public int getFirstUnconfirmed() {
    // Without ORDER BY, LIMIT 1 picks whichever unconfirmed row SQLite yields first.
    final String _sql = "SELECT * FROM PushEntity WHERE confirmTime = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Narrowing to int truncates ids above Integer.MAX_VALUE.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Smallest id, or 0 on an empty table. Callers can use it with count() to trim the oldest
   * entries.
   */
  @Override
  public long getOldestId() {
    final String _sql = "SELECT id FROM PushEntity ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns the number of rows changed: 0 if no row has this id, otherwise 1, since id is the key
   * the insert replaces on.
   */
  @Override
  public int updateConfirmTime(long id, long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConfirmTime.acquire();
    // Parameter 1 is the SET value and parameter 2 is the WHERE id. This matches the order in the
    // query, not the order of the method arguments.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so the shared statement is back in
      // the pool even when executeUpdateDelete throws.
      __preparedStmtOfUpdateConfirmTime.release(_stmt);
    }
  }

  @Override
  public long count() {
    // COUNT(*) always yields exactly one row, so the 0L branch is only a fallback.
    final String _sql = "SELECT COUNT(*) FROM PushEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns the number of rows deleted: 0 when the id is absent.
   */
  @Override
  public int deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Newest-first paging by id. SQLite's "LIMIT a, b" means offset a, count b. For example, offset
   * 20 and limit 10 returns the 21st to 30th highest ids. A negative limit means no limit in
   * SQLite.
   */
  @Override
  public List<PushEntity> getPage(int offset, int limit) {
    final String _sql = "SELECT `PushEntity`.`id` AS `id`, `PushEntity`.`serviceType` AS `serviceType`, `PushEntity`.`networkType` AS `networkType`, `PushEntity`.`receiveTime` AS `receiveTime`, `PushEntity`.`message` AS `message`, `PushEntity`.`confirmTime` AS `confirmTime`, `PushEntity`.`token` AS `token` FROM PushEntity ORDER BY id DESC LIMIT ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Offset is bound first because it comes first in "LIMIT ?, ?".
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by alias, so the column order in the SELECT does not matter.
      // A missing column throws instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
      final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfConfirmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmTime");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      // Presizes the list to the row count.
      final List<PushEntity> _result = new ArrayList<PushEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushEntity _item;
        _item = new PushEntity();
        // Reads use the same positional mapping as the insert binder. Changing one without the
        // other breaks round trips.
        _item.pushId = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfServiceType);
        _item.body = _cursor.getString(_cursorIndexOfNetworkType);
        _item.sentAt = _cursor.getLong(_cursorIndexOfReceiveTime);
        _item.url = _cursor.getString(_cursorIndexOfMessage);
        _item.createdAt = _cursor.getLong(_cursorIndexOfConfirmTime);
        _item.category = _cursor.getString(_cursorIndexOfToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
