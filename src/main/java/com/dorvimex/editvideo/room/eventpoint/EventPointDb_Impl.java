/*
 * Concrete EventPointDb that builds the SQLite open helper for schema version 1, which has a
 * single EventPoint table plus the master table Room reads to recognise the schema. On open, the
 * helper checks the on-disk EventPoint table against the expected column set, then the
 * invalidation tracker is started and registered callbacks are notified. The DAO is created lazily
 * once per database and shared. clearAllTables empties EventPoint in a transaction, then
 * checkpoints the WAL and vacuums.
 */
package com.dorvimex.editvideo.room.eventpoint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.EventPointDao;
import unnamed.EventPointDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventPointDb_Impl extends EventPointDb {
  // Volatile so the double-checked lazy creation in eventDao publishes a fully built DAO to other
  // threads.
  private volatile EventPointDao _eventPointDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version. The two hash strings passed after the delegate are what
    // RoomOpenHelper compares with the value stored in room_master_table when deciding whether the
    // existing file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the only NOT NULL column and is assigned by AUTOINCREMENT; the other sixteen
        // columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventPoint` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appBizCode` TEXT, `appName` TEXT, `appVersion` TEXT, `dev` TEXT, `functionBizCode` TEXT, `functionName` TEXT, `logTime` TEXT, `moduleBizCode` TEXT, `moduleName` TEXT, `operation` TEXT, `remark` TEXT, `sysVersion` TEXT, `userId` TEXT, `param1` TEXT, `param2` TEXT, `param3` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity hash that is passed to RoomOpenHelper below into the fixed row
        // id 42, so later opens find a matching stored value.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce777890a287fc42f047c2aa82727aaa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only EventPoint is dropped; room_master_table stays. Callbacks hear about the
        // destructive migration after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `EventPoint`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is initialised and before
        // callbacks run, so both can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // There are no FTS tables in this schema, so this call finds no sync triggers to remove
        // here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns in the order name, type, not-null, primary-key position, default,
        // origin. Only uid is not-null, and it holds primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsEventPoint = new HashMap<String, TableInfo.Column>(17);
        _columnsEventPoint.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsEventPoint.put("appBizCode", new TableInfo.Column("appBizCode", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("dev", new TableInfo.Column("dev", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("functionBizCode", new TableInfo.Column("functionBizCode", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("functionName", new TableInfo.Column("functionName", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("logTime", new TableInfo.Column("logTime", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("moduleBizCode", new TableInfo.Column("moduleBizCode", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("moduleName", new TableInfo.Column("moduleName", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("sysVersion", new TableInfo.Column("sysVersion", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("param1", new TableInfo.Column("param1", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("param2", new TableInfo.Column("param2", "TEXT", false, 0, null, 1));
        _columnsEventPoint.put("param3", new TableInfo.Column("param3", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventPoint = new TableInfo("EventPoint", _columnsEventPoint, _foreignKeysEventPoint, _indicesEventPoint);
        // Reads the live table definition from the opened file so it can be compared with the
        // expected one.
        final TableInfo _existingEventPoint = TableInfo.read(_db, "EventPoint");
        // Any difference, such as an extra or missing column, a changed type or changed
        // nullability, fails the check. The message then carries both the expected and the found
        // definitions.
        if (! _infoEventPoint.equals(_existingEventPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "EventPoint(com.dorvimex.editvideo.room.eventpoint.EventPoint).\n"
                  + " Expected:\n" + _infoEventPoint + "\n"
                  + " Found:\n" + _existingEventPoint);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ce777890a287fc42f047c2aa82727aaa", "3fb0bb4bf67f33ac83db4115bd28617d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration and uses the configured file name,
    // which is EventPoint.db when built through EventPointDb.getInstance.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the EventPoint table is tracked for invalidation; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EventPoint");
  }

  @Override
  public void clearAllTables() {
    // Blocking write work, so calling it on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EventPoint`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens whether or not the delete committed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's enclosing
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventPointDao eventDao() {
    // Fast path without locking; the synchronized block re-checks so two racing first calls still
    // produce one EventPointDaoImpl.
    if (_eventPointDao != null) {
      return _eventPointDao;
    } else {
      synchronized(this) {
        if(_eventPointDao == null) {
          _eventPointDao = new EventPointDaoImpl(this);
        }
        return _eventPointDao;
      }
    }
  }

  // Maps the DAO interface to the converter classes its implementation reports it needs.
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventPointDao.class, EventPointDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
