package com.obvovik.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomDatabase;

import app.chat.db.ConversationDao;
import app.chat.db.MessageDao;
import app.chat.db.UserDao;

import camera.Logger2;

import java.util.HashSet;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;

import room.f_2;
import room.g_2;

/**
 * Room database scoped to one user. Only one instance is held at a time, in instanceHolder.
 */
public abstract class AppDatabase extends RoomDatabase {


    public abstract UserDao userDao();

    public abstract MessageDao messageDao();

    public abstract ConversationDao conversationDao();


    public static AppDatabase getInstance() {

        // Read once into a local so that the null check and the return use the same holder, even
        // if closeDatabase clears the field in between.
        DatabaseHolder holder = instanceHolder;

        if (holder == null) {
            throw new IllegalStateException("database not created");
        } else {
            return holder.database;
        }
    }


    public static DatabaseHolder instanceHolder;

    /**
     * Like getInstance(), but it also fails when the open database belongs to another uid.
     * TextUtils.equals treats two nulls as equal.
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

    /**
     * Does nothing when no database is open or when it belongs to another uid, so a late close for
     * an old user cannot shut the current user's database.
     */
    public static void closeDatabase(String uid) {

        synchronized (AppDatabase.class) {

            if (instanceHolder != null && DatabaseHolder.hasUid(instanceHolder, uid)) {
                DatabaseHolder.close(instanceHolder);
                instanceHolder = null;
                Logger2.infof("AppDatabase", "database closed %s", uid);
            }
        }

    }


    public static final class DatabaseHolder {

        public final AppDatabase database;
        public final String uid;

        public DatabaseHolder(AppDatabase database, String uid) {
            this.database = database;
            this.uid = uid;
        }

        // closes the open database while holding the write lock
        public static void close(DatabaseHolder instance) {

            RoomDatabase room = instance.database;

            if (room.j()) {

                Lock lock = room.h.writeLock();

                try {

                    lock.lock();

                    f_2 helper = room.d;

                    g_2 saveDatabase = helper.j;

                    if (saveDatabase != null) {
                        if (saveDatabase.b.compareAndSet(false, true)) {
                            saveDatabase.a.execute(saveDatabase.c);
                        }

                        // Cleared whether or not the task was submitted, so a second close finds
                        // null and skips this block.
                        helper.j = null;
                    }

                    room.c.close();

                } finally {
                    // In finally so that an exception thrown while closing still releases the
                    // write lock.
                    lock.unlock();
                }
            }
        }

        public static DatabaseHolder create(Context context, String uid) {

            // One file per user: uid "42" gives "app-db-42".
            String name = "app-db-" + uid;

            RoomDatabase.a_2 builder = androidx.room.b_2.a(context.getApplicationContext(), AppDatabase.class, name);

            // The chain must stay contiguous. A version-3 file is upgraded through 3→4, 4→5 and
            // onward up to 8→9.
            r3.a_2[] migrations = {
                    migration1To2,
                    migration2To3,
                    migration3To4,
                    migration4To5,
                    migration5To6,
                    migration6To7,
                    migration7To8,
                    migration8To9
            };

            // remember every start and end version that a migration covers
            if (builder.j == null) {
                builder.j = new HashSet<>();
            }
            for (r3.a_2 migration : migrations) {
                builder.j.add(migration.a);
                builder.j.add(migration.b);
            }

            // register each migration by its start and end version
            RoomDatabase.c_2 container = builder.i_3;
            Objects.requireNonNull(container);
            for (r3.a_2 migration : migrations) {
                int start = migration.a;
                int end = migration.b;
                TreeMap<Integer, r3.a_2> targets = container.a.get(start);
                if (targets == null) {
                    targets = new TreeMap<>();
                    container.a.put(start, targets);
                }
                r3.a_2 existing = targets.get(end);
                // A second migration with the same start and end replaces the earlier one. It is
                // only logged, not rejected.
                if (existing != null) {
                    Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                }
                targets.put(end, migration);
            }

            return new DatabaseHolder((AppDatabase) builder.a(), uid);
        }

