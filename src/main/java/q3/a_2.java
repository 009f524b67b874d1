package q3;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Abstract; its only constructor hands the database straight to SharedSQLiteStatement.
 */
public abstract class a_2<T> extends SharedSQLiteStatement {

    public a_2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
