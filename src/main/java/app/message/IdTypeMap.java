/*
 * Keeps a two-way map between idType names and integer codes, which AppMessage uses when
 * converting to and from Message2. Both tables must list the same pairs, or a round trip throws
 * IllegalArgumentException.
 */
package app.message;

import android.util.SparseArray;

import java.util.HashMap;

public final class IdTypeMap {
    public static final HashMap typeCodesByName = new HashMap();
    public static final SparseArray<String> typeNamesById = new SparseArray<>();

    static {
        typeCodesByName.put("local", 1);
        typeCodesByName.put("lean", 2);
        typeCodesByName.put("nim", 3);
        typeCodesByName.put("tim", 4);
        typeNamesById.put(1, "local");
        typeNamesById.put(2, "lean");
        typeNamesById.put(3, "nim");
        typeNamesById.put(4, "tim");
    }
}
