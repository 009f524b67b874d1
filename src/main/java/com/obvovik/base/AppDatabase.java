/*
 * Keeps one Room chat database per user id in a static holder and upgrades older schema versions
 * through a chain of migrations. DatabaseHolder.create opens a file named after the uid. Once
 * instanceHolder holds that result, getInstance hands out the database. closeDatabase closes and
 * clears it only when the uid matches, and both getInstance variants throw while no holder is set.
 */
package com.obvovik.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.chat.db.ConversationDao;
import app.chat.db.MessageDao;
import app.chat.db.UserDao;

import camera.Logger2;


public abstract class AppDatabase extends RoomDatabase {


    public abstract UserDao userDao();

    public abstract MessageDao messageDao();

    public abstract ConversationDao conversationDao();


    /**
     * Returns whichever database is open without checking the uid. The field is read once into a
     * local, so a concurrent closeDatabase cannot null it between the check and the return.
     */
    public static AppDatabase getInstance() {

        DatabaseHolder holder = instanceHolder;

        if (holder == null) {
            throw new IllegalStateException("database not created");
        } else {
            return holder.database;
        }
    }


    /**
     * Null means no database is open; closeDatabase sets it back to null after closing.
     */
    public static DatabaseHolder instanceHolder;

    /**
     * TextUtils.equals treats two nulls as equal. For a holder opened for "a", a request for "b"
     * throws "current uid is a but request b".
     */
    public static AppDatabase getInstance(String uid) {

        DatabaseHolder holder = instanceHolder;

        if (holder == null) {
            throw new IllegalStateException("database not created");
        } else if (!TextUtils.equals(holder.uid, uid)) {
            throw new IllegalStateException(String.format("current uid is %s but request %s", holder.uid, uid));
        } else {
            return holder.database;
        }
    }

    public static void closeDatabase(String uid) {

        // Locking on the class keeps two closing threads from both closing the same holder.
        // Neither getInstance method takes this lock.
        synchronized (AppDatabase.class) {

            if (instanceHolder != null && DatabaseHolder.hasUid(instanceHolder, uid)) {
                DatabaseHolder.close(instanceHolder);
                instanceHolder = null;
                Logger2.infof("AppDatabase", "database closed %s", uid);
            }
        }

    }


    /**
     * Pairs a database with the uid it was opened for, so callers can check that a request belongs
     * to the current user.
     */
    public static final class DatabaseHolder {

        public final AppDatabase database;
        public final String uid;

        public DatabaseHolder(AppDatabase database, String uid) {
            this.database = database;
            this.uid = uid;
        }

        // RoomDatabase.close() checks isOpen and closes under Room's close lock itself.
        public static void close(DatabaseHolder instance) {
            instance.database.close();
        }

        public static DatabaseHolder create(Context context, String uid) {

            // Each uid gets its own database file.
            String name = "app-db-" + uid;

            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, name);

            // The chain must stay contiguous. A version-3 file is upgraded through 3→4, 4→5 and
            // onward up to 8→9. A second migration with the same start and end replaces the
            // earlier one.
            builder.addMigrations(
                    migration1To2,
                    migration2To3,
                    migration3To4,
                    migration4To5,
                    migration5To6,
                    migration6To7,
                    migration7To8,
                    migration8To9);

            // Room opens the file and runs the migrations on first access rather than in build(),
            // so a migration error shows up at the first query.
            return new DatabaseHolder(builder.build(), uid);
        }

        public static boolean hasUid(DatabaseHolder holder, String uid) {
            return TextUtils.equals(holder.uid, uid);
        }
    }

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // SQLite needs a DEFAULT to add a NOT NULL column, so existing rows get 0.
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `topWeight` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `message` ADD COLUMN `invisibleLastContent` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `mentionCount` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `groupId` TEXT");
            db.execSQL("ALTER TABLE `message` ADD COLUMN `mentioned` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The user table is rebuilt by create, copy, drop and rename. Columns of the old table
            // missing from the INSERT list are discarded. A duplicate or null uid would violate
            // the new primary key and fail the migration.
            db.execSQL("CREATE TABLE users_new (`uid` TEXT NOT NULL, `avatar` TEXT, `decorateIcon` TEXT, `exAvatar` TEXT, `name` TEXT, `sex` TEXT, PRIMARY KEY(`uid`))");
            db.execSQL("INSERT INTO users_new (uid, avatar, decorateIcon,exAvatar,name,sex) SELECT uid, avatar, decorateIcon,exAvatar,name,sex FROM user");
            db.execSQL("DROP TABLE user");
            db.execSQL("ALTER TABLE users_new RENAME TO user");
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The same rebuild, this time removing decorateIcon and exAvatar.
            db.execSQL("CREATE TABLE users_new (`uid` TEXT NOT NULL, `avatar` TEXT, `name` TEXT, `sex` TEXT, PRIMARY KEY(`uid`))");
            db.execSQL("INSERT INTO users_new (uid, avatar,name,sex) SELECT uid, avatar, name, sex FROM user");
            db.execSQL("DROP TABLE user");
            db.execSQL("ALTER TABLE users_new RENAME TO user");
        }
    };

    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `newLabel` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `vipType` TEXT");
        }
    };

    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `depthStatus` INTEGER NOT NULL DEFAULT 0");
        }
    };


    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Existing conversations get 0 in both columns. After this step, a file at any version
            // from 1 to 8 ends at 9.
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `depthLevel` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `conversation` ADD COLUMN `nameColor` INTEGER NOT NULL DEFAULT 0");
        }
    };


}
