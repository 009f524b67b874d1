package com.obvovik.base;

import androidx.room.RoomDatabase;

/**
 * Room database shared by all users of the device; the one open instance is kept in holder.
 */
public abstract class GlobalDatabase extends RoomDatabase {
    public static DatabaseHolder holder;

    public static final class DatabaseHolder {
        public final GlobalDatabase database;

        public DatabaseHolder(GlobalDatabase database) {
            this.database = database;
        }
    }
}
