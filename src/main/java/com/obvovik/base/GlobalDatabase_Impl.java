package com.obvovik.base;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import room.f_2;

/**
 * Schema of three tables: province_city_table, area and hot_area. Creation, dropping and the check
 * in g must all describe the same columns and indices.
 */
public final class GlobalDatabase_Impl extends GlobalDatabase {

  @Override
  public final f_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These three table names are the ones created in a and dropped in b, so a new table must be
    // added in all three places.
    return new f_2(this, _shadowTablesMap, _viewTables, "province_city_table","area","hot_area");
  }

  @Override
  public final t3.b_2 f(androidx.room.a_2 config) {
    final androidx.room.c_2 _openCallback = new androidx.room.c_2(config, new androidx.room.c_2.a_2(1) {
      @Override
      public final void a(t3.a_2 _db) {
        u3.a_2 database = (u3.a_2) _db;
        database.f("CREATE TABLE IF NOT EXISTS `province_city_table` (`province` TEXT NOT NULL, `cityList` TEXT, PRIMARY KEY(`province`))");
        database.f("CREATE TABLE IF NOT EXISTS `area` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `superiorName` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // No two area rows may share the same name, superiorName and level, so inserting a
        // duplicate of that triple fails the unique constraint.
        database.f("CREATE UNIQUE INDEX IF NOT EXISTS `index_area_name_superiorName_level` ON `area` (`name`, `superiorName`, `level`)");
        database.f("CREATE TABLE IF NOT EXISTS `hot_area` (`province` TEXT NOT NULL, `cities` TEXT, PRIMARY KEY(`province`))");
        database.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is fixed, so INSERT OR REPLACE keeps a single row. The hash written here is
        // the first hash string passed after the callback, and the two must change together.
        database.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb1f84ed98f90a71ca920a7850ce6d57')");
      }

      @Override
      public final void b(t3.a_2 _db) {
        u3.a_2 database = (u3.a_2) _db;
        // Only the three data tables are dropped here, and room_master_table is kept.
        database.f("DROP TABLE IF EXISTS `province_city_table`");
        database.f("DROP TABLE IF EXISTS `area`");
        database.f("DROP TABLE IF EXISTS `hot_area`");
        if (GlobalDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = GlobalDatabase_Impl.this.g.size(); _i < _size; _i++) {
            GlobalDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public final void c() {
        if (GlobalDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = GlobalDatabase_Impl.this.g.size(); _i < _size; _i++) {
            GlobalDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public final void d(t3.a_2 _db) {
        GlobalDatabase_Impl.this.a = _db;
        GlobalDatabase_Impl.this.i(_db);
        if (GlobalDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = GlobalDatabase_Impl.this.g.size(); _i < _size; _i++) {
            GlobalDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(t3.a_2 _db) {
        s3.b_2.a(_db);
      }

      @Override
      public final androidx.room.c_2.b_2 g(t3.a_2 _db) {
        final HashMap<String, s3.c_2.a_2> _columnsProvinceCityTable = new HashMap<String, s3.c_2.a_2>(2);
        // Third argument is true for NOT NULL columns. Fourth is 1 for the primary-key column and
        // 0 for the others, matching the CREATE TABLE above.
        _columnsProvinceCityTable.put("province", new s3.c_2.a_2("province", "TEXT", true, 1, null, 1));
        _columnsProvinceCityTable.put("cityList", new s3.c_2.a_2("cityList", "TEXT", false, 0, null, 1));
        final HashSet<s3.c_2.b_2> _foreignKeysProvinceCityTable = new HashSet<s3.c_2.b_2>(0);
        final HashSet<s3.c_2.d_2> _indicesProvinceCityTable = new HashSet<s3.c_2.d_2>(0);
        final s3.c_2 _infoProvinceCityTable = new s3.c_2("province_city_table", _columnsProvinceCityTable, _foreignKeysProvinceCityTable, _indicesProvinceCityTable);
        final s3.c_2 _existingProvinceCityTable = s3.c_2.a(_db, "province_city_table");
        // The comparison covers columns, foreign keys and indices. The first table that differs
        // ends the check, so only that table's expected and found text is reported.
        if (! _infoProvinceCityTable.equals(_existingProvinceCityTable)) {
          return new androidx.room.c_2.b_2(false, "province_city_table(com.obvovik.base.entity.ProvinceCityEntity).\n"
                  + " Expected:\n" + _infoProvinceCityTable + "\n"
                  + " Found:\n" + _existingProvinceCityTable);
        }
        final HashMap<String, s3.c_2.a_2> _columnsArea = new HashMap<String, s3.c_2.a_2>(4);
        _columnsArea.put("id", new s3.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsArea.put("name", new s3.c_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsArea.put("superiorName", new s3.c_2.a_2("superiorName", "TEXT", true, 0, null, 1));
        _columnsArea.put("level", new s3.c_2.a_2("level", "INTEGER", true, 0, null, 1));
        final HashSet<s3.c_2.b_2> _foreignKeysArea = new HashSet<s3.c_2.b_2>(0);
        final HashSet<s3.c_2.d_2> _indicesArea = new HashSet<s3.c_2.d_2>(1);
        // Index name, unique flag and column order must match the CREATE UNIQUE INDEX statement
        // exactly, or the area check fails.
        _indicesArea.add(new s3.c_2.d_2("index_area_name_superiorName_level", true, Arrays.asList("name", "superiorName", "level")));
        final s3.c_2 _infoArea = new s3.c_2("area", _columnsArea, _foreignKeysArea, _indicesArea);
        final s3.c_2 _existingArea = s3.c_2.a(_db, "area");
        if (! _infoArea.equals(_existingArea)) {
          return new androidx.room.c_2.b_2(false, "area(com.obvovik.base.entity.AreaEntity).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        final HashMap<String, s3.c_2.a_2> _columnsHotArea = new HashMap<String, s3.c_2.a_2>(2);
        _columnsHotArea.put("province", new s3.c_2.a_2("province", "TEXT", true, 1, null, 1));
        _columnsHotArea.put("cities", new s3.c_2.a_2("cities", "TEXT", false, 0, null, 1));
        final HashSet<s3.c_2.b_2> _foreignKeysHotArea = new HashSet<s3.c_2.b_2>(0);
        final HashSet<s3.c_2.d_2> _indicesHotArea = new HashSet<s3.c_2.d_2>(0);
        final s3.c_2 _infoHotArea = new s3.c_2("hot_area", _columnsHotArea, _foreignKeysHotArea, _indicesHotArea);
        final s3.c_2 _existingHotArea = s3.c_2.a(_db, "hot_area");
        if (! _infoHotArea.equals(_existingHotArea)) {
          return new androidx.room.c_2.b_2(false, "hot_area(com.obvovik.base.entity.HotAreaEntity).\n"
                  + " Expected:\n" + _infoHotArea + "\n"
                  + " Found:\n" + _existingHotArea);
        }
        // Returns true with no message only when all three tables match.
        return new androidx.room.c_2.b_2(true, null);
      }
    }, "cb1f84ed98f90a71ca920a7850ce6d57", "7d15a5061707bc6b019e20bcc208b996");
    final Context _context = config.b;
    final String _name = config.c;
    // Only the context is checked here; _name is passed on as it is.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new u3.b_2(_context, _name, _openCallback);
  }
}
