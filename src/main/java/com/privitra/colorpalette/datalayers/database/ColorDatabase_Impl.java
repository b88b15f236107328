/*
 * Implements the Room database for two tables, ColorHistoryTable and ColorPaletteTable, at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema and forwards each lifecycle event to the registered callbacks in list order,
 * while createInvalidationTracker watches the same two tables. clearAllTables empties both in one
 * transaction, and colorDao lazily creates one ColorDao_Impl shared by all callers.
 */
package com.privitra.colorpalette.datalayers.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorDatabase_Impl extends ColorDatabase {
  // Volatile so the unlocked null check in colorDao sees a fully published instance created by
  // another thread.
  private volatile ColorDao _colorDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version this delegate reports to RoomOpenHelper for comparison with the
    // stored database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorHistoryTable` (`colorHistoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorListString` TEXT NOT NULL, `modifyTime` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorPaletteTable` (`colorPaletteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paletteName` TEXT NOT NULL, `paletteColor` TEXT NOT NULL)");
        // room_master_table keeps the schema identity hash in a single row with id 42, which
        // RoomOpenHelper compares on open with the first hash string passed after this delegate;
        // INSERT OR REPLACE keeps it to that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70ee1bd8235905e6a594baac2996d597')");
      }

      // Drops only the two entity tables, then tells each callback that a destructive migration
      // happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ColorHistoryTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ColorPaletteTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised on this connection,
        // and both before the callbacks run, so callbacks see an initialised database.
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
        // Removes FTS sync triggers before migrations run; this schema declares no FTS shadow
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with TableInfo.read from the file;
      // the first table that differs returns an invalid result listing expected and found, and
      // validation stops there. In each Column, true marks NOT NULL and the number is the primary
      // key position, 1 for the autoincrement id and 0 for the text columns; no defaults, foreign
      // keys or indices are expected.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsColorHistoryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsColorHistoryTable.put("colorHistoryId", new TableInfo.Column("colorHistoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorHistoryTable.put("colorListString", new TableInfo.Column("colorListString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorHistoryTable.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorHistoryTable = new TableInfo("ColorHistoryTable", _columnsColorHistoryTable, _foreignKeysColorHistoryTable, _indicesColorHistoryTable);
        final TableInfo _existingColorHistoryTable = TableInfo.read(_db, "ColorHistoryTable");
        if (!_infoColorHistoryTable.equals(_existingColorHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ColorHistoryTable(com.privitra.colorpalette.datalayers.model.ColorHistoryModel).\n"
                  + " Expected:\n" + _infoColorHistoryTable + "\n"
                  + " Found:\n" + _existingColorHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsColorPaletteTable = new HashMap<String, TableInfo.Column>(3);
        _columnsColorPaletteTable.put("colorPaletteId", new TableInfo.Column("colorPaletteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorPaletteTable.put("paletteName", new TableInfo.Column("paletteName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorPaletteTable.put("paletteColor", new TableInfo.Column("paletteColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorPaletteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorPaletteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorPaletteTable = new TableInfo("ColorPaletteTable", _columnsColorPaletteTable, _foreignKeysColorPaletteTable, _indicesColorPaletteTable);
        final TableInfo _existingColorPaletteTable = TableInfo.read(_db, "ColorPaletteTable");
        if (!_infoColorPaletteTable.equals(_existingColorPaletteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ColorPaletteTable(com.privitra.colorpalette.datalayers.model.ColorPaletteDbModel).\n"
                  + " Expected:\n" + _infoColorPaletteTable + "\n"
                  + " Found:\n" + _existingColorPaletteTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "70ee1bd8235905e6a594baac2996d597", "b85f7b2b9889d75f24dbda40476a7a12");
    // Uses the configured file name and the factory held in config, so the concrete helper is
    // chosen by the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or database views; only the two
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ColorHistoryTable","ColorPaletteTable");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread; the deletes share one transaction so both tables are
    // emptied together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ColorHistoryTable`");
      _db.execSQL("DELETE FROM `ColorPaletteTable`");
      super.setTransactionSuccessful();
    } finally {
      // Even after a failed delete the transaction ends, the WAL checkpoint writes the log back
      // into the main file, and VACUUM runs only when no outer transaction is still open, since
      // SQLite rejects VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps ColorDao to the converter classes its implementation requires, so Room can check they
  // were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ColorDao.class, ColorDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations exist, so both the spec set and the migration list come back empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ColorDao colorDao() {
    // Double-checked locking: the common path reads the volatile field without locking, and the
    // second check inside the lock keeps two threads from each creating a DAO.
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_Impl(this);
        }
        return _colorDao;
      }
    }
  }
}
