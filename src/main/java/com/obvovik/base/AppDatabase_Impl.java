/*
 * Builds the SQLite schema for the user, message and conversation tables and hands out one DAO per
 * table. createOpenHelper wraps a delegate in RoomOpenHelper, which creates, drops or migrates
 * tables and, on each open, stores the database and starts the invalidation tracker. The DAO
 * getters create their DAO on first call and share it afterwards. clearAllTables empties all three
 * tables in a single transaction.
 */
package com.obvovik.base;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.chat.db.ConversationDao;
import app.chat.db.ConversationDaoImpl;
import app.chat.db.MessageDao;
import app.chat.db.MessageDaoImpl;
import app.chat.db.UserDao;
import app.chat.db.UserDaoImpl;

/**
 * The per-user database at schema version 9 (the last of AppDatabase's migrations): the user,
 * message and conversation tables, in the column order of their insertion adapters.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile is needed by the double-checked locking in the getters, so a thread that reads a
   * non-null value also sees a fully built DAO.
   */
  private volatile UserDao userDao;
  private volatile MessageDao messageDao;
  private volatile ConversationDao conversationDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the tables whose changes the tracker reports to observers; they must match the
    // table names created below.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "message", "conversation");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares version 9 with the version stored in the file and runs the
    // configured migrations. The final string is the identity hash it stores and checks on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` TEXT NOT NULL, `avatar` TEXT, `name` TEXT, `sex` TEXT, PRIMARY KEY(`uid`))");
        // mentioned and invisibleLastContent have DEFAULT 0, so rows that exist before these
        // columns are added read as 0 rather than failing NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `localId` TEXT, `cid` TEXT, `senderUid` TEXT, `targetUid` TEXT, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `content` TEXT, `mentionAll` INTEGER NOT NULL, `mentioned` INTEGER NOT NULL DEFAULT 0, `mentionListString` TEXT, `ioType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `idType` INTEGER NOT NULL, `chatId` TEXT, `syncPoint` INTEGER NOT NULL, `payloadVersion` INTEGER NOT NULL, `displayTime` INTEGER NOT NULL, `invisible` INTEGER NOT NULL, `invisibleLastContent` INTEGER NOT NULL DEFAULT 0, `readReceipt` INTEGER NOT NULL, `text` TEXT, `attributes` TEXT, PRIMARY KEY(`id`))");
        // The chatId primary key allows one row per chat; newLabel, depth, colour, mention and
        // topWeight columns default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`chatId` TEXT NOT NULL, `type` TEXT, `toUserAccid` TEXT, `groupId` TEXT, `name` TEXT, `icon` TEXT, `toUserId` TEXT, `newLabel` INTEGER NOT NULL DEFAULT 0, `vipType` TEXT, `depthStatus` INTEGER NOT NULL DEFAULT 0, `depthLevel` INTEGER NOT NULL DEFAULT 0, `nameColor` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `status` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `mentionCount` INTEGER NOT NULL DEFAULT 0, `topWeight` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`chatId`))");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this before createAllTables when it falls back to a destructive migration, so
        // all three tables must be listed here.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
      }

      // Left empty: a new database starts with no seed rows.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, because the tracker works on
        // this connection.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // The schema has no FTS tables, so this only clears any FTS triggers before migrations
        // run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "app-db-9");
    final Context _context = config.context;
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build());
  }

  @Override
  public final void clearAllTables() {
    // Fetching the writable database opens it, which runs the create or migrate steps first if
    // needed.
    SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through RoomDatabase, so the three deletes commit together or
      // not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `conversation`");
      super.setTransactionSuccessful();
    } finally {
      // In finally: if a delete throws, success is never marked and endTransaction rolls all three
      // deletes back.
      super.endTransaction();
    }
  }

  @Override
  public final UserDao userDao() {
    // The unlocked first check keeps later calls free of locking; the second check inside the lock
    // stops two threads from each building a DAO.
    if (userDao == null) {
      synchronized (this) {
        if (userDao == null) {
          userDao = new UserDaoImpl(this);
        }
      }
    }
    return userDao;
  }

  @Override
  public final MessageDao messageDao() {
    if (messageDao == null) {
      synchronized (this) {
        if (messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
      }
    }
    return messageDao;
  }

  @Override
  public final ConversationDao conversationDao() {
    if (conversationDao == null) {
      synchronized (this) {
        if (conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
      }
    }
    return conversationDao;
  }
}
