package room;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import u3.e_2;

public abstract class EntityListInsertAdapter<T> extends DefaultLogSink {

    public EntityListInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public abstract void bind(e_2 statement, T t);

    /**
     * Returns one value per element, taken from s() after each bind, in iteration order. An empty
     * collection yields an empty list.
     */
    public final List<Long> insertAndReturnIdsList(Collection<? extends T> collection) {
        e_2 statement = a();
        try {
            ArrayList arrayList = new ArrayList(collection.size());
            int i = 0;
            for (T next : collection) {
                bind(statement, next);
                arrayList.add(i, Long.valueOf(statement.s()));
                i++;
            }
            return arrayList;
        } finally {
            c(statement);
        }
    }
}
