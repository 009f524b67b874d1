package q3;

import androidx.room.RoomDatabase;

import room.DefaultLogSink;

/**
 * Abstract; its only constructor hands the database straight to DefaultLogSink.
 */
public abstract class a_2<T> extends DefaultLogSink {

    public a_2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
