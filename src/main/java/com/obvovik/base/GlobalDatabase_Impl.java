/*
 * Defines the SQLite schema behind GlobalDatabase for Room and checks it against the database
 * file. There are three tables: province_city_table and hot_area are keyed by province text, and
 * area is keyed by an integer id. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops, opens and validates these tables, then hands it to the configured open-helper factory.
 * The invalidation tracker watches the same three names, and clearAllTables empties them. Table
 * names, columns, keys and the area index are repeated in the CREATE statements, the validation
 * maps and the tracker, so any schema change must be made in all of them together.
 */
package com.obvovik.base;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class GlobalDatabase_Impl extends GlobalDatabase {

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are registered, so observers are notified only through these three
    // table names, which must match the tables created below.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "province_city_table","area","hot_area");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version, which is compared with the version stored in the database file
    // when it is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase database = _db;
        database.execSQL("CREATE TABLE IF NOT EXISTS `province_city_table` (`province` TEXT NOT NULL, `cityList` TEXT, PRIMARY KEY(`province`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `area` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `superiorName` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Two rows with the same name, superiorName and level are rejected even when their ids
        // differ, so inserting such a duplicate fails with a constraint error unless the insert
        // resolves conflicts.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_area_name_superiorName_level` ON `area` (`name`, `superiorName`, `level`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `hot_area` (`province` TEXT NOT NULL, `cities` TEXT, PRIMARY KEY(`province`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here is the same string passed to RoomOpenHelper below. On
        // open, Room compares the two, and a mismatch means the schema changed without a version
        // change.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb1f84ed98f90a71ca920a7850ce6d57')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase database = _db;
        // Only the data tables are dropped. room_master_table stays, and createAllTables rewrites
        // its row with INSERT OR REPLACE when the tables are rebuilt.
        database.execSQL("DROP TABLE IF EXISTS `province_city_table`");
        database.execSQL("DROP TABLE IF EXISTS `area`");
        database.execSQL("DROP TABLE IF EXISTS `hot_area`");
        if (GlobalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GlobalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GlobalDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (GlobalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GlobalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GlobalDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored and the tracker is started here, so later queries and table
        // observers use this connection.
        GlobalDatabase_Impl.this.mDatabase = _db;
        GlobalDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (GlobalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GlobalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GlobalDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected table is built from Column entries (name, type, not-null flag, primary-key
        // position, default) and compared with what TableInfo.read finds in the file. A key
        // position of 1 marks the first primary-key column and 0 marks a non-key column. The first
        // mismatch returns a failed result that names the table and prints both versions.
        final HashMap<String, TableInfo.Column> _columnsProvinceCityTable = new HashMap<String, TableInfo.Column>(2);
        _columnsProvinceCityTable.put("province", new TableInfo.Column("province", "TEXT", true, 1, null, 1));
        _columnsProvinceCityTable.put("cityList", new TableInfo.Column("cityList", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvinceCityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvinceCityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvinceCityTable = new TableInfo("province_city_table", _columnsProvinceCityTable, _foreignKeysProvinceCityTable, _indicesProvinceCityTable);
        final TableInfo _existingProvinceCityTable = TableInfo.read(_db, "province_city_table");
        if (! _infoProvinceCityTable.equals(_existingProvinceCityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "province_city_table(com.obvovik.base.entity.ProvinceCityEntity).\n"
                  + " Expected:\n" + _infoProvinceCityTable + "\n"
                  + " Found:\n" + _existingProvinceCityTable);
        }
        final HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(4);
        _columnsArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsArea.put("superiorName", new TableInfo.Column("superiorName", "TEXT", true, 0, null, 1));
        _columnsArea.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(1);
        // The name, uniqueness and column order here must equal the CREATE UNIQUE INDEX statement,
        // or validation of area fails.
        _indicesArea.add(new TableInfo.Index("index_area_name_superiorName_level", true, Arrays.asList("name", "superiorName", "level")));
        final TableInfo _infoArea = new TableInfo("area", _columnsArea, _foreignKeysArea, _indicesArea);
        final TableInfo _existingArea = TableInfo.read(_db, "area");
        if (! _infoArea.equals(_existingArea)) {
          return new RoomOpenHelper.ValidationResult(false, "area(com.obvovik.base.entity.AreaEntity).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        final HashMap<String, TableInfo.Column> _columnsHotArea = new HashMap<String, TableInfo.Column>(2);
        _columnsHotArea.put("province", new TableInfo.Column("province", "TEXT", true, 1, null, 1));
        _columnsHotArea.put("cities", new TableInfo.Column("cities", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotArea = new TableInfo("hot_area", _columnsHotArea, _foreignKeysHotArea, _indicesHotArea);
        final TableInfo _existingHotArea = TableInfo.read(_db, "hot_area");
        if (! _infoHotArea.equals(_existingHotArea)) {
          return new RoomOpenHelper.ValidationResult(false, "hot_area(com.obvovik.base.entity.HotAreaEntity).\n"
                  + " Expected:\n" + _infoHotArea + "\n"
                  + " Found:\n" + _existingHotArea);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb1f84ed98f90a71ca920a7850ce6d57", "7d15a5061707bc6b019e20bcc208b996");
    final Context _context = config.context;
    // A null name is passed through, and the SQLite open helper treats it as an in-memory
    // database.
    final String _name = config.name;
    // A missing context is rejected here as IllegalArgumentException, before the factory is ever
    // called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public final void clearAllTables() {
    // All three DELETEs run in one transaction. If any of them throws, endTransaction runs in
    // finally without the success mark and every delete rolls back. Rows are removed but tables
    // are not dropped, so the schema and identity hash remain.
    SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `province_city_table`");
      _db.execSQL("DELETE FROM `area`");
      _db.execSQL("DELETE FROM `hot_area`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
