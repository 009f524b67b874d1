/*
 * Runs one shared prepared insert statement over a whole collection. A subclass supplies bind to
 * load one entity's values into the statement. insertAndReturnIdsList acquires the statement,
 * binds and executes it for each element, and releases it in a finally block even when an insert
 * throws.
 */
package room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class EntityListInsertAdapter<T> extends SharedSQLiteStatement {

    public EntityListInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public abstract void bind(SupportSQLiteStatement statement, T t);

    /**
     * Returns one value per element, taken from executeInsert() after each bind, in iteration order. An empty
     * collection yields an empty list.
     */
    public final List<Long> insertAndReturnIdsList(Collection<? extends T> collection) {
        SupportSQLiteStatement statement = acquire();
        try {
            ArrayList arrayList = new ArrayList(collection.size());
            int i = 0;
            for (T next : collection) {
                bind(statement, next);
                // Inserting at index i is the same as appending, because i counts the elements
                // already added.
                arrayList.add(i, Long.valueOf(statement.executeInsert()));
                i++;
            }
            return arrayList;
        } finally {
            release(statement);
        }
    }
}
