/*
 * Implements the CollectHistoryDao operations on a Room database. The constructor builds one
 * insert adapter, one delete adapter, one update adapter and one shared delete-all statement, all
 * bound to the same database. Each write method sends its call through the matching object inside
 * its own transaction. Each read method acquires a pooled query, binds its arguments and runs it.
 * It then maps every row's eight columns back into a CollectHistory, finding each column by name,
 * and finally closes the cursor and releases the query. Delete and update match rows by id; vod_id
 * and site_code are used only by the two lookup queries.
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

import com.rentenia.show.app.logic.model.CollectHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectHistoryDaoImpl implements CollectHistoryDao {
  /**
   * Every adapter and statement below is created against this database, and every DAO method
   * checks and uses it for transactions and queries.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CollectHistory> __insertionAdapterOfCollectHistory;

  public final EntityDeletionOrUpdateAdapter<CollectHistory> __deletionAdapterOfCollectHistory;

  public final EntityDeletionOrUpdateAdapter<CollectHistory> __updateAdapterOfCollectHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The SQL for each operation is fixed here once; the adapters prepare and reuse the statements
   * when they are first used.
   */
  public CollectHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectHistory = new EntityInsertionAdapter<CollectHistory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation fail the statement instead of replacing a
        // row. nullif(?, 0) sends NULL in place of an id of 0, so a new entity whose id is still 0
        // is not written with a literal 0 id. The row id that results is what insertAndReturnId
        // returns.
        return "INSERT OR ABORT INTO `CollectHistory` (`vod_name`,`vod_id`,`vod_pic`,`vod_blurb`,`vod_desc`,`site_code`,`site_name`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectHistory value) {
        // Bind positions 1 to 7 follow the column list order above; each nullable property is
        // bound as SQL NULL when absent rather than being skipped, so the positions never shift.
        if (value.getVodName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getVodName());
        }
        if (value.getVodId() == null) {
          statement.bindNull(2);
        } else {
          // vodId is a boxed Long, so null is checked first and the value is unboxed only in the
          // else branch.
          statement.bindLong(2, value.getVodId());
        }
        if (value.getVodPic() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getVodPic());
        }
        if (value.getVodBlurb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVodBlurb());
        }
        if (value.getVodDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVodDesc());
        }
        if (value.getSiteCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSiteCode());
        }
        if (value.getSiteName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSiteName());
        }
        // id is a primitive long with no null case; 0 here becomes NULL through the nullif in the
        // SQL.
        statement.bindLong(8, value.getId());
      }
    };
    this.__deletionAdapterOfCollectHistory = new EntityDeletionOrUpdateAdapter<CollectHistory>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete; every other property of the passed entity is
        // ignored.
        return "DELETE FROM `CollectHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectHistory value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCollectHistory = new EntityDeletionOrUpdateAdapter<CollectHistory>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column of the row whose id matches, including id itself.
        return "UPDATE OR ABORT `CollectHistory` SET `vod_name` = ?,`vod_id` = ?,`vod_pic` = ?,`vod_blurb` = ?,`vod_desc` = ?,`site_code` = ?,`site_name` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectHistory value) {
        if (value.getVodName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getVodName());
        }
        if (value.getVodId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getVodId());
        }
        if (value.getVodPic() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getVodPic());
        }
        if (value.getVodBlurb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVodBlurb());
        }
        if (value.getVodDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVodDesc());
        }
        if (value.getSiteCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSiteCode());
        }
        if (value.getSiteName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSiteName());
        }
        // The id is bound twice, once as the new value and once in the WHERE clause, so an update
        // never moves a row to another id. For example, an entity with id 7 rewrites row 7 and
        // leaves its id at 7.
        statement.bindLong(8, value.getId());
        statement.bindLong(9, value.getId());
      }
    };
    // A single compiled statement is shared across calls; deleteAll must acquire it and release it
    // again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "delete from CollectHistory";
        return _query;
      }
    };
  }

  @Override
  public long insertAndReturnId(final CollectHistory collectHistory) {
    // Room throws here if the caller is inside a suspending transaction, which a blocking call
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCollectHistory.insertAndReturnId(collectHistory);
      // Marking success before endTransaction is what commits. If the insert throws, this line is
      // skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CollectHistory collectHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity's id; when no row has that id, nothing is removed
      // and no error is raised.
      __deletionAdapterOfCollectHistory.handle(collectHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CollectHistory collectHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has the entity's id, the UPDATE changes nothing and the method still returns
      // normally.
      __updateAdapterOfCollectHistory.handle(collectHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. It is released in the finally
    // block after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CollectHistory> getAll() {
    // The rows come back sorted by id from highest to lowest; ids 1, 2, 3 are returned as 3, 2, 1.
    final String _sql = "select * from CollectHistory order by id desc";
    // The argument count is 0 because the query has no placeholders; the pooled query must be
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal and with the cursor-copy option off, and the
    // result is read directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because columns are looked up by name once before the loop, the order of columns in select
      // * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_pic");
      final int _cursorIndexOfVodBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_blurb");
      final int _cursorIndexOfVodDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_desc");
      final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "site_code");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count up front; an empty table returns an empty list, never
      // null.
      final List<CollectHistory> _result = new ArrayList<CollectHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectHistory _item;
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final Long _tmpVodId;
        // A NULL vod_id stays null in the boxed Long instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _tmpVodId = null;
        } else {
          _tmpVodId = _cursor.getLong(_cursorIndexOfVodId);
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
        final String _tmpVodDesc;
        if (_cursor.isNull(_cursorIndexOfVodDesc)) {
          _tmpVodDesc = null;
        } else {
          _tmpVodDesc = _cursor.getString(_cursorIndexOfVodDesc);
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
        // Constructor arguments follow the same property order as the insert binding: name, vod
        // id, pic, blurb, desc, site code, site name, id.
        _item = new CollectHistory(_tmpVodName,_tmpVodId,_tmpVodPic,_tmpVodBlurb,_tmpVodDesc,_tmpSiteCode,_tmpSiteName,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in the finally block, so both are freed
      // even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollectHistory getByVodId(final long vodId) {
    // The query has no ORDER BY or LIMIT, so when several rows share a vod_id, the one that comes
    // first from the database is returned.
    final String _sql = "select * from CollectHistory where vod_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vodId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_pic");
      final int _cursorIndexOfVodBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_blurb");
      final int _cursorIndexOfVodDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_desc");
      final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "site_code");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final CollectHistory _result;
      // moveToFirst is false when no row matches, and the method then returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final Long _tmpVodId;
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _tmpVodId = null;
        } else {
          _tmpVodId = _cursor.getLong(_cursorIndexOfVodId);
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
        final String _tmpVodDesc;
        if (_cursor.isNull(_cursorIndexOfVodDesc)) {
          _tmpVodDesc = null;
        } else {
          _tmpVodDesc = _cursor.getString(_cursorIndexOfVodDesc);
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
        _result = new CollectHistory(_tmpVodName,_tmpVodId,_tmpVodPic,_tmpVodBlurb,_tmpVodDesc,_tmpSiteCode,_tmpSiteName,_tmpId);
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
  public CollectHistory getByVodIdAndSiteCode(final long vodId, final String siteCode) {
    // Both conditions must hold, so the same vod_id under a different site_code is not returned.
    final String _sql = "select * from CollectHistory where vod_id = ? and site_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vodId);
    _argIndex = 2;
    // A null siteCode is bound as NULL. In SQL, site_code = NULL is never true, so a null siteCode
    // always yields a null result, even for rows whose site_code is NULL.
    if (siteCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, siteCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_name");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_pic");
      final int _cursorIndexOfVodBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_blurb");
      final int _cursorIndexOfVodDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_desc");
      final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "site_code");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final CollectHistory _result;
      if (_cursor.moveToFirst()) {
        final String _tmpVodName;
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _tmpVodName = null;
        } else {
          _tmpVodName = _cursor.getString(_cursorIndexOfVodName);
        }
        final Long _tmpVodId;
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _tmpVodId = null;
        } else {
          _tmpVodId = _cursor.getLong(_cursorIndexOfVodId);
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
        final String _tmpVodDesc;
        if (_cursor.isNull(_cursorIndexOfVodDesc)) {
          _tmpVodDesc = null;
        } else {
          _tmpVodDesc = _cursor.getString(_cursorIndexOfVodDesc);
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
        _result = new CollectHistory(_tmpVodName,_tmpVodId,_tmpVodPic,_tmpVodBlurb,_tmpVodDesc,_tmpSiteCode,_tmpSiteName,_tmpId);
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
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
