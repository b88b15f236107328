/*
 * The constructor builds the insert, delete and update adapters and two shared delete statements
 * once per database. Each blocking method first asserts that it is not inside a suspending
 * transaction, then runs its statement between beginTransaction and setTransactionSuccessful, with
 * endTransaction in finally so a failed write rolls back. The LiveData readers each acquire one
 * pooled query, reuse it for every re-run, and release it only when their callable is finalized.
 * readHistory maps rows for both history readers.
 */
package com.privitra.colorpalette.datalayers.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privitra.colorpalette.datalayers.model.ColorHistoryModel;
import com.privitra.colorpalette.datalayers.model.ColorPaletteDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's generated form of ColorDao, kept by hand. Writes run in a transaction; the LiveData reads
 * re-run whenever the InvalidationTracker reports a change to their table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorDao_Impl implements ColorDao {
  // The database that every adapter, shared statement and LiveData query below is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ColorHistoryModel> __insertionAdapterOfColorHistoryModel;

  private final EntityInsertionAdapter<ColorPaletteDbModel> __insertionAdapterOfColorPaletteDbModel;

  private final EntityDeletionOrUpdateAdapter<ColorHistoryModel> __deletionAdapterOfColorHistoryModel;

  // Binds colorHistoryId twice: as the new value and in the WHERE clause, so an update never
  // changes a row's id.
  private final EntityDeletionOrUpdateAdapter<ColorHistoryModel> __updateAdapterOfColorHistoryModel;

  // SharedSQLiteStatement compiles once and hands out the same statement; callers must release it
  // after use so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteColorHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteColorPalette;

  public ColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is bound as NULL through nullif, so SQLite assigns the next id.
    this.__insertionAdapterOfColorHistoryModel = new EntityInsertionAdapter<ColorHistoryModel>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a nonzero id that already exists overwrite that row, so a model with id
        // 5 replaces row 5, while id 0 inserts a new row.
        return "INSERT OR REPLACE INTO `ColorHistoryTable` (`colorHistoryId`,`colorListString`,`modifyTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ColorHistoryModel value) {
        // Both string getters must return non-null, since bindString rejects null.
        stmt.bindLong(1, value.getColorHistoryId());
        stmt.bindString(2, value.getColorListString());
        stmt.bindString(3, value.getModifyTime());
      }
    };
    this.__insertionAdapterOfColorPaletteDbModel = new EntityInsertionAdapter<ColorPaletteDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ColorPaletteTable` (`colorPaletteId`,`paletteName`,`paletteColor`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ColorPaletteDbModel value) {
        stmt.bindLong(1, value.getColorPaletteId());
        stmt.bindString(2, value.getPaletteName());
        stmt.bindString(3, value.getPaletteColor());
      }
    };
    this.__deletionAdapterOfColorHistoryModel = new EntityDeletionOrUpdateAdapter<ColorHistoryModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ColorHistoryTable` WHERE `colorHistoryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ColorHistoryModel value) {
        stmt.bindLong(1, value.getColorHistoryId());
      }
    };
    this.__updateAdapterOfColorHistoryModel = new EntityDeletionOrUpdateAdapter<ColorHistoryModel>(__db) {
      @Override
      protected String createQuery() {
        // A row with no matching id is left as is and nothing fails; a constraint conflict aborts
        // just this statement.
        return "UPDATE OR ABORT `ColorHistoryTable` SET `colorHistoryId` = ?,`colorListString` = ?,`modifyTime` = ? WHERE `colorHistoryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ColorHistoryModel value) {
        stmt.bindLong(1, value.getColorHistoryId());
        stmt.bindString(2, value.getColorListString());
        stmt.bindString(3, value.getModifyTime());
        stmt.bindLong(4, value.getColorHistoryId());
      }
    };
    this.__preparedStmtOfDeleteColorHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ColorHistoryTable WHERE colorHistoryId = ?";
      }
    };
    this.__preparedStmtOfDeleteColorPalette = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ColorPaletteTable WHERE colorPaletteId = ?";
      }
    };
  }

  @Override
  public long insertColorHistory(final ColorHistoryModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row, and it is handed back only after the
      // transaction is marked successful.
      long _result = __insertionAdapterOfColorHistoryModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertColorPalette(final ColorPaletteDbModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorPaletteDbModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteColorHistory(final ColorHistoryModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the model's id only; its other fields are ignored, and a missing id deletes
      // nothing.
      __deletionAdapterOfColorHistoryModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateColorHistory(final ColorHistoryModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfColorHistoryModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteColorHistory(final int id) {
    runDeleteById(__preparedStmtOfDeleteColorHistory, id);
  }

  @Override
  public void deleteColorPalette(final int id) {
    runDeleteById(__preparedStmtOfDeleteColorPalette, id);
  }

  // Shared by both single-id deletes. The id is bound before the transaction opens, and the
  // statement is released after endTransaction in finally, so it returns to the shared slot even
  // when the delete throws.
  private void runDeleteById(final SharedSQLiteStatement shared, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  @Override
  public void deleteMultipleHistory(final List<Integer> ids) {
    runDeleteIn("DELETE FROM ColorHistoryTable WHERE colorHistoryId IN (", ids);
  }

  @Override
  public void deleteMultiplePalette(final List<Integer> ids) {
    runDeleteIn("DELETE FROM ColorPaletteTable WHERE colorPaletteId IN (", ids);
  }

  // Builds one placeholder per id, so ids [3, 7, 9] give "… IN (?,?,?)" with 3, 7 and 9 bound in
  // order. An empty list gives "IN ()", which SQLite treats as an empty set, so nothing is
  // deleted.
  private void runDeleteIn(final String prefix, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(prefix);
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Compiled fresh on each call, because the number of placeholders changes with the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Integer _item : ids) {
      // Unboxing means a null entry in ids throws before any delete runs.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int isPaletteExists(final String name) {
    // The bound name is compared with LOWER(paletteName), so a stored "Sunset" matches "sunset"
    // with a count of 1, but never matches "Sunset".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ColorPaletteTable WHERE LOWER(paletteName) = ?", 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row; the moveToFirst guard falls back to 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // The cursor is closed before the query goes back to the pool, so a query still being read
      // is never reused.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ColorHistoryModel>> getColorHistory() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ColorHistoryTable ORDER BY modifyTime DESC", 0);
    // Passing false means the query runs outside a transaction. Room re-runs the callable off the
    // main thread while the LiveData is observed and ColorHistoryTable changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ColorHistoryTable"}, false, new Callable<List<ColorHistoryModel>>() {
      @Override
      public List<ColorHistoryModel> call() throws Exception {
        return readHistory(_statement);
      }

      @Override
      protected void finalize() {
        // Released only at finalization, because the LiveData may re-run this statement at any
        // point until the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ColorHistoryModel> getColorListById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ColorHistoryTable WHERE colorHistoryId = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ColorHistoryTable"}, false, new Callable<ColorHistoryModel>() {
      @Override
      public ColorHistoryModel call() throws Exception {
        final List<ColorHistoryModel> _rows = readHistory(_statement);
        // LIMIT 1 caps the list at one row, and an id with no row yields null rather than an
        // exception.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indexes are found by name once per run and throw if a column is missing; the list is
  // sized from the cursor's row count.
  private List<ColorHistoryModel> readHistory(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColorHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHistoryId");
      final int _cursorIndexOfColorListString = CursorUtil.getColumnIndexOrThrow(_cursor, "colorListString");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final List<ColorHistoryModel> _result = new ArrayList<ColorHistoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ColorHistoryModel(_cursor.getInt(_cursorIndexOfColorHistoryId), _cursor.getString(_cursorIndexOfColorListString), _cursor.getString(_cursorIndexOfModifyTime)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<ColorPaletteDbModel>> getColorPalette() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ColorPaletteTable ORDER BY colorPaletteId ASC", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ColorPaletteTable"}, false, new Callable<List<ColorPaletteDbModel>>() {
      @Override
      public List<ColorPaletteDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfColorPaletteId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPaletteId");
          final int _cursorIndexOfPaletteName = CursorUtil.getColumnIndexOrThrow(_cursor, "paletteName");
          final int _cursorIndexOfPaletteColor = CursorUtil.getColumnIndexOrThrow(_cursor, "paletteColor");
          final List<ColorPaletteDbModel> _result = new ArrayList<ColorPaletteDbModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ColorPaletteDbModel(_cursor.getInt(_cursorIndexOfColorPaletteId), _cursor.getString(_cursorIndexOfPaletteName), _cursor.getString(_cursorIndexOfPaletteColor)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
