/*
 * Stores and reads search-history rows in the SearchHistory table through Room, implementing
 * SearchHistoryDao. The constructor builds insert, update and delete adapters plus a shared clear
 * statement, all tied to the same database. Each write method wraps its adapter or statement in a
 * transaction that commits only when no exception escapes. Each read acquires a pooled query, maps
 * every cursor row to a SearchHistory, and closes the cursor and releases the query in finally.
 * The create_at column holds a Long form of the entity's Date, converted both ways by the single
 * DateConverter field.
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

import com.rentenia.show.app.logic.model.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by both bind methods and both readers: it turns the entity's Date into the Long stored
  // in create_at, and turns that Long back into a Date.
  public final DateConverter __dateConverter = new DateConverter();

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with no id yet is inserted without one.
        // For example, getId() 0 binds NULL while 5 binds 5. OR ABORT makes a constraint conflict
        // throw instead of overwriting a row.
        return "INSERT OR ABORT INTO `SearchHistory` (`vod_name`,`create_at`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getVodName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodName());
        }
        final Long _tmp;
        // The converter may return null, which must go through bindNull because bindLong takes a
        // primitive.
        _tmp = __dateConverter.toTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // The id fills two slots, the new value and the match key, so the row keeps its key. An id
        // that matches no row changes nothing.
        return "UPDATE OR ABORT `SearchHistory` SET `vod_name` = ?,`create_at` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getVodName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodName());
        }
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed. The compiled statement is reused across
        // calls through acquire and release.
        final String _query = "delete from SearchHistory";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SearchHistory history) {
    // Room check run before any database work. It throws when the call conflicts with an open
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
      final long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(history);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle matches the row by id. Its affected-row count is not passed back to the caller.
      __updateAdapterOfSearchHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByVodName(final String name) {
    // A null name binds NULL, and vod_name = NULL is never true in SQL, so a null name counts 0.
    final String _sql = "select count(1) from SearchHistory where vod_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the single count value. If the cursor has no row, 0 is returned.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query goes back to the pool. Both steps run even
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and returned after it ends, so
    // it is handed back whether the delete succeeds or throws.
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
  public List<SearchHistory> getAll() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "select * from SearchHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is preset to the row count so the list does not regrow while filling.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final Date _tmpCreateAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        // The constructor takes only name and date, so the stored id is set afterwards. That lets
        // a later update or delete match the row.
        _item = new SearchHistory(_tmpVodName,_tmpCreateAt);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistory> getRecent() {
    // Returns the newest rows by id, at most eight. With ids 1 to 10 stored, the list holds 10
    // down to 3.
    final String _sql = "select * from SearchHistory order by id desc limit 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final Date _tmpCreateAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        _item = new SearchHistory(_tmpVodName,_tmpCreateAt);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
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