        public static boolean hasUid(DatabaseHolder holder, String uid) {
            return TextUtils.equals(holder.uid, uid);
        }
    }

    public static final r3.a_2 migration1To2 = new r3.a_2(1, 2) {
        @Override
        public final void a(t3.a_2 db) {
            u3.a_2 database = (u3.a_2) db;
            // SQLite needs a non-null default to add a NOT NULL column. DEFAULT 0 also fills the
            // existing rows.
            database.f("ALTER TABLE `conversation` ADD COLUMN `topWeight` INTEGER NOT NULL DEFAULT 0");
            database.f("ALTER TABLE `message` ADD COLUMN `invisibleLastContent` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final r3.a_2 migration2To3 = new r3.a_2(2, 3) {
        @Override
        public final void a(t3.a_2 db) {
            u3.a_2 database = (u3.a_2) db;
            database.f("ALTER TABLE `conversation` ADD COLUMN `mentionCount` INTEGER NOT NULL DEFAULT 0");
            database.f("ALTER TABLE `conversation` ADD COLUMN `groupId` TEXT");
            database.f("ALTER TABLE `message` ADD COLUMN `mentioned` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final r3.a_2 migration3To4 = new r3.a_2(3, 4) {
        @Override
        public final void a(t3.a_2 db) {
            u3.a_2 database = (u3.a_2) db;
            database.f("CREATE TABLE users_new (`uid` TEXT NOT NULL, `avatar` TEXT, `decorateIcon` TEXT, `exAvatar` TEXT, `name` TEXT, `sex` TEXT, PRIMARY KEY(`uid`))");
            // The copy must run before the drop. Only the listed columns survive the rebuild.
            database.f("INSERT INTO users_new (uid, avatar, decorateIcon,exAvatar,name,sex) SELECT uid, avatar, decorateIcon,exAvatar,name,sex FROM user");
            database.f("DROP TABLE user");
            database.f("ALTER TABLE users_new RENAME TO user");
        }
    };

    public static final r3.a_2 migration4To5 = new r3.a_2(4, 5) {
        @Override
        public final void a(t3.a_2 db) {
            u3.a_2 database = (u3.a_2) db;
            // Rebuilds the table to remove decorateIcon and exAvatar. uid stays the primary key.
            database.f("CREATE TABLE users_new (`uid` TEXT NOT NULL, `avatar` TEXT, `name` TEXT, `sex` TEXT, PRIMARY KEY(`uid`))");
            database.f("INSERT INTO users_new (uid, avatar,name,sex) SELECT uid, avatar, name, sex FROM user");
            database.f("DROP TABLE user");
            database.f("ALTER TABLE users_new RENAME TO user");
        }
    };

    public static final r3.a_2 migration5To6 = new r3.a_2(5, 6) {
        @Override
        public final void a(t3.a_2 db) {
            ((u3.a_2) db).f("ALTER TABLE `conversation` ADD COLUMN `newLabel` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final r3.a_2 migration6To7 = new r3.a_2(6, 7) {
        @Override
        public final void a(t3.a_2 db) {
            ((u3.a_2) db).f("ALTER TABLE `conversation` ADD COLUMN `vipType` TEXT");
        }
    };

    public static final r3.a_2 migration7To8 = new r3.a_2(7, 8) {
        @Override
        public final void a(t3.a_2 db) {
            ((u3.a_2) db).f("ALTER TABLE `conversation` ADD COLUMN `depthStatus` INTEGER NOT NULL DEFAULT 0");
        }
    };


    public static final r3.a_2 migration8To9 = new r3.a_2(8, 9) {
        @Override
        public final void a(t3.a_2 db) {
            u3.a_2 database = (u3.a_2) db;
            database.f("ALTER TABLE `conversation` ADD COLUMN `depthLevel` INTEGER NOT NULL DEFAULT 0");
            database.f("ALTER TABLE `conversation` ADD COLUMN `nameColor` INTEGER NOT NULL DEFAULT 0");
        }
    };


}
