/*
 * Stores and reads watch-history rows in the WatchHistory table through Room, implementing
 * WatchHistoryDao. The constructor prepares insert, update and delete adapters keyed by id, plus a
 * shared statement that empties the table. Each write runs in its own transaction, which rolls
 * back if the statement throws. Three readers bind their arguments to a pooled query and map the
 * twelve columns of each cursor row to a WatchHistory through its full constructor. They close the
 * cursor and release the query in finally. Both lookups by vod_id return only the first matching
 * row, or null when none match.
 */
package app.db.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentenia.show.app.logic.model.WatchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchHistoryDaoImpl implements WatchHistoryDao {
  // Every adapter and statement below is created against this database, and every method runs its
  // work on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WatchHistory> __insertionAdapterOfWatchHistory;

  public final EntityDeletionOrUpdateAdapter<WatchHistory> __deletionAdapterOfWatchHistory;

  public final EntityDeletionOrUpdateAdapter<WatchHistory> __updateAdapterOfWatchHistory;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds all four write helpers up front. Their SQL is only compiled by the library when first
  // used.
  public WatchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchHistory = new EntityInsertionAdapter<WatchHistory>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns take twelve placeholders in the same order as the bind calls below.
        // nullif maps an id of 0 to NULL, so a fresh entity is inserted without an explicit id: id
        // 0 becomes NULL, while id 7 stays 7.
        return "INSERT OR ABORT INTO `WatchHistory` (`vod_id`,`vod_name`,`vod_pic`,`vod_blurb`,`seek`,`total`,`serial`,`serial_name`,`time`,`site_code`,`site_name`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistory value) {
        // vod_id, seek, total and serial are bound without a null check. The String fields and the
        // Long time are bound as SQL NULL when absent.
        stmt.bindLong(1, value.getVodId());
        if (value.getVodName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodName());
        }
        if (value.getVodPic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVodPic());
        }
        if (value.getVodBlurb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVodBlurb());
        }
        stmt.bindLong(5, value.getSeek());
        stmt.bindLong(6, value.getTotal());
        stmt.bindLong(7, value.getSerial());
        if (value.getSerialName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSerialName());
        }
        // time is a nullable Long, so a missing time is stored as NULL rather than 0. getAll
        // orders by this column.
        if (value.getTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTime());
        }
        if (value.getSiteCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSiteCode());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSiteName());
        }
        // Position 12 feeds the nullif in the insert query.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__deletionAdapterOfWatchHistory = new EntityDeletionOrUpdateAdapter<WatchHistory>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the entity's other fields have no say in which row is removed.
        // An id with no row deletes nothing.
        return "DELETE FROM `WatchHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWatchHistory = new EntityDeletionOrUpdateAdapter<WatchHistory>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve for the SET list and a last one for WHERE id.
        return "UPDATE OR ABORT `WatchHistory` SET `vod_id` = ?,`vod_name` = ?,`vod_pic` = ?,`vod_blurb` = ?,`seek` = ?,`total` = ?,`serial` = ?,`serial_name` = ?,`time` = ?,`site_code` = ?,`site_name` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistory value) {
        // Binds the same twelve values in the same order as the insert adapter, so both queries
        // stay in step with the column list.
        stmt.bindLong(1, value.getVodId());
        if (value.getVodName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodName());
        }
        if (value.getVodPic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVodPic());
        }
        if (value.getVodBlurb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVodBlurb());
        }
        stmt.bindLong(5, value.getSeek());
        stmt.bindLong(6, value.getTotal());
        stmt.bindLong(7, value.getSerial());
        if (value.getSerialName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSerialName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTime());
        }
        if (value.getSiteCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSiteCode());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSiteName());
        }
        // The same id goes to the SET slot and the WHERE slot, so an update never changes a row's
        // key. An id that matches no row leaves the table unchanged.
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getId());
      }
    };
    // Deletes every row unconditionally. One compiled statement is shared and reused through
    // acquire and release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from WatchHistory";
        return _query;
      }
    };
  }

  @Override
  public long insert(final WatchHistory history) {
    // Room check run before opening the transaction. It throws when this blocking call conflicts
    // with an open suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new row id from SQLite. A constraint abort throws past
      // setTransactionSuccessful, so endTransaction rolls the transaction back.
      final long _result = __insertionAdapterOfWatchHistory.insertAndReturnId(history);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WatchHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id equals history's id. The count of removed rows is not returned.
      __deletionAdapterOfWatchHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WatchHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites all columns of the row with a matching id inside a transaction, so a failure
      // leaves the old values in place.
      __updateAdapterOfWatchHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction, in
    // finally, so the pool gets it back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<WatchHistory> getAll() {
    // Most recent time first. SQLite sorts NULL below every value, so under desc the rows whose
    // time is NULL come last.
    final String _sql = "select * from WatchHistory order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A column missing from the
      // result throws.
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_pic");
      final int _cursorIndexOfVodBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_blurb");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSerialName = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "site_code");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is preset to the row count so the list does not regrow while filling.
      final List<WatchHistory> _result = new ArrayList<WatchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WatchHistory _item;
        final long _tmpVodId;
        _tmpVodId = _cursor.getLong(_cursorIndexOfVodId);
        // Each String column is checked with isNull first, so a NULL cell becomes a Java null
        // rather than going through getString.
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final String _tmpVodPic;
        if (_cursor.isNull(_cursorIndexOfVodPic)) {
          _tmpVodPic = null;
        } else {
          _tmpVodPic = _cursor.getString(_cursorIndexOfVodPic);
        }
        final String _tmpVodBlurb;
        if (_cursor.isNull(_cursorIndexOfVodBlurb)) {
          _tmpVodBlurb = null;
        } else {
          _tmpVodBlurb = _cursor.getString(_cursorIndexOfVodBlurb);
        }
        // seek and total are read as primitive longs, and serial below as an int, matching the
        // constructor parameters.
        final long _tmpSeek;
        _tmpSeek = _cursor.getLong(_cursorIndexOfSeek);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        final int _tmpSerial;
        _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
        final String _tmpSerialName;
        if (_cursor.isNull(_cursorIndexOfSerialName)) {
          _tmpSerialName = null;
        } else {
          _tmpSerialName = _cursor.getString(_cursorIndexOfSerialName);
        }
        // time is kept boxed so a NULL cell stays null instead of turning into a number.
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpSiteCode;
        if (_cursor.isNull(_cursorIndexOfSiteCode)) {
          _tmpSiteCode = null;
        } else {
          _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
        }
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The id goes through the constructor with the other eleven fields, in table column order,
        // so no setter call follows.
        _item = new WatchHistory(_tmpVodId,_tmpVodName,_tmpVodPic,_tmpVodBlurb,_tmpSeek,_tmpTotal,_tmpSerial,_tmpSerialName,_tmpTime,_tmpSiteCode,_tmpSiteName,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WatchHistory getByVodId(final long vod_id) {
    // No ORDER BY or LIMIT. If several rows share the vod_id, only the first one the cursor yields
    // is mapped, and the query does not fix which one that is.
    final String _sql = "select * from WatchHistory where vod_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument index starts at 1, as SQLite placeholders are numbered from one.
    _statement.bindLong(_argIndex, vod_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_pic");
      final int _cursorIndexOfVodBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_blurb");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSerialName = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "site_code");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WatchHistory _result;
      // When no row matches, the method returns null, so callers must handle a missing history.
      if(_cursor.moveToFirst()) {
        final long _tmpVodId;
        _tmpVodId = _cursor.getLong(_cursorIndexOfVodId);
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final String _tmpVodPic;
        if (_cursor.isNull(_cursorIndexOfVodPic)) {
          _tmpVodPic = null;
        } else {
          _tmpVodPic = _cursor.getString(_cursorIndexOfVodPic);
        }
        final String _tmpVodBlurb;
        if (_cursor.isNull(_cursorIndexOfVodBlurb)) {
          _tmpVodBlurb = null;
        } else {
          _tmpVodBlurb = _cursor.getString(_cursorIndexOfVodBlurb);
        }
        final long _tmpSeek;
        _tmpSeek = _cursor.getLong(_cursorIndexOfSeek);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        final int _tmpSerial;
        _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
        final String _tmpSerialName;
        if (_cursor.isNull(_cursorIndexOfSerialName)) {
          _tmpSerialName = null;
        } else {
          _tmpSerialName = _cursor.getString(_cursorIndexOfSerialName);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpSiteCode;
        if (_cursor.isNull(_cursorIndexOfSiteCode)) {
          _tmpSiteCode = null;
        } else {
          _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
        }
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new WatchHistory(_tmpVodId,_tmpVodName,_tmpVodPic,_tmpVodBlurb,_tmpSeek,_tmpTotal,_tmpSerial,_tmpSerialName,_tmpTime,_tmpSiteCode,_tmpSiteName,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query on every path, including a thrown mapping
      // error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WatchHistory getByVodIdAndSiteCode(final long vod_id, final String site_code) {
    // Both conditions must hold. A null site_code binds NULL, which never equals anything in SQL,
    // so such a call always returns null.
    final String _sql = "select * from WatchHistory where vod_id = ? and site_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vod_id);
    // The second placeholder takes the site code, matching the order of the two conditions in the
    // SQL.
    _argIndex = 2;
    if (site_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, site_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_pic");
      final int _cursorIndexOfVodBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_blurb");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSerialName = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "site_code");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WatchHistory _result;
      // As in getByVodId, only the first matching row is mapped, and an empty result returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpVodId;
        _tmpVodId = _cursor.getLong(_cursorIndexOfVodId);
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final String _tmpVodPic;
        if (_cursor.isNull(_cursorIndexOfVodPic)) {
          _tmpVodPic = null;
        } else {
          _tmpVodPic = _cursor.getString(_cursorIndexOfVodPic);
        }
        final String _tmpVodBlurb;
        if (_cursor.isNull(_cursorIndexOfVodBlurb)) {
          _tmpVodBlurb = null;
        } else {
          _tmpVodBlurb = _cursor.getString(_cursorIndexOfVodBlurb);
        }
        final long _tmpSeek;
        _tmpSeek = _cursor.getLong(_cursorIndexOfSeek);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        final int _tmpSerial;
        _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
        final String _tmpSerialName;
        if (_cursor.isNull(_cursorIndexOfSerialName)) {
          _tmpSerialName = null;
        } else {
          _tmpSerialName = _cursor.getString(_cursorIndexOfSerialName);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpSiteCode;
        if (_cursor.isNull(_cursorIndexOfSiteCode)) {
          _tmpSiteCode = null;
        } else {
          _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
        }
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new WatchHistory(_tmpVodId,_tmpVodName,_tmpVodPic,_tmpVodBlurb,_tmpSeek,_tmpTotal,_tmpSerial,_tmpSerialName,_tmpTime,_tmpSiteCode,_tmpSiteName,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes for the database to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
