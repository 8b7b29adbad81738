/*
 * Provides the Room database for three tables: SearchHistory, WatchHistory and CollectHistory.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates this
 * version-2 schema. On open, the delegate stores the handle in mDatabase, starts invalidation
 * tracking and runs registered callbacks. clearAllTables empties the tables in one transaction,
 * then checkpoints and vacuums the file. Each DAO accessor lazily builds one implementation per
 * database instance, cached in a volatile field.
 */
package com.rentenia.show.app.logic;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.history.CollectHistoryDao;
import app.db.history.CollectHistoryDaoImpl;
import app.db.history.SearchHistoryDao;
import app.db.history.SearchHistoryDaoImpl;
import app.db.history.WatchHistoryDao;
import app.db.history.WatchHistoryDaoImpl;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO. It is volatile so the unlocked fast-path read in searchHistoryDao() sees an object
   * fully built inside the synchronized block.
   */
  public volatile SearchHistoryDao searchHistoryDao;

  /**
   * Cached DAO, published the same way through watchHistoryDao().
   */
  public volatile WatchHistoryDao watchHistoryDao;

  /**
   * Cached DAO, published the same way through collectHistoryDao().
   */
  public volatile CollectHistoryDao collectHistoryDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction: if one throws, endTransaction runs without
      // setTransactionSuccessful, so nothing is deleted.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `WatchHistory`");
      _db.execSQL("DELETE FROM `CollectHistory`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends first. The full WAL checkpoint then copies the log into the
      // main file, and VACUUM runs only when no outer transaction is open, because SQLite rejects
      // VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified for writes to these three table names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory","WatchHistory","CollectHistory");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version RoomOpenHelper compares with the file's version. The first hash
    // passed after the delegate matches the one createAllTables writes into room_master_table, and
    // a stored hash that differs is reported as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column lists must stay in step with onValidateSchema below; changing one side
        // alone makes validation fail on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`vod_name` TEXT NOT NULL, `create_at` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchHistory` (`vod_id` INTEGER NOT NULL, `vod_name` TEXT NOT NULL, `vod_pic` TEXT NOT NULL, `vod_blurb` TEXT NOT NULL, `seek` INTEGER NOT NULL, `total` INTEGER NOT NULL, `serial` INTEGER NOT NULL, `serial_name` TEXT NOT NULL, `time` INTEGER, `site_code` TEXT NOT NULL, `site_name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectHistory` (`vod_name` TEXT, `vod_id` INTEGER, `vod_pic` TEXT, `vod_blurb` TEXT, `vod_desc` TEXT, `site_code` TEXT, `site_name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9105f6133d7932a32f1032f70656ca4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `CollectHistory`");
        // mCallbacks is null when no callbacks were registered, hence this guard, repeated in
        // onCreate and onOpen.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and invalidation tracking are set up before user onOpen callbacks run, so
        // those callbacks already work against a tracked database.
        AppDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations; no FTS tables are declared in
        // this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // origin. Position 0 means not part of the key and 1 the first key column; create_at is
        // nullable in its CREATE TABLE, so its notNull is false.
        _columnsSearchHistory.put("vod_name", new TableInfo.Column("vod_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("create_at", new TableInfo.Column("create_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.rentenia.show.app.logic.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsWatchHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsWatchHistory.put("vod_id", new TableInfo.Column("vod_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("vod_name", new TableInfo.Column("vod_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("vod_pic", new TableInfo.Column("vod_pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("vod_blurb", new TableInfo.Column("vod_blurb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("seek", new TableInfo.Column("seek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("serial_name", new TableInfo.Column("serial_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is the only nullable WatchHistory column, matching the missing NOT NULL in its
        // CREATE TABLE.
        _columnsWatchHistory.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("site_code", new TableInfo.Column("site_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("site_name", new TableInfo.Column("site_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchHistory = new TableInfo("WatchHistory", _columnsWatchHistory, _foreignKeysWatchHistory, _indicesWatchHistory);
        final TableInfo _existingWatchHistory = TableInfo.read(_db, "WatchHistory");
        if (!_infoWatchHistory.equals(_existingWatchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchHistory(com.rentenia.show.app.logic.model.WatchHistory).\n"
                  + " Expected:\n" + _infoWatchHistory + "\n"
                  + " Found:\n" + _existingWatchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsCollectHistory = new HashMap<String, TableInfo.Column>(8);
        // Every CollectHistory column except id is nullable, matching its CREATE TABLE.
        _columnsCollectHistory.put("vod_name", new TableInfo.Column("vod_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectHistory.put("vod_id", new TableInfo.Column("vod_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectHistory.put("vod_pic", new TableInfo.Column("vod_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectHistory.put("vod_blurb", new TableInfo.Column("vod_blurb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectHistory.put("vod_desc", new TableInfo.Column("vod_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectHistory.put("site_code", new TableInfo.Column("site_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectHistory.put("site_name", new TableInfo.Column("site_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectHistory = new TableInfo("CollectHistory", _columnsCollectHistory, _foreignKeysCollectHistory, _indicesCollectHistory);
        final TableInfo _existingCollectHistory = TableInfo.read(_db, "CollectHistory");
        if (!_infoCollectHistory.equals(_existingCollectHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "CollectHistory(com.rentenia.show.app.logic.model.CollectHistory).\n"
                  + " Expected:\n" + _infoCollectHistory + "\n"
                  + " Found:\n" + _existingCollectHistory);
        }
        // All three tables matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b9105f6133d7932a32f1032f70656ca4", "5fb72f1b6f800950a176bdadac2fae01");
    // Opens the file named configuration.name with the callback above, through whichever helper
    // factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports as
    // required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WatchHistoryDao.class, WatchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CollectHistoryDao.class, CollectHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WatchHistoryDao watchHistoryDao() {
    if (watchHistoryDao != null) {
      return watchHistoryDao;
    } else {
      synchronized(this) {
        if(watchHistoryDao == null) {
          watchHistoryDao = new WatchHistoryDaoImpl(this);
        }
        return watchHistoryDao;
      }
    }
  }

  @Override
  public CollectHistoryDao collectHistoryDao() {
    if (collectHistoryDao != null) {
      return collectHistoryDao;
    } else {
      synchronized(this) {
        if(collectHistoryDao == null) {
          collectHistoryDao = new CollectHistoryDaoImpl(this);
        }
        return collectHistoryDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
